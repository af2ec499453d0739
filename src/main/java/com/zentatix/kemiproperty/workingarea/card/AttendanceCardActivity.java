/*
 * Drives an attendance clock-in screen: it loads the day's check-rule windows and reference
 * coordinate from the server, tracks the device position through AMap, and on each one-second tick
 * works out which window the current time falls in. initCheckRule fills timeSlotList and the
 * reference point, then timeSlot turns the clock into a State, which initLayout uses to show
 * sections and label the punch button. Cards saved for today are then laid over that state. A
 * punch within 500 metres posts a sign request, and only a code-200 reply makes saveCard append a
 * card to the per-user, per-day list in mCache.
 */
package com.zentatix.kemiproperty.workingarea.card;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.GsonUtil;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CircleImageView;
import com.zentatix.kemiproperty.workingarea.card.bean.Card;
import com.zentatix.kemiproperty.workingarea.card.bean.CheckRule;
import com.zentatix.kemiproperty.workingarea.card.bean.CheckSign;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import static com.zentatix.kemiproperty.workingarea.card.AttendanceCardActivity.State.*;

public class AttendanceCardActivity extends BaseActivity implements
        AMapLocationListener {

    @BindView(R.id.morning_check_field)
    TextView morningCheckField;
    @BindView(R.id.morning_check_time)
    TextView morningCheckTime;
    @BindView(R.id.morning_check_address)
    TextView morningCheckAddress;
    @BindView(R.id.morning_check_update)
    TextView morningCheckUpdate;
    @BindView(R.id.morning_check)
    LinearLayout morningCheck;
    @BindView(R.id.noon_check_field)
    TextView noonCheckField;
    @BindView(R.id.noon_check_time)
    TextView noonCheckTime;
    @BindView(R.id.noon_check_address)
    TextView noonCheckAddress;
    @BindView(R.id.noon_check_update)
    TextView noonCheckUpdate;
    @BindView(R.id.noon_check)
    LinearLayout noonCheck;
    @BindView(R.id.afternoon_check_field)
    TextView afternoonCheckField;
    @BindView(R.id.afternoon_check_time)
    TextView afternoonCheckTime;
    @BindView(R.id.afternoon_check_address)
    TextView afternoonCheckAddress;
    @BindView(R.id.afternoon_check_update)
    TextView afternoonCheckUpdate;
    @BindView(R.id.afternoon_check)
    LinearLayout afternoonCheck;
    @BindView(R.id.arriver_timetv)
    TextView arriverTimetv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.circle_view)
    CircleImageView circleView;
    @BindView(R.id.punch_clock_tip)
    TextView punchClockTip;
    @BindView(R.id.punch_clock)
    RelativeLayout punchClock;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private final String TAG = getClass().getName();

    /**
     * The one-second ticker created in init; it is disposed in onDestroy so it stops touching
     * views after the activity is gone.
     */
    private Disposable disposable;
    /**
     * Created and started in init, released in onDestroy; this activity is its listener.
     */
    private AMapLocationClient locationClient; // 定位服务
    private List<String> timeSlotList;
    /**
     * Device position from the latest successful fix; left at 0 until the first one arrives.
     */
    private double mLat;
    private double mLng;
    /**
     * Address of the latest fix; sent as the map parameter of a sign request and stored on each
     * saved card.
     */
    private String mAddress;
    /**
     * Reference coordinate from today's rule; both stay 0 until the rule response is handled.
     */
    private double cLat;
    private double cLng;
    /**
     * Set true on the first successful fix and never cleared here, so later failed fixes keep the
     * previous position usable.
     */
    private boolean isLocation;

    /**
     * Recomputed by timeSlot on every initLayout call; all_gone until the rule has loaded.
     */
    private State state = all_gone;
    /**
     * Seconds-precision clock shown on screen each tick.
     */
    private SimpleDateFormat arriverTimeSdf = new SimpleDateFormat("HH:mm:ss");
    /**
     * Hour-minute format used both to compare against rule boundaries and as the time stored on a
     * card.
     */
    private SimpleDateFormat belongSdf = new SimpleDateFormat("HH:mm");
    /**
     * Date part of the cache key, so each calendar day gets its own card list.
     */
    private SimpleDateFormat saveSdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Full timestamp sent as checkDate with a sign request.
     */
    private SimpleDateFormat checkSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * One value per interval between the eight boundaries in timeSlotList, in order: index 0 is
     * midnight to morning start, 1 the morning window, 2 the gap before noon, and so on up to 6,
     * afternoon end to midnight. The *_visibility values at odd indexes are punch windows, and
     * saveCard stores each value as type ordinal + 1.
     */
    enum State {
        all_gone, morning_visibility, morning_noon, noon_visibility,
        noon_afternoon, afternoon_visibility, all_visibility
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attendance_card_layout);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init(Bundle savedInstanceState) {
        // Kept hidden until initLayout runs with a loaded rule and makes it visible.
        scrollView.setVisibility(View.GONE);

        timeSlotList = new ArrayList<>();
        // Asynchronous; timeSlotList stays empty until the response arrives, so earlier ticks
        // return from initLayout at once.
        recordCheckRule();

        // Emits immediately and then every second; each tick re-evaluates the state and reloads
        // today's cards, so the screen moves between windows without user input.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String format = arriverTimeSdf.format(new Date());
                        arriverTimetv.setText(format);
                        initLayout();
                    }
                });

        final AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption
                .setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        // Results are delivered to onLocationChanged.
        locationClient.startLocation();
    }

    /**
     * Called only after the server accepts a sign request. Types follow the state order 1 to 7.
     * isSuccess is true for the three gap states all_gone, morning_noon and noon_afternoon, and
     * false for the other four.
     */
    private void saveCard() {
        //以日保存
        int type = 0;
        // This initial value is always replaced, because the chain below covers all seven State
        // values.
        boolean isSuccess = state == all_gone;
        if (state == all_gone) {
            type = 1;
            isSuccess = true;
        } else if (state == morning_visibility) {
            type = 2;
            isSuccess = false;
        } else if (state == morning_noon) {
            type = 3;
            isSuccess = true;
        } else if (state == noon_visibility) {
            type = 4;
            isSuccess = false;
        } else if (state == noon_afternoon) {
            type = 5;
            isSuccess = true;
        } else if (state == afternoon_visibility) {
            type = 6;
            isSuccess = false;
        } else if (state == all_visibility) {
            type = 7;
            isSuccess = false;
        }
        String uid = mCache.getAsString("userId");
        long currentTime = System.currentTimeMillis();
        // Stored as HH:mm; initLayout later shows this string in the section's time field.
        String dateString = belongSdf.format(new Date(currentTime));
        Card card = new Card(uid, dateString, currentTime, mAddress, mLng, mLat,
                type, isSuccess);

        String saveTime = saveSdf.format(new Date(currentTime));
        // User id and date are joined with no separator, so on a new day the key changes and the
        // list starts empty.
        String saveFileName = uid + saveTime;

        List<Card> cardList;
        String saveString = mCache.getAsString(saveFileName);
        if (saveString != null) {
            cardList = GsonUtil.GsonToArrayList(saveString, Card.class);
            //判断是否已经存在相同属性，如果存在 删除相同属性
            for (int i = 0; i < cardList.size(); i++) {
                int state = cardList.get(i).getState();
                if (state == type) {
                    cardList.remove(i);
                }
            }

            cardList.add(card);
        } else {
            cardList = new ArrayList<>();
            cardList.add(card);
        }
        // The whole list is serialized and written back under the same key, replacing the previous
        // entry.
        String cardListString = GsonUtil.GsonString(cardList);
        mCache.put(saveFileName, cardListString);
    }

    /**
     * Builds the key exactly as saveCard does, and both must stay in step. Returns null, not an
     * empty list, when nothing was saved today.
     */
    private List<Card> getCard() {
        String uid = mCache.getAsString("userId");
        String saveTime = saveSdf.format(new Date(System.currentTimeMillis()));
        String saveFileName = uid + saveTime;
        String cardString = mCache.getAsString(saveFileName);
        List<Card> cardList = null;
        if (cardString != null) {
            cardList = GsonUtil.GsonToArrayList(cardString, Card.class);
        }
        return cardList;
    }

    /**
     * Selects today's entry from the rule and rebuilds the window boundaries. It appends to
     * timeSlotList, which is filled once because recordCheckRule runs only once, in init.
     */
    private void initCheckRule(CheckRule checkRule) {
        List<CheckRule.DataBeanX.DataBean> dataList = checkRule.getData().getData();

        Calendar calendar = Calendar.getInstance();
        // 获得每周第几天
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the rule list must hold seven
        // entries starting with Sunday; on a Wednesday, i is 4 and index 3 is used.
        CheckRule.DataBeanX.DataBean dataBeanX = dataList.get(i - 1);

        String morningCheckStart = dataBeanX.getMorningCheckStart();
        String morningCheckEnd = dataBeanX.getMorningCheckEnd();
        String noonCheckStart = dataBeanX.getNoonCheckStart();
        String noonCheckEnd = dataBeanX.getNoonCheckEnd();
        String afternoonCheckStart = dataBeanX.getAfternoonCheckStart();
        String afternoonCheckEnd = dataBeanX.getAfternoonCheckEnd();

        // The two fixed ends bracket the day. With the default lenient parsing, "24:00" becomes
        // midnight of the following day and so is later than any time of the current day.
        timeSlotList.add("00:00");
        timeSlotList.add(morningCheckStart);
        timeSlotList.add(morningCheckEnd);
        timeSlotList.add(noonCheckStart);
        timeSlotList.add(noonCheckEnd);
        timeSlotList.add(afternoonCheckStart);
        timeSlotList.add(afternoonCheckEnd);
        timeSlotList.add("24:00");

        // This point is the centre of the 500-metre check in onViewClicked.
        cLng = dataBeanX.getLongitude();
        cLat = dataBeanX.getLatitude();

        // Renders right away instead of waiting for the next tick.
        initLayout();
    }

    private void initLayout() {
        // Before the rule arrives there are no boundaries, so state stays all_gone and the screen
        // stays hidden.
        if (timeSlotList.size() == 0) {
            return;
        }
        timeSlot(timeSlotList);

        // Each later state keeps the earlier sections visible. Window states use a specific label
        // with the normal-punching background, and gap states use the other-punch label with the
        // attendance background.
        if (state == all_gone) {
            morningCheck.setVisibility(View.GONE);
            noonCheck.setVisibility(View.GONE);
            afternoonCheck.setVisibility(View.GONE);
            punchClockTip.setText("其他打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
        } else if (state == morning_visibility) {
            morningCheck.setVisibility(View.VISIBLE);
            noonCheck.setVisibility(View.GONE);
            afternoonCheck.setVisibility(View.GONE);
            punchClockTip.setText("上班打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_normal_punching);
        } else if (state == morning_noon) {
            morningCheck.setVisibility(View.VISIBLE);
            noonCheck.setVisibility(View.GONE);
            afternoonCheck.setVisibility(View.GONE);
            punchClockTip.setText("其他打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
        } else if (state == noon_visibility) {
            morningCheck.setVisibility(View.VISIBLE);
            noonCheck.setVisibility(View.VISIBLE);
            afternoonCheck.setVisibility(View.GONE);
            punchClockTip.setText("中午打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_normal_punching);
        } else if (state == noon_afternoon) {
            morningCheck.setVisibility(View.VISIBLE);
            noonCheck.setVisibility(View.VISIBLE);
            afternoonCheck.setVisibility(View.GONE);
            punchClockTip.setText("其他打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
        } else if (state == afternoon_visibility) {
            morningCheck.setVisibility(View.VISIBLE);
            noonCheck.setVisibility(View.VISIBLE);
            afternoonCheck.setVisibility(View.VISIBLE);
            punchClockTip.setText("下班打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_normal_punching);
        } else if (state == all_visibility) {
            morningCheck.setVisibility(View.VISIBLE);
            noonCheck.setVisibility(View.VISIBLE);
            afternoonCheck.setVisibility(View.VISIBLE);
            punchClockTip.setText("其他打卡");
            punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
        }
        scrollView.setVisibility(View.VISIBLE);
        // Runs after the state branches, so saved cards override the label chosen above. Only
        // in-window types 2, 4 and 6 fill a section and switch the button to an already-punched
        // label, and the last such card in list order sets the label.
        List<Card> cardList = getCard();
        if (cardList != null) {
            for (Card card : cardList) {
                int state = card.getState();
                if (state == 1) {

                } else if (state == 2) {
                    morningCheckTime.setText(card.getTime());
                    morningCheckAddress.setText(card.getAddress());
                    punchClockTip.setText("上班已打卡");
                    punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
                } else if (state == 3) {

                } else if (state == 4) {
                    noonCheckTime.setText(card.getTime());
                    noonCheckAddress.setText(card.getAddress());
                    punchClockTip.setText("上班已打卡");
                    punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
                } else if (state == 5) {

                } else if (state == 6) {
                    afternoonCheckTime.setText(card.getTime());
                    afternoonCheckAddress.setText(card.getAddress());
                    punchClockTip.setText("下班已打卡");
                    punchClock.setBackgroundResource(R.drawable.btn_bg_gradient_circle_attendance_card);
                } else if (state == 7) {

                }
            }
        }

        // An empty field gets the not-punched text. Because that text is then non-empty, it stays
        // until a saved card overwrites it on a later tick.
        if (TextUtils.isEmpty(morningCheckTime.getText().toString())) {
            morningCheckTime.setText("未打卡");
        }

        if (TextUtils.isEmpty(noonCheckTime.getText().toString())) {
            noonCheckTime.setText("未打卡");
        }

        if (TextUtils.isEmpty(afternoonCheckTime.getText().toString())) {
            afternoonCheckTime.setText("未打卡");
        }
    }

    //上午打卡 中午打卡 下班打卡
    @OnClick({R.id.morning_check_update, R.id.morning_check,
            R.id.noon_check_update, R.id.noon_check,
            R.id.afternoon_check_update, R.id.afternoon_check,
            R.id.punch_clock})
    public void onViewClicked(View view) {
        // The section and update views are bound but do nothing on click; only the punch button
        // acts.
        switch (view.getId()) {
            case R.id.morning_check_update:
                break;
            case R.id.morning_check:
                break;
            case R.id.noon_check_update:
                break;
            case R.id.noon_check:
                break;
            case R.id.afternoon_check_update:
                break;
            case R.id.afternoon_check:
                break;
            case R.id.punch_clock:
                //点击打卡时先刷新布局状态
                initLayout();
                // Without a successful fix the click is ignored silently.
                if (!isLocation) {
                    return;
                }

                // Straight-line distance in metres between today's reference point and the device.
                // If the rule has not loaded, the reference is 0,0 and the distance is large.
                float distanceValue = AMapUtils.calculateLineDistance(
                        new LatLng(cLat, cLng), new LatLng(mLat, mLng));

                if (distanceValue < 500) {
                    // Gap states open FieldCardActivity. Window states post a sign request with
                    // phase 0, 1 or 3 for morning, noon or afternoon, and type 0.
                    if (state == all_gone) {
                        startActivity(FieldCardActivity.class);
                    } else if (state == morning_visibility) {
                        showToast("早卡");
                        recordCheckSign(0, 0);
                    } else if (state == morning_noon) {
                        startActivity(FieldCardActivity.class);
                    } else if (state == noon_visibility) {
                        showToast("午卡");
                        recordCheckSign(1, 0);
                    } else if (state == noon_afternoon) {
                        startActivity(FieldCardActivity.class);
                    } else if (state == afternoon_visibility) {
                        showToast("晚卡");
                        recordCheckSign(3, 0);
                    } else if (state == all_visibility) {
                        startActivity(FieldCardActivity.class);
                    }
                } else {
                    // Beyond 500 metres only a toast is shown and nothing is posted.
                    showToast("外勤卡");
                }
            // The punch case has no break and falls into this branch, which only breaks.
            default:
                break;
        }
    }

    /**
     * 自定义一个JSON字符串返回的函数
     */
    private String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private void timeSlot(List<String> timeSlotList) {
        // Tests each adjacent pair of boundaries, seven pairs for eight entries. With boundaries
        // 00:00, 08:00, 09:00, 11:30, 13:00, 17:00, 18:00, 24:00 at 12:10, the pair at i = 3
        // matches and gives noon_visibility.
        for (int i = 0; i < timeSlotList.size() - 1; i++) {
            String min = timeSlotList.get(i);
            String max = timeSlotList.get(i + 1);
            // There is no break, so if windows overlap the last matching pair wins. If none match,
            // for example because a boundary is missing, state keeps its previous value.
            if (isBelong(min, max)) {
                if (i == 0) {
                    state = all_gone;
                } else if (i == 1) {
                    //早卡
                    state = morning_visibility;
                } else if (i == 2) {
                    state = morning_noon;
                } else if (i == 3) {
                    //午卡
                    state = noon_visibility;
                } else if (i == 4) {
                    state = noon_afternoon;
                } else if (i == 5) {
                    //晚卡
                    state = afternoon_visibility;
                } else {
                    // Reached only for i = 6, the interval from afternoon end to midnight.
                    state = all_visibility;
                }
            }
        }
    }

    /**
     * 判断当前系统时间是否在指定时间的范围内
     */
    private boolean isBelong(String start, String end) {
        Date date = null;
        Date beginTime = null;
        Date endTime = null;
        try {
            // Formatting and reparsing with HH:mm drops the date and seconds, so all three times
            // lie on the same base day and compare by hour and minute alone.
            date = belongSdf.parse(belongSdf.format(new Date()));
            beginTime = belongSdf.parse(start);
            endTime = belongSdf.parse(end);
        } catch (Exception e) {
            // A missing or malformed boundary holds no time.
            e.printStackTrace();
            return false;
        }

        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);

        Calendar calendarBegin = Calendar.getInstance();
        calendarBegin.setTime(beginTime);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endTime);

        // The interval is half-open, so the start minute belongs to it and the end minute does
        // not. With a morning window of 08:30 to 09:00, 08:30 counts as inside and 09:00 falls
        // into the next interval.
        if (!calendarDate.before(calendarBegin) && calendarDate.before(calendarEnd)) {
            return true;
        }
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means the fix succeeded. Each success overwrites the position, while
        // a failure leaves the previous position and isLocation unchanged.
        if (amapLocation.getErrorCode() == 0) {
            // 定位成功回调信息，设置相关消息
            mLng = amapLocation.getLongitude();
            mLat = amapLocation.getLatitude();
            mAddress = amapLocation.getAddress();

            isLocation = true;
            showToast("定位成功");

        } else {

            Log.e("AMap", "签到定位失败，错误码：" + amapLocation.getErrorCode()
                    + ", " + amapLocation.getLocationDetail());

            showToast(amapLocation.getErrorInfo());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is disposed so it does not run initLayout on views of a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * Sends the cached bearer token and user id. Only a code-200 reply is turned into the rule.
     * Any other code is ignored, leaving timeSlotList empty and the screen hidden.
     */
    public void recordCheckRule() {
        GetRequest<String> rule = OkGo.<String>get(Urls.URL_OA_CHECK_RECORD_CHECKRULE)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("user", mCache.getAsString("userId"));

        rule.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed once as a JSONObject just to read code, then again by
                    // Gson into the bean.
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        CheckRule checkRule = GsonUtil.GsonToBean(response.body(), CheckRule.class);
                        initCheckRule(checkRule);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("请求失败");
            }
        });
    }

    /**
     * phase comes from the click handler, and checkDate is fixed when the request is built. On
     * code 200 saveCard records the card using the state and time at the moment the response
     * arrives, not checkDateStr.
     */
    public void recordCheckSign(int phase, int type) {
        final String checkDateStr = checkSdf.format(new Date());
        PostRequest<String> checkSign = OkGo.<String>post(Urls.URL_OA_CHECK_RECORD_CHECKSIGN)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("user", mCache.getAsString("userId"))
                .params("phase", phase)
                .params("type", type)
                .params("map", mAddress)
                .params("checkDate", checkDateStr);

        checkSign.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        CheckSign checkSign = GsonUtil.GsonToBean(response.body(), CheckSign.class);
                        saveCard();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request shows a toast and saves no card, so the section stays
                // not-punched.
                showToast("请求失败");
            }
        });
    }
}
