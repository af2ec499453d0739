package com.zentatix.kemiproperty.workingarea.sanitation.bean;

/**
 * 保洁界面里声明了这个类型的列表字段，但没有任何地方读写它的内容，所以没有成员。
 */
public class AssistListSanitationBean {
}
