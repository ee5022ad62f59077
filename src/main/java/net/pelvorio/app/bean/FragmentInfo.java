/*
 * Pairs a tab title with a raw Fragment Class, kept as a type rather than an instance; getTitle
 * turns a null title into an empty string.
 */
package net.pelvorio.app.bean;

/**
 * A pager tab: its title and the Fragment class the pager adapter instantiates for it.
 */
public class FragmentInfo {
    private String title;
    private Class fragment;

    public FragmentInfo(String title, Class fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Class getFragment() {
        return fragment;
    }
}
