/*
 * Lets a worker report on one maintenance task. The task id and name come in the intent, the
 * spinner sets the status, the text box gives the description, and up to three photos are picked
 * through ImagePicker. On submit, uploadImg first posts any photos, joins the returned URLs and
 * passes them to subData; with no photos it calls subData with an empty string. subData posts the
 * report and closes the screen when the reply's code is 200. The loading dialog is shown before
 * the first request and is dismissed when a request fails or when the submit reply arrives.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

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
 * 保养任务提交界面（保养情况、描述、图片）
 */
public class PropertyMaintainTaskSubmitActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Must equal ImagePickerAdapter.ITEM_ADD, which is the position the adapter reports for its
     * add cell. onItemClick compares against this value.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The two request codes let onActivityResult tell a picker result from a preview result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.property_maintain_task_submit_location)
    TextView locationTv;
    @BindView(R.id.property_maintain_task_submit_case_spinner)
    Spinner caseSpner;
    @BindView(R.id.property_maintain_task_submit_content_et)
    EditText contentEt;
    @BindView(R.id.property_maintain_task_submit_voice)
    TextView voiceTv;
    @BindView(R.id.property_maintain_task_submit_voice_time)
    TextView voiceTimeTv;
    @BindView(R.id.property_maintain_task_submit_rv)
    RecyclerView picRv;

    private ImagePickerAdapter mAdapter;
    /**
     * Caps the selected photos. It sizes the adapter's add cell, the picker's overall limit and
     * the limit for each pick.
     */
    private int maxImgCount = 3;
    /**
     * Holds the last list returned by the picker or the preview, and is only read inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    private Dialog mDialog;
    private int reportType; // 0正常，1异常
    private String taskId, taskName;
    /**
     * Filled from the text box only when submit is pressed, then sent as the description
     * parameter.
     */
    private String description;
    /**
     * The adapter keeps its own copy of this list, so each change here is followed by setImages.
     */
    private ArrayList<ImageItem> selImageList; // 当前选择的所有图片
    /**
     * Entries from the upload reply. Their URLs become the pictures parameter.
     */
    private List<WorkSubImgData.DataBean> bean;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_maintain_task_submit);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Intent data is read first because initViews puts taskName into the location view.
        getIntentData();

        initSpinner();
        initViews();

        // Created once here and reused for every upload and submit.
        mDialog = DialogUtils.createLoadingDialog(this, "上传中", true, false);
        initImagePicker();
    }

    private void initViews() {
        locationTv.setText(taskName);
        selImageList = new ArrayList<>();
        // selImageList starts empty, so with a limit of 3 the adapter shows a single add cell.
        mAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        mAdapter.setOnItemClickListener(this);
        // With three columns, the three-photo maximum fills one row.
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.setHasFixedSize(true);
        picRv.setAdapter(mAdapter);
    }

    private void initSpinner() {
        List<String> list = new ArrayList<>();
        // 位置即提交的status：0正常，1异常
        list.add("正常");
        list.add("异常");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        caseSpner.setAdapter(arrayAdapter);
        caseSpner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reportType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reportType = 0;
            }
        });
    }

    /**
     * 先上传图片，上传成功后再提交；没有图片时直接提交，pictures为空串
     */
    private void uploadImg() {
        List<File> files = new ArrayList<>();
        if (selImageList != null && selImageList.size() > 0) {
            // Each selected image's local path becomes one file part under the key "file".
            for (ImageItem item : selImageList) {
                files.add(new File(item.path));
            }
            // The dialog is shown before the upload. When the upload succeeds, it stays up through
            // subData.
            mDialog.show();
            OkGo.<String>post(Urls.UPLOAD_FILE_URL)
                    .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                    .addFileParams("file", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.i("uploadImg ---- ", response.body());
                            // fastjson maps the reply. A null result, a false success flag or an
                            // empty data list all fall through to the failure toast below.
                            WorkSubImgData subImgData = JSONObject.parseObject(response.body(), WorkSubImgData.class);
                            if (subImgData != null && subImgData.isSuccess()) {
                                bean = subImgData.getData();
                                if (bean != null && bean.size() > 0) {
                                    // URLs are joined in upload order, each followed by a comma,
                                    // so URLs a and b give "a,b,".
                                    String url = "";
                                    for (int i = 0; i < bean.size(); i++) {
                                        url = url + bean.get(i).getUrl() + ",";
                                    }
                                    subData(url);
                                    // Returning here keeps the dialog open while subData runs, and
                                    // subData's callbacks close it.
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

    private void subData(String pictures) {
        // taskId, reportType, description and pictures go as form parameters. description must
        // already have been read by submitTask.
        OkGo.<String>post(Urls.URL_PROPERTY_TASK_SUBMIT)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("maintainTaskId", taskId)
                .params("status", reportType)
                .params("description", description)
                .params("pictures", pictures)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            // The server's msg is shown for any reply that parses, whether it
                            // succeeded or not; only code 200 closes the screen.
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

    private void initImagePicker() {
        // These settings go on the library's single shared instance, so they hold until something
        // sets them again.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // This full limit is replaced by the remaining count each time the add cell opens the
        // picker.
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @OnClick({R.id.back, R.id.property_maintain_task_submit_btn, R.id.property_maintain_task_submit_voice_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.property_maintain_task_submit_btn:
                submitTask();
                break;
            case R.id.property_maintain_task_submit_voice_rl:
                break;
        }
    }

    private void submitTask() {
        description = contentEt.getText().toString();
        // An empty description stops the submit before any request is sent; photos alone are not
        // enough.
        if (TextUtils.isEmpty(description)) {
            CustomToast.showToast(mContext, "请填写描述信息", Toast.LENGTH_SHORT);
        } else {
            uploadImg();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra("id");
            taskName = intent.getStringExtra("name");
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, and it is returned either way.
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
        // The adapter reports the add cell as -1 and a photo by its index.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            // The picker limit is set to the photos still allowed: with a maximum
                            // of 3 and 1 selected, at most 2 more can be taken or chosen.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(PropertyMaintainTaskSubmitActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(PropertyMaintainTaskSubmitActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets a copy of the adapter's list and the tapped index. The list it
            // returns replaces selImageList in onActivityResult.
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList) mAdapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with RESULT_CODE_ITEMS and the preview with RESULT_CODE_BACK, and the
        // request code is checked as well.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended, so the total stays within the limit set before the
                    // picker opened: 1 kept plus up to 2 picked makes 3.
                    selImageList.addAll(images);
                    // setImages is needed because the adapter works on its own copy.
                    mAdapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview's list replaces the selection whole, so removals made there take
                    // effect.
                    selImageList.clear();
                    selImageList.addAll(images);
                    mAdapter.setImages(selImageList);
                }
            }
        }
    }
}
