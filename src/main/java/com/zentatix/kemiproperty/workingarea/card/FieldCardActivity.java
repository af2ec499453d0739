/*
 * Screen for a field punch: it shows a live clock, obtains the device location through the AMap
 * SDK, and posts a check-in with the address when the punch view is tapped. init starts a
 * one-second ticker and a location request. onLocationChanged stores the result and sets
 * isLocation, which onViewClicked requires before it builds the POST. Pull-to-refresh requests
 * another location, and onDestroy disposes the ticker and releases the location client.
 * isLocation, mAddress and the two formatters are shared among these callbacks.
 */
package com.zentatix.kemiproperty.workingarea.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.GsonUtil;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CircleImageView;
import com.zentatix.kemiproperty.workingarea.card.bean.CheckSign;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FieldCardActivity extends BaseActivity implements AMapLocationListener {

	@BindView(R.id.circle_view)
	CircleImageView circleView;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.check_time)
	TextView checkTime;
	@BindView(R.id.check_address)
	TextView checkAddress;
	@BindView(R.id.arriver_timetv)
	TextView arriverTimetv;
	@BindView(R.id.punch_clock)
	RelativeLayout punchClock;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Formats only the time of day for the on-screen clocks, while checkSdf adds the date for the
	 * value sent as checkDate; both use the default locale and time zone.
	 */
	private SimpleDateFormat arriverTimeSdf = new SimpleDateFormat("HH:mm:ss");
	private SimpleDateFormat checkSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private AMapLocationClient locationClient;
	private double mLng;
	private double mLat;
	private String mAddress;
	/**
	 * True only while the latest location result succeeded; any failed result resets it to false,
	 * which blocks punching.
	 */
	private boolean isLocation;
	/**
	 * Subscription to the clock ticker, kept so onDestroy can stop it.
	 */
	private Disposable disposable;


	@Override
	protected void loadLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_field_card_layout);
	}

	@SuppressLint("CheckResult")
	@Override
	protected void init(Bundle savedInstanceState) {
		// Ticks every second starting at once and updates both clocks on the main thread until
		// onDestroy disposes it.
		disposable = Observable.interval(0,1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
			@Override
			public void accept(Long aLong) throws Exception {
				// The ticker reads the current time rather than counting from aLong, so at
				// 09:05:03 both TextViews show "09:05:03".
				String format = arriverTimeSdf.format(new Date());
				arriverTimetv.setText(format);
				checkTime.setText(format);
			}
		});
		//初始化定位
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		//设置定位场景为签到
		mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
		locationClient = new AMapLocationClient(this);
		//设置定位参数
		locationClient.setLocationOption(mLocationOption);
		// 设置定位监听
		locationClient.setLocationListener(this);
		// The first result arrives later through onLocationChanged; until then isLocation is false
		// and a tap on the punch view is refused.
		locationClient.startLocation();
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pulling down asks for a new location, and the spinner is stopped in
				// onLocationChanged whether that request succeeds or fails.
				locationClient.startLocation();
			}
		});
	}


	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Any result, success or failure, ends the pull-to-refresh spinner so it cannot keep
		// spinning.
		if(swipeRefreshLayout.isRefreshing()){
			swipeRefreshLayout.setRefreshing(false);
		}
		// The code treats error code 0 as a usable fix and copies coordinates and address from it.
		if (aMapLocation.getErrorCode() == 0) {
			mLng = aMapLocation.getLongitude();
			mLat = aMapLocation.getLatitude();
			mAddress = aMapLocation.getAddress();
			isLocation=true;
			checkAddress.setText(mAddress);
			showToast("定位成功");
		} else {
			// On failure the previous address stays on screen, but no punch is sent until a new fix.
			isLocation=false;
			Log.e("AMap", "签到定位失败，错误码：" + aMapLocation.getErrorCode() + ", " + aMapLocation.getLocationDetail());
			showToast(aMapLocation.getErrorInfo());
		}
	}

	@OnClick(R.id.punch_clock)
	public void onViewClicked() {
		// Time of the tap, formatted with the date and seconds, taken before the location check.
		String format = checkSdf.format(new Date());
		// Without a usable fix there is no address to send.
		if (!isLocation) {
			showToast("未获取到定位，请下拉刷新");
			return;
		}
		// The request carries the stored token as a bearer header and the user id from mCache,
		// fixed values 0 and 1 for phase and type, the last located address and the tap time.
		PostRequest<String> request = OkGo.<String>post(Urls.URL_OA_CHECK_RECORD_CHECKSIGN)
				.headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
				.params("user",mCache.getAsString("userId"))
				.params("phase",0)
				.params("type",1)
				.params("map",mAddress)
				.params("checkDate",format);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					String body = response.body();
					JSONObject object = new JSONObject(body);
					// Only a body whose code field is 200 is parsed into CheckSign; other codes
					// are ignored without any message.
					if (object.optInt("code") == 200) {
						CheckSign sign = GsonUtil.GsonToBean(response.body(), CheckSign.class);

					}
				} catch (JSONException e) {
					// A body that is not valid JSON ends up here and is reported as a failed
					// request.
					e.printStackTrace();
					showToast("请求失败");
				}
			}

			@Override
			public void onError(Response<String> response) {
				// Reached on network or HTTP failures; the base handling runs before the toast is
				// shown.
				super.onError(response);
				showToast("请求失败");
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the per-second ticker and the location client started in init.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		if (null != locationClient) {
			// Releases the AMap client so it stops delivering locations once the activity is gone.
			locationClient.onDestroy();
		}
	}
}
