/*
 * Loads one work order by the id passed in the starting Intent and fills a detail screen with its
 * type, urgency, expected time, reporter, phone, community and description. It also shows up to
 * three before pictures and, for accomplished orders, up to three after pictures. init gathers the
 * image views into arrays and reads the id. initData then sends an authorised GET, whose
 * successful body passes through parseData, setData and setView in turn. A response is dropped
 * unless it parses, reports success and carries data.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.DictUtils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.myworkorder.bean.WorkOrderDetailData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyWorkOrderDetailActivity extends BaseActivity {

    @BindView(R.id.my_work_order_detail_type)
    TextView type;
    @BindView(R.id.my_work_order_detail_type_ll)
    LinearLayout typeLl;
    @BindView(R.id.my_work_order_detail_type_title)
    TextView typeTitle;
    @BindView(R.id.my_work_order_detail_type_content)
    TextView typeContent;
    @BindView(R.id.my_work_order_detail_time_title)
    TextView timeTitle;
    @BindView(R.id.my_work_order_detail_time_content)
    TextView timeContent;
    @BindView(R.id.my_work_order_detail_grade)
    TextView grade;
    @BindView(R.id.my_work_order_detail_repairs_person)
    TextView repairsPerson;
    @BindView(R.id.my_work_order_detail_phone)
    TextView phone;
    @BindView(R.id.my_work_order_detail_address_ll)
    LinearLayout addressLl;
    @BindView(R.id.my_work_order_detail_address)
    TextView address;
    @BindView(R.id.my_work_order_detail_describe)
    TextView describe;
    @BindView(R.id.my_work_order_detail_accomplish_ll)
    LinearLayout accomplishLl;
    @BindView(R.id.iv_maintain_before_1)
    ImageView ivBefore1;
    @BindView(R.id.iv_maintain_before_2)
    ImageView ivBefore2;
    @BindView(R.id.iv_maintain_before_3)
    ImageView ivBefore3;
    @BindView(R.id.iv_maintain_after_1)
    ImageView ivAfter1;
    @BindView(R.id.iv_maintain_after_2)
    ImageView ivAfter2;
    @BindView(R.id.iv_maintain_after_3)
    ImageView ivAfter3;

    /**
     * Read from the "work_order_id" extra; stays null when there is no Intent.
     */
    private String orderId;
    private ACache mCache;
    private WorkOrderDetailData.WorkOrderDetailBean detailBeans;
    private ImageView[] imageViewsBefore;
    private ImageView[] imageViewsAfter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_work_order_detail);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCache = ACache.get(mContext);
        // Array order is picture order: the first URL of a list goes to index 0.
        imageViewsBefore = new ImageView[]{ivBefore1, ivBefore2, ivBefore3};
        imageViewsAfter = new ImageView[]{ivAfter1, ivAfter2, ivAfter3};
        // The id must be read before initData, which sends it as the workOrderId parameter.
        getPutId();
        initData();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    private void initData() {
        // The token cached under "userToken" goes out as a bearer token. Only onSuccess is
        // handled, so a failed request leaves the views as the layout drew them.
        OkGo.<String>get(Urls.WORK_ORDER_DETAIL_URL)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("workOrderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        parseData(response.body());
                    }
                });
    }

    private void parseData(String data) {
        // fastjson maps the body onto WorkOrderDetailData. An unsuccessful result or a null data
        // object leaves every view unchanged.
        WorkOrderDetailData orderDetailData = JSON.parseObject(data, WorkOrderDetailData.class);
        if (orderDetailData != null && orderDetailData.isSuccess()) {
            detailBeans = orderDetailData.getData();
            if (detailBeans != null) {
                setData();
            }
        }
    }

    private void setData() {
        // The type code becomes its dictionary label, and the label, not the code, picks the
        // heading of the time row. Any label not listed keeps the layout's own heading.
        String label = DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, detailBeans.getType());
        switch (label) {
            case "居家维修":
            case "公共维修":
                timeTitle.setText("维修时间");
                break;
            case "保洁环卫":
                timeTitle.setText("保洁时间");
                break;
            case "日常保养":
                timeTitle.setText("服务时间");
                break;
            case "安保巡检":
                timeTitle.setText("巡检时间");
                break;
            default:
                break;
        }
        setView();
    }

    private void setView() {
        type.setText(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, detailBeans.getType()));
        grade.setText(DictUtils.getLabel(DictUtils.WORK_ORDER_URGENT_LEVEL, detailBeans.getUrgentLevel()));
        timeContent.setText(detailBeans.getExpectDate());
        repairsPerson.setText(detailBeans.getReportName());
        phone.setText(detailBeans.getAssignedUser().getMobile());
        address.setText(detailBeans.getCommunity().getName());
        describe.setText(detailBeans.getDescription());

        List<String> imgList = detailBeans.getPictureList();
        // The loop stops at whichever is shorter, the URL list or the three views. With five URLs,
        // three views are filled and the last two URLs are ignored. An empty or null URL leaves
        // its view blank.
        for (int i = 0; i < imgList.size() && i <= imageViewsBefore.length - 1; i++) {
            String url = imgList.get(i);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).into(imageViewsBefore[i]);
            }
        }

        // Only a status equal to ACCOMPLISH ("2") shows the after-work section and loads its
        // pictures; any other status hides it with GONE, so it takes no space.
        if (detailBeans.getStatus().equals(MyWorkOrderActivity.ACCOMPLISH)) {
            accomplishLl.setVisibility(View.VISIBLE);
            List<String> imgsList = detailBeans.getAfterPictureList();
            for (int i = 0; i < imgsList.size() && i <= imageViewsAfter.length - 1; i++) {
                String url = imgsList.get(i);
                Log.i("imgList", String.valueOf(url));
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(mContext).load(url).into(imageViewsAfter[i]);
                }
            }
        } else {
            accomplishLl.setVisibility(View.GONE);
        }
    }

    //获取传来的值
    private String getPutId() {
        // The id is stored in the field that initData reads; init ignores the return value.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("work_order_id");
            return orderId;
        } else {
            return null;
        }
    }
}
