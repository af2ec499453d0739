/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.adapter;

public class PropertyMaintainStatisticsDetailAdapter {
}
