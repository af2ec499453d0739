/*
 * Declares an empty class with no fields or methods.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.adapter;

public class SanitationRecordAdapter {
}
