package com.zentatix.kemiproperty.workingarea.routinginspection.adapter;

/**
 * 巡检记录的adapter
 */
public class RoutingInspectionRecordAdapter {

}
