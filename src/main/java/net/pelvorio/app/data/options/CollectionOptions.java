/*
 * Fixed label arrays for follow-up list headers and option menus; the call-time and contact-result
 * menus begin with the "全部" option.
 */
package net.pelvorio.app.data.options;

public class CollectionOptions {
    public static final String[] businessmanHeaders = new String[]{"业务员", "跟进状态", "通话时间"};
    public static final String[] followUpStatusOptions = new String[]{"跟进状态", "通话时间"};
    public static final String[] callTimeOptions = new String[]{"全部", "1小时内", "3小时内", "6小时内"};
    public static final String[] contactResultOptions = new String[]{"全部", "沟通过", "未沟通过"};
    public static final String[] sortOrderOptions = new String[]{"默认", "正序", "倒序"};
}
