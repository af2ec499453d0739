/*
 * Icon-plus-title entries for the workbench grids. The static loaders each build a fresh list
 * whose index order is what the screens' click handlers switch on. Inserting or reordering an
 * entry changes which feature a given position opens.
 */
package com.zentatix.kemiproperty.workingarea.bean;

import com.zentatix.kemiproperty.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台上的一个功能入口：标题 + 图标（drawable id）。
 * 列表的顺序就是各界面点击处理里的位置，不能随意调整。
 */
public class WorkingAreaFunction {
    private String title;
    private int ic;

    /**
     * title is the label shown under the icon, and ic is a drawable resource id.
     */
    public WorkingAreaFunction(String title, int ic) {
        this.title = title;
        this.ic = ic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIc() {
        return ic;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }

    /**
     * 工作台九宫格，顺序与 WorkingAreaFragment 的点击位置一一对应。
     */
    public static List<WorkingAreaFunction> loadWorkingAreaFunctionList() {
        // Eight entries. For example, position 6 is 环卫工单; adding an item before it would move it
        // to 7 and break that mapping. Each call returns a new ArrayList, so a caller may change
        // its copy freely.
        List<WorkingAreaFunction> list = new ArrayList<>();
        list.add(new WorkingAreaFunction("我的工单", R.drawable.ic_fun_work_order));
        list.add(new WorkingAreaFunction("通知公告", R.drawable.ic_fun_inform));
        list.add(new WorkingAreaFunction("工作日志", R.drawable.ic_fun_log));
        list.add(new WorkingAreaFunction("考勤打卡", R.drawable.ic_fun_attendance));
        list.add(new WorkingAreaFunction("物管维修", R.drawable.ic_fun_maintain));
        list.add(new WorkingAreaFunction("巡检", R.drawable.ic_fun_inspection));
        list.add(new WorkingAreaFunction("环卫工单", R.drawable.ic_fun_sanitation));
        list.add(new WorkingAreaFunction("设置", R.drawable.ic_fun_settings));
        return list;
    }

    /**
     * 环卫工单菜单，顺序与 SanitationActivity 的点击位置对应。
     */
    public static List<WorkingAreaFunction> loadSanitationFunList() {
        // Two entries: position 0 is 保洁路线 and position 1 is 保洁记录.
        List<WorkingAreaFunction> list = new ArrayList<>();
        list.add(new WorkingAreaFunction("保洁路线", R.drawable.ic_fun_sanitation_path));
        list.add(new WorkingAreaFunction("保洁记录", R.drawable.ic_fun_sanitation_record));
        return list;
    }

    /**
     * 物管维修菜单，顺序与 PropertyMaintainActivity 的点击位置对应。
     */
    public static List<WorkingAreaFunction> loadPropertyMaintainFunList() {
        // Three entries at positions 0 to 2: upkeep, statistics, management.
        List<WorkingAreaFunction> list = new ArrayList<>();
        list.add(new WorkingAreaFunction("物业保养", R.drawable.ic_fun_upkeep));
        list.add(new WorkingAreaFunction("维修统计", R.drawable.ic_fun_statistics));
        list.add(new WorkingAreaFunction("维修管理", R.drawable.ic_fun_manage));
        return list;
    }
}
