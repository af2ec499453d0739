package com.zentatix.kemiproperty.workingarea.routinginspection.adapter;

/**
 * 巡检路线的adapter
 */
public class RoutingInspectionPathAdapter {

}
