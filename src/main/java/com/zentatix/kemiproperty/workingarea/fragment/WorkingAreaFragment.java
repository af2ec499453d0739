/*
 * Shows a four-column grid of work functions under a header view and opens the matching screen
 * when a cell is tapped. init builds everything once: it inflates the header, loads the function
 * list into the inner adapter, sets the grid layout and dividers, and installs a click listener
 * that switches on the tapped position. The location cell first asks for coarse location
 * permission. The settings cell is started for a result, and when that result reports a logout the
 * host MainActivity logs out.
 */
package com.zentatix.kemiproperty.workingarea.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.view.CustomToast;
import com.zentatix.kemiproperty.view.DividerGridItemDecoration;
import com.zentatix.kemiproperty.workingarea.bean.WorkingAreaFunction;
import com.zentatix.kemiproperty.workingarea.card.AttendanceCardActivity;
import com.zentatix.kemiproperty.workingarea.inform.activity.InformActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.activity.PropertyMaintainActivity;
import com.zentatix.kemiproperty.workingarea.routinginspection.activity.RoutingInspectionActivity;
import com.zentatix.kemiproperty.workingarea.sanitation.activity.SanitationActivity;
import com.zentatix.kemiproperty.workingarea.settings.activity.SettingsActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class WorkingAreaFragment extends BaseFragment {

    @BindView(R.id.working_area_rv)
    RecyclerView workingAreaRv;

    private View mHeadView;

    public static WorkingAreaFragment newInstance(String param) {
        WorkingAreaFragment fragment = new WorkingAreaFragment();
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_working_area, container, false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Must run first, because the header view it inflates is added to the adapter below, and
        // it needs workingAreaRv already bound to find its parent.
        initView();
        List<WorkingAreaFunction> list = WorkingAreaFunction.loadWorkingAreaFunctionList();
        WorkingAreaFunAdapter adapter = new WorkingAreaFunAdapter(list);
        // Four cells per row.
        workingAreaRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Dividers are 2 units thick in the gray background color, with no divider after the last
        // item and no header allowance.
        workingAreaRv.addItemDecoration(new DividerGridItemDecoration(new DividerGridItemDecoration.Builder(mContext)
                .color(R.color.theme_background_gray).size(2).showLastDivider(false).isExistHead(false)));
        workingAreaRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Each case opens the screen for the function at that index, so this order must
                // match the order of the loaded list; any index without a case does nothing.
                switch (position) {
                    case 0:         //我的工单
                        startActivity(MyWorkOrderActivity.class);
                        break;
                    case 1:         //通知公告
                        startActivity(InformActivity.class);
                        break;
                    case 2:
                        // Position 2 has no screen yet and only shows an in-development toast.
                        CustomToast.showToast(mContext, "开发中...", Toast.LENGTH_SHORT);
                        break;
                    case 3:         //需要定位权限
                        // Attendance needs coarse location. The request uses code 100 and shows
                        // the library's rationale dialog when the system asks for one. Only on
                        // grant is the attendance screen opened; a denial shows a
                        // missing-permission toast.
                        AndPermission.with(WorkingAreaFragment.this)
                                .requestCode(100)
                                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        AndPermission.rationaleDialog(mContext, rationale).show();
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                        // Both callbacks check code 100, so only the result of
                                        // this request acts.
                                        if (requestCode == 100) {
                                            startActivity(AttendanceCardActivity.class);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                        if (requestCode == 100) {
                                            CustomToast.showToast(mContext, "缺少定位权限", Toast.LENGTH_SHORT);
                                        }
                                    }
                                })
                                .start();
                        break;
                    case 4:         //物管维修
                        startActivity(PropertyMaintainActivity.class);
                        break;
                    case 5:         //巡检
                        startActivity(RoutingInspectionActivity.class);
                        break;
                    case 6:         //环卫工单
                        startActivity(SanitationActivity.class);
                        break;
                    case 7:         //设置
                        // Started for a result with request code 200 so that onActivityResult can
                        // tell when settings ended with a logout.
                        Intent intent = new Intent(mContext, SettingsActivity.class);
                        startActivityForResult(intent, 200);
                        break;
                }
            }
        });
        // mHeadView was inflated in initView; adding it here places it above the grid cells.
        adapter.addHeaderView(mHeadView);
        workingAreaRv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 from the settings request triggers logout. The cast requires the
        // fragment to be hosted in MainActivity, or it throws ClassCastException.
        if (requestCode == 200 && resultCode == 201) {
            ((MainActivity) mActivity).onLogout();
        }
    }

    private void initView() {
        // Passing the RecyclerView's parent as root with attachToRoot false gives the header
        // layout params from that parent without attaching it, leaving it free to be added to the
        // adapter.
        mHeadView = getActivity().getLayoutInflater().inflate(R.layout
                .fragment_working_area_head, (ViewGroup) workingAreaRv.getParent(), false);
    }

    /**
     * Binds each WorkingAreaFunction to one grid cell built from adapter_working_area_fun.
     */
    private class WorkingAreaFunAdapter extends BaseQuickAdapter<WorkingAreaFunction, BaseViewHolder> {
        public WorkingAreaFunAdapter(@Nullable List<WorkingAreaFunction> data) {
            super(R.layout.adapter_working_area_fun, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkingAreaFunction item) {
            // The title goes to the text view, and the icon reference is loaded asynchronously by
            // Glide into the image view.
            helper.setText(R.id.adapter_working_area_fun_tv, item.getTitle());
            Glide.with(mContext).load(item.getIc()).into((ImageView) helper.getView(R.id
                    .adapter_working_area_fun_iv));
        }
    }
}
