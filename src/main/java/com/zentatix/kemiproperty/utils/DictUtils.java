package com.zentatix.kemiproperty.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zentatix.kemiproperty.bean.DIctData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds dictionary entries in a static list, empty until loadDictData succeeds.
 */
public class DictUtils {
    // 数据字典数据
    private static List<DIctData.DictBean> dictBeanList = new ArrayList<>();

    // 常量如下
    public static String MAINTENANCE_STATUS = "maintenance-status"; // 维修状态
    public static String COMMUNITY_WORK_ORDER_TYPE = "community-work-order-type"; // 社区报事
    public static String MESSAGE_REPORT_TYPE = "messageReport-type"; // 报事分类
    public static String MONTH = "month"; // 月卡类型
    public static String MAINTENANCE_TYPE = "maintenance-type"; // 维修类型
    public static String PROPERTY_OWNER_TYPE = "property-owner-type"; // 房主类型
    public static String WORK_ORDER_URGENT_LEVEL = "work-order-urgent-level"; // 紧急程度
    public static String GENDER = "gender"; // 性别
    public static String COMMUNITY_STATUS = "community-status"; // 报事回复
    public static String WORK_ORDER_STATUS = "work-order-status"; // 工单状态
    public static String YES_NO = "yes-no"; // 是，否
    public static String WORK_ORDER_TYPE = "work-order-type"; // 工单极类型
    public static String SHOW_STATUS = "show-status"; // 租赁状态

    /**
     * Asynchronous: lookups made before the response arrives find nothing and return their
     * default.
     */
    public static void loadDictData() {
        OkGo.get(Urls.GET_DICT_URL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> stringResponse) {
                        DIctData dIctData = JSON.parseObject(stringResponse.body(), DIctData.class);
                        if (null != dIctData) {
                            if (dIctData.isSuccess()) {
                                // Replaces the whole list only on a successful reply; failures
                                // keep the previous data. A reply without a list empties it.
                                dictBeanList = null != dIctData.getData() ? dIctData.getData() : new ArrayList<DIctData.DictBean>();
                                if(null != dictBeanList && dictBeanList.size() > 0){
                                    // The message is logged only when the list is non-empty.
                                    Log.i("loadDictData", dIctData.getMsg());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 根据字典类型、字典值获取字典标签
     * @param type 字典类型
     * @param value 字典键值
     * @param defaultValue 默认值
     * @return 字典标签
     */
    public static String getLabel(String type, String value, String defaultValue){
        // Linear scan, first match wins; an entry with null type or value throws.
        for (DIctData.DictBean bean : dictBeanList) {
            if (bean.getType().equals(type) && bean.getValue().equals(value)){
                return bean.getLabel();
            }
        }

        return defaultValue;
    }

    /**
     * 根据字典类型、字典值获取字典标签(默认为"null")
     * @param type 字典类型
     * @param value 字典键值
     * @return 字典标签
     */
    public static String getLabel(String type, String value){
        // The fallback is the literal text "null", not a null reference.
        return  getLabel(type, value, "null");
    }

    /**
     * 根据字典类型、字典标签获取字典键值
     * @param type 字典类型
     * @param label 字典标签
     * @param defaultValue 默认值
     * @return 字典键值
     */
    public static String getValue(String type, String label, String defaultValue){
        // The reverse of getLabel: matches each entry's label and returns that entry's value.
        for (DIctData.DictBean bean : dictBeanList) {
            if (bean.getType().equals(type) && bean.getLabel().equals(label)){
                return bean.getValue();
            }
        }

        return defaultValue;
    }

}
