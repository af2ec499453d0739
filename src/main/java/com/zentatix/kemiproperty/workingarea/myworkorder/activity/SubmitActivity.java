/*
 * Lets a worker attach up to three photos to a work order and submit it as finished. init reads
 * the order id and type from the launching intent, sets up the shared ImagePicker and binds an
 * ImagePickerAdapter over selImageList. Tapping the add tile or a photo goes through onItemClick
 * to the picker or preview screens, and onActivityResult merges their results back into
 * selImageList. Submitting first uploads the selected files, joins the returned URLs into one
 * string and then posts that string with the order id; with no photos it posts an empty string
 * straight away. The loading dialog opened before the upload is closed on every success, failure
 * and error path.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives taps from the image grid through the adapter's click interface; the tapped position
 * decides between adding and previewing.
 */
public class SubmitActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.submit_type)
    TextView type;
    @BindView(R.id.submit_type_content)
    TextView typeContent;
    @BindView(R.id.submit_content_et)
    TextView contentEt;
    @BindView(R.id.submit_work_order_rv)
    RecyclerView imgRv;
    /**
     * Results of the last successful file upload, one entry per stored file, read only to build
     * the URL string.
     */
    private List<WorkSubImgData.DataBean> bean;
    // 显示选择的图片
    private ArrayList<ImageItem> selImageList;
    /**
     * Position value that onItemClick treats as the add tile rather than an existing photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that let onActivityResult tell picker results from preview results.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter mAdapter;
    /**
     * Upper bound for photos per submission; it is also the picker's starting select limit and the
     * grid adapter's capacity.
     */
    private int maxImgCount = 3;
    private Dialog mDialog;
    private ACache mCache;
    /**
     * Order type label from the launching intent, filled in by getOrderId as a side effect.
     */
    private String maintainType;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCache = ACache.get(mContext);
        mDialog = DialogUtils.createLoadingDialog(this, "上传中", true, false);
        // Must run before initData, because this call fills maintainType, which is shown in the
        // type field; the returned id is discarded here and read again at submit time.
        getOrderId();
        initImagePicker();
        initData();
    }

    // 初始化主界面数据、设置适配器
    private void initData() {
        type.setText(maintainType);
        // The adapter and onActivityResult share this one list, so results are added into it
        // instead of replacing the reference.
        selImageList = new ArrayList<>();
        mAdapter = new ImagePickerAdapter(SubmitActivity.this, selImageList, maxImgCount);
        mAdapter.setOnItemClickListener(this);
        Log.e(TAG, "++++++++++++++++++++" + selImageList);
        imgRv.setLayoutManager(new GridLayoutManager(SubmitActivity.this, 3));
        imgRv.setHasFixedSize(true);
        imgRv.setAdapter(mAdapter);
    }

    @OnClick({R.id.back, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_btn:
                submitComplete();
                break;
        }
    }

    // 提交完成
    private void submitComplete() {
        // Submission always starts with the image upload; uploadImg decides whether any files need
        // sending and calls subData itself.
        uploadImg();
    }

    // 提交数据
    private void subData(String img) {
        // Posts the order id and the comma-joined photo URLs, with the cached user token as a
        // bearer header; getOrderId reads the intent again here, so with no extras bundle the id
        // passed is null.
        PostRequest<String> request = OkGo.<String>post(Urls.WORK_ORDER_SUBMIT_URL)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("workOrderId", getOrderId())
                .params("afterPictures", img);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed as a generic JSON object; only its msg and code fields are
                // used.
                JSONObject jsonObject = JSON.parseObject(response.body());
                // A body that does not parse to an object closes the loading dialog and returns.
                if (jsonObject == null) {
                    mDialog.dismiss();
                    CustomToast.showToast(mContext, "请求失败", Toast.LENGTH_SHORT);
                    return;
                }
                // For any parsed reply the server message is shown and the dialog closed; only
                // code 200 closes the screen, and other codes leave the user on the form to try
                // again.
                CustomToast.showToast(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                mDialog.dismiss();
                Integer code = jsonObject.getInteger("code");
                if (code == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                mDialog.dismiss();
                CustomToast.showToast(mContext, "请求失败", Toast.LENGTH_SHORT);
            }
        });
    }

    // 上传图片
    private void uploadImg() {
        // Each selected ImageItem path becomes a File, so three picked photos give three file
        // parts under the same field name, file.
        List<File> list = new ArrayList<>();
        if (selImageList != null && selImageList.size() > 0) {
            for (ImageItem item : selImageList) {
                File file = new File(item.path);
                list.add(file);
            }
            // The dialog is shown inside each branch so that it is open before either request;
            // subData's callbacks or the upload failure paths close it.
            mDialog.show();
            PostRequest<String> request = OkGo.<String>post(Urls.UPLOAD_FILE_URL)
                    .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                    .addFileParams("file", list);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    WorkSubImgData workSubImgData = JSONObject.parseObject(body, WorkSubImgData.class);
                    // On a failed or empty upload nothing is submitted and the user is told.
                    if (workSubImgData != null && workSubImgData.isSuccess()) {
                        bean = workSubImgData.getData();
                        if (bean != null && bean.size() > 0) {
                            // Puts a comma after each URL, so results a and b produce a,b, and
                            // that string becomes afterPictures.
                            String str = "";
                            for (int i = 0; i < bean.size(); i++) {
                                WorkSubImgData.DataBean dataBean = bean.get(i);
                                str = str + dataBean.getUrl() + ",";
                            }
                            // Returning skips the failure toast below; the dialog stays open until
                            // subData's callback dismisses it.
                            subData(str);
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
            // No photos selected: skip the upload and submit with an empty picture string.
            mDialog.show();
            subData("");
        }
    }

    /**
     * Configures the ImagePicker singleton; onItemClick later lowers its select limit, and this
     * method sets it back to maxImgCount once per screen start.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // 设置图片加载器
        imagePicker.setImageLoader(new GlideImageLoader());
        // 显示相机
        imagePicker.setShowCamera(true);
        // 允许裁剪
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        // 选中数量限制
        imagePicker.setSelectLimit(maxImgCount);
        // A square 800 px crop frame is saved as a 1000x1000 px image.
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // 裁剪框的宽度(px)
        imagePicker.setFocusWidth(800);
        // 裁剪框的高度(px)
        imagePicker.setFocusHeight(800);
        // 保存文件的宽度(px)
        imagePicker.setOutPutX(1000);
        // 保存文件的高度(px)
        imagePicker.setOutPutY(1000);
    }

    /**
     * Shows the two-option chooser unless the activity is already finishing; the dialog is
     * returned either way, shown or not.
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
        // The add tile opens a camera or album chooser; any other position opens the preview
        // screen at that photo.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        // Both options first lower the picker's limit to the remaining slots, so
                        // with one photo already chosen, 3 - 1 = 2 more may be picked, keeping the
                        // total within maxImgCount.
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            // 跳转到图片选择
                            Intent intent = new Intent(SubmitActivity.this, ImageGridActivity.class);
                            // Asks the grid screen to open the camera directly instead of showing
                            // the album grid.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1: // 打开相册
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent2 = new Intent(SubmitActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent2, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // Passes the adapter's current image list so the preview can delete entries; the
            // changed list comes back under REQUEST_CODE_PREVIEW.
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) mAdapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * Holds the most recent result list between calls; it is used only inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker signals a selection with RESULT_CODE_ITEMS and a preview exit with
        // RESULT_CODE_BACK; any other result code changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended to the existing photos, since the limit set in
                    // onItemClick left room only for them.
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
                    // The preview returns the full remaining list, so it replaces selImageList
                    // outright; this is how deletions made in preview take effect.
                    selImageList.clear();
                    selImageList.addAll(images);
                    mAdapter.setImages(selImageList);
                    Log.e(TAG, "+++++++++setImages+++++++++++" + selImageList);
                }
            }
        }
    }

    private String getOrderId() {
        // Reads both extras from the same bundle; maintainType is set on every call, while the
        // returned id is used only by subData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            maintainType = bundle.getString("maintain_type");
            return bundle.getString("order_id");
        }
        return null;
    }
}
