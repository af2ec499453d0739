/*
 * Lets a worker file the report for one point of an inspection or cleaning round: a normal or
 * abnormal status, a required description and up to three photos. Submitting runs a chain of
 * requests. First, any selected photos are uploaded to get their URLs. Next, the point report is
 * posted to the URL chosen by show_type. If this point is the last one, a further request closes
 * the whole report. getIntentData must run before initViews, which reads show_type to pick the
 * URLs and parameter keys. Picked photos build up in selImageList, the same list the grid adapter
 * shows.
 */
package com.zentatix.kemiproperty.workingarea.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.DialogUtils;
import com.zentatix.kemiproperty.utils.GlideImageLoader;
import com.zentatix.kemiproperty.utils.SelectDialog;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CustomToast;
import com.zentatix.kemiproperty.workingarea.myworkorder.bean.WorkSubImgData;
import com.zentatix.kemiproperty.workingarea.propertymaintain.adapter.ImagePickerAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 一体化模块提交数据界面（巡检、保洁）
 */
public class WorkUnifySubmitDetailActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position the adapter reports for the add tile. onItemClick compares against it to tell
     * adding from previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * REQUEST_CODE_SELECT and REQUEST_CODE_PREVIEW let onActivityResult tell a picker return from
     * a preview return.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.unify_submit_detail_site_title)
    TextView titleTv;
    @BindView(R.id.unify_submit_detail_site)
    TextView siteTv;
    @BindView(R.id.unify_submit_detail_condition_title)
    TextView conditionTitleTv;
    @BindView(R.id.unify_submit_detail_condition_spinner)
    Spinner conditionSpinner;
    @BindView(R.id.unify_submit_detail_describe_title)
    TextView describeTitleTv;
    @BindView(R.id.unify_submit_detail_describe_et)
    EditText describeEt;
    @BindView(R.id.unify_submit_detail_describe_voice_time)
    TextView voiceTimeTv;
    @BindView(R.id.unify_submit_detail_describe_voice)
    TextView voiceTv;
    @BindView(R.id.unify_submit_detail_rv)
    RecyclerView imgRv;

    private ImagePickerAdapter mAdapter;
    /**
     * Caps both the adapter's tile count and the total number of photos across all picks.
     */
    private int maxImgCount = 3;
    /**
     * Scratch holder for the list returned by the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;
    private ACache mCache;
    private Dialog mDialog;
    /**
     * Sent unchanged as the status parameter.
     */
    private int reportType; // 0正常，1异常

    private String reportId, pointId, pointName;
    /**
     * Compared for equality with pointTotal after a successful submit. When both extras are
     * missing, both are 0 and the finish request is made.
     */
    private int currNum; // 当前巡检、保洁页数
    private int pointTotal;// 总页数
    private String description;
    private ArrayList<ImageItem> selImageList; // 当前选择的所有图片
    private String showType; // 判断是巡检还是保洁
    /**
     * These stay null if show_type is neither known value.
     */
    private String REPORT_ID, POINT_ID, SUB_URL, FINISH_URL; // 不同组件对应的提交地址，在initViews()中动态赋值
    /**
     * URL entries returned by the upload; they are joined into the pictures parameter.
     */
    private List<WorkSubImgData.DataBean> bean;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_unify_submit_detail);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the extras first, because initViews uses showType and pointName. Every request
        // reads the token from mCache.
        getIntentData();
        mCache = ACache.get(mContext);

        initSpinner();
        initViews();

        // The same loading dialog spans upload, submit and finish.
        mDialog = DialogUtils.createLoadingDialog(this, "上传中", true, false);
        // Configures the app-wide picker singleton. The selection limit set here is reset before
        // each pick.
        initImagePicker();
    }

    private void initViews() {
        siteTv.setText(pointName);
        // Requires the show_type extra, since equals is called on it.
        if (showType.equals("routing_inspection")) {
            titleTv.setText("巡检地点：");
            conditionTitleTv.setText("巡检情况");
            SUB_URL = Urls.ROUTING_INSPECTIONS_REPORT_URL;
            FINISH_URL = Urls.URL_ROUTING_INSPECTIONS_FINISH;
            REPORT_ID = "inspectionReportId";
            POINT_ID = "inspectionPointId";
        } else if (showType.equals("sanitation")) {
            titleTv.setText("保洁地点：");
            conditionTitleTv.setText("保洁情况");
            SUB_URL = Urls.SANITATION_POINT_REPORT_URL;
            FINISH_URL = Urls.URL_SANITATION_FINISH;
            REPORT_ID = "cleaningReportId";
            POINT_ID = "cleaningPointId";

        }
        // The adapter gets this very list. onActivityResult changes it in place and then hands it
        // back with setImages.
        selImageList = new ArrayList<>();
        mAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        mAdapter.setOnItemClickListener(this);
        Log.e(TAG, "++++++++++++++++++++" + selImageList);
        // Three columns, matching the three-photo limit.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        imgRv.setHasFixedSize(true);
        imgRv.setAdapter(mAdapter);
    }

    private void initSpinner() {
        List<String> list = new ArrayList<>();
        list.add("正常");
        list.add("异常");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        conditionSpinner.setAdapter(arrayAdapter);
        conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "正常" and position 1 is "异常", so the index doubles as the status
                // code.
                reportType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reportType = 0;
            }
        });
    }

    /**
     * Sends every selected file in one multipart request under the "file" key. With no photos it
     * skips the upload and submits with an empty pictures string. The loading dialog is shown on
     * both paths.
     */
    private void uploadImg() {
        List<File> files = new ArrayList<>();
        if (selImageList != null && selImageList.size() > 0) {
            for (ImageItem item : selImageList) {
                files.add(new File(item.path));
            }
            mDialog.show();
            OkGo.<String>post(Urls.UPLOAD_FILE_URL)
                    .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                    .addFileParams("file", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.i("uploadImg ---- ", response.body());
                            // The upload counts only when the body parses, isSuccess is true and
                            // the data list is non-empty. Anything else falls through to the
                            // failure toast.
                            WorkSubImgData subImgData = JSONObject.parseObject(response.body(), WorkSubImgData.class);
                            if (subImgData != null && subImgData.isSuccess()) {
                                bean = subImgData.getData();
                                if (bean != null && bean.size() > 0) {
                                    String url = "";
                                    for (int i = 0; i < bean.size(); i++) {
                                        // Joins returned URLs with a trailing comma, e.g. two
                                        // files give "a,b,"; a failed or empty upload result is
                                        // told below instead.
                                        url = url + bean.get(i).getUrl() + ",";
                                    }
                                    subData(url);
                                    // Returns without dismissing the dialog, because subData's
                                    // callbacks dismiss it.
                                    return;
                                }
                            }
                            mDialog.dismiss();
                            CustomToast.showToast(mContext, "图片上传失败", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            mDialog.dismiss();
                            CustomToast.showToast(mContext, "图片上传失败", Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            mDialog.show();
            subData("");
        }
    }

    /**
     * Posts the point report using the report-id and point-id keys picked in initViews. The status
     * is the spinner index, and audioUrl is always sent empty. When the server replies with a code
     * other than 200, its message is shown and the screen stays open for another try.
     */
    private void subData(String pictures) {
        OkGo.<String>post(SUB_URL)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params(REPORT_ID, reportId) // 巡检、保洁对应的REPORT_ID
                .params(POINT_ID, pointId) // 巡检、保洁对应的POINT_ID
                .params("status", reportType)
                .params("description", description)
                .params("pictures", pictures)
                .params("audioUrl", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            CustomToast.showToast(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            mDialog.dismiss();
                            if (jsonObject.getInteger("code") == 200) {
                                Log.i("---------currNum = ", currNum + "-----pointTotal =  " + pointTotal);
                                // For example, with currNum 3 and pointTotal 3, the whole report
                                // is closed. With currNum 2 the screen just closes.
                                if (currNum == pointTotal) { // 只有当巡检、保洁页为最后一页时，提交后才结束巡检、保洁任务（调用接口）
                                    finishSanitation();
                                } else {
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.dismiss();
                        CustomToast.showToast(mContext, "请求失败", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Sends only the report id under the type-specific key. The screen closes on code 200;
     * otherwise the server's message is shown and the screen stays.
     */
    private void finishSanitation() {
        Log.i("finishSanitation", REPORT_ID + " = " + reportId);
        OkGo.<String>post(FINISH_URL)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params(REPORT_ID, reportId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("finishSanitation", "finishSanitation" + response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            CustomToast.showToast(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            mDialog.dismiss();
                            if (jsonObject.getInteger("code") == 200) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.dismiss();
                        CustomToast.showToast(mContext, "请求失败", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * ImagePicker is a singleton, so these settings stay in effect for any later use of the picker
     * in the app.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * The two voice views are bound but do nothing when clicked.
     */
    @OnClick({R.id.back, R.id.unify_submit_detail_btn, R.id.unify_submit_detail_describe_voice_time, R.id.unify_submit_detail_describe_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.unify_submit_detail_btn:
                submitSanitation();
                break;
            case R.id.unify_submit_detail_describe_voice_time:
                break;
            case R.id.unify_submit_detail_describe_voice:
                break;
        }
    }

    /**
     * Stores the description for subData. Only empty text is refused, so text made of spaces
     * passes the check.
     */
    private void submitSanitation() {
        description = describeEt.getText().toString();
        if (TextUtils.isEmpty(description)) {
            CustomToast.showToast(mContext, "请填写描述信息", Toast.LENGTH_SHORT);
        } else {
            uploadImg();
        }
    }

    /**
     * Missing string extras stay null and missing int extras become 0.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            reportId = intent.getStringExtra("report_id");
            pointId = intent.getStringExtra("point_id");
            pointName = intent.getStringExtra("point_name");
            currNum = intent.getIntExtra("curr_num", 0);
            pointTotal = intent.getIntExtra("point_total", 0);
            showType = intent.getStringExtra("show_type");
        }
    }

    /**
     * When the activity is finishing, the dialog is built but not shown. It is returned either
     * way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(WorkUnifySubmitDetailActivity.this, ImageGridActivity.class);
                            // Makes the picker open the camera directly instead of the gallery
                            // grid.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(WorkUnifySubmitDetailActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // Passes the adapter's current images and the tapped position. The preview screen
            // returns the list left after any deletions.
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList) mAdapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker returns its own result codes rather than RESULT_OK, so these two codes drive
        // the branches.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends, so photos build up across picks. The per-pick limit keeps the total
                    // at three or fewer.
                    selImageList.addAll(images);
                    mAdapter.setImages(selImageList);
                    Log.e(TAG, "+++++++++setImages+++++++++++" + selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the full remaining list, so the selection is replaced
                    // rather than appended to.
                    selImageList.clear();
                    selImageList.addAll(images);
                    mAdapter.setImages(selImageList);
                    Log.e(TAG, "+++++++++setImages+++++++++++" + selImageList);
                }
            }
        }
    }
}
