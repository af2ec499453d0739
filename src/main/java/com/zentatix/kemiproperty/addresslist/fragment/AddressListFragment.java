/*
 * Shows an address-book list of contacts fetched from the server and lets the user call a contact
 * by tapping it. init creates the cache that holds the login token and then starts initData, which
 * requests the list with any cached copy delivered first and the network copy after. Each accepted
 * response is parsed into mData and handed to loadData, which builds a fresh AddressListAdapter. A
 * tap reads the mobile number from mData, keeps it in mphone, and requests the call permission
 * under request code 100; the permission listener then places the call with the stored number.
 */
package com.zentatix.kemiproperty.addresslist.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.addresslist.bean.AddressListBean;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.CheckPhone;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CustomToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录列表Fragment
 */
public class AddressListFragment extends BaseFragment {

    private static final String TAG = "AddressListFragment";
    @BindView(R.id.address_list_rv)
    RecyclerView addressListRv;

    /**
     * Set once the cached response has been shown, so cached data is parsed and rendered at most
     * once for this fragment instance even if onCacheSuccess fires again.
     */
    private boolean isInitCache = false;
    /**
     * Parsed response shared by the click handler and the adapter; it is replaced on every
     * accepted response.
     */
    private AddressListBean mData;
    private AddressListAdapter mAdapter;
    private ACache mCache;
    /**
     * Written before the permission request and read by the listener after it returns, because the
     * permission callback receives no list position.
     */
    private String mphone;  //用于拨打电话

    public static AddressListFragment newInstance(String account) {
        AddressListFragment fragment = new AddressListFragment();

        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_address_list, container, false);
    }

    @Override
    protected void setListener() {
        addressListRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData's list directly, which matches the rows because
                // loadData builds the adapter from that same list.
                mphone = mData.getData().get(position).getMobile();
                if (CheckPhone.isMobileNO(mphone)) {
                    // Request code 100 ties this request to the case 100 branches in listener;
                    // changing it here alone would stop the call from ever starting.
                    AndPermission.with(AddressListFragment.this)
                            .requestCode(100)
                            .permission(Manifest.permission.CALL_PHONE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // Invoked by AndPermission when a rationale should be shown,
                                    // so a dialog explains the request before asking again.
                                    AndPermission.rationaleDialog(mContext, rationale).show();
                                }
                            })
                            .callback(listener)
                            .start();
                } else {
                    CustomToast.showToast(mContext, "手机号格式不正确！", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The cache must exist before initData runs, because the request header reads the saved
        // userToken from it.
        mCache = ACache.get(mContext);
        initData();
    }

    /**
     * The search bar only shows a toast; the list is not filtered.
     */
    @OnClick(R.id.address_list_search_ll)
    public void onClick(View view) {
        CustomToast.showToast(mContext, "搜索", Toast.LENGTH_SHORT);
    }

    private void initData() {
        // The progress dialog is dismissed on every path: by loadData on success, and directly on
        // a non-200 code, a JSON error or a network error.
        mDialog.show();
        OkGo.<String>get(Urls.URL_ADDRESS_LIST).tag("address")
                .cacheKey("addressList")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            // The body is parsed twice: first as a JSONObject only to check the
                            // code field, then by Gson into the bean; optInt returns 0 when code
                            // is missing, which also leads to the dismiss branch.
                            if (jo.optInt("code") == 200) {
                                Gson mGson = new Gson();
                                mData = mGson.fromJson(response.body(), AddressListBean.class);
                                loadData(mData.getData());
                            } else {
                                mDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.dismiss();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        //缓存数据只加载一次
                        if (!isInitCache) {
                            // Reuses onSuccess so cached and network bodies pass through the same
                            // code check and parsing.
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * 加载列表数据
     *
     * @param data
     */
    private void loadData(List<AddressListBean.DataBean> data) {
        // A new layout manager and adapter are set on every call, replacing the previous list
        // instead of updating it.
        addressListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressListAdapter(data);
        addressListRv.setAdapter(mAdapter);
        mDialog.dismiss();
    }

    /**
     * 通讯录列表适配器
     */
    class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

        public AddressListAdapter(@Nullable List<AddressListBean.DataBean> data) {
            super(R.layout.adapter_address_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {

            // The position is read from the holder and drives the header decision below.
            int curPosition = helper.getAdapterPosition();
            //控制一部分子项是否可见
            RelativeLayout titleRl = helper.getView(R.id.adapter_address_list_item_title_rl);
            // The letter header shows on the first row and wherever the first-letter name differs
            // from the previous entry's; for first letters A, A, B, rows 0 and 2 show a header and
            // row 1 hides it. Both branches set visibility explicitly because rows are recycled.
            if (curPosition != 0) {
                if (mData.get(curPosition).getFirstEnName().equals(mData.get(curPosition - 1).getFirstEnName())) {
                    titleRl.setVisibility(View.GONE);
                } else {
                    titleRl.setVisibility(View.VISIBLE);
                }
            } else {
                titleRl.setVisibility(View.VISIBLE);
            }

            if (item.getDepartment() != null) {
                helper.setText(R.id.adapter_address_list_item_department, item.getDepartment().getName());
            }
            // Title, name and mobile are set on every bind, so a recycled row shows this contact's
            // values.
            helper.setText(R.id.adapter_address_list_item_title, item.getFirstEnName())
                    .setText(R.id.adapter_address_list_item_name, item.getName())
                    .setText(R.id.adapter_address_list_item_mobile, item.getMobile());
            //加载头像
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .into((ImageView) helper.getView(R.id.adapter_address_list_item_civ));
        }
    }

    /**
     * 6.0权限申请监听;
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            switch (requestCode) {
                // Only request code 100 is handled; grants for any other code are ignored.
                case 100:
                    CustomToast.showToast(mContext, "申请权限成功！", Toast.LENGTH_SHORT);
                    // mphone was checked by CheckPhone before the request; the null check covers a
                    // grant arriving before any tap has set it.
                    if (mphone != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why the CALL_PHONE grant is needed first.
                        intent.setData(Uri.parse("tel:" + mphone));
                        startActivity(intent);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            switch (requestCode) {
                // A denial only shows a toast; mphone keeps its value until the next tap
                // overwrites it.
                case 100:
                    CustomToast.showToast(mContext, "申请权限失败！", Toast.LENGTH_SHORT);
                    break;
            }
        }
    };
}
