/*
 * Stand-in for DropDownMenu (com.yyydjk.library, dongjunkun) in the modified form this app calls, which is not
 * served on Maven Central. A row of tabs over the content; a tab with a popup view opens it over the content (with a
 * dimmed mask that closes it), and setTabText renames the open tab. The five-argument setup and a(int, int) are the
 * app's additions and keep the obfuscated names the callers use (the real names are not known): a tab given no popup
 * is a header tab whose state (starting at defaults[tab], shown as an arrow) steps 0, 1, 2 on each tap and is
 * reported to the a_2 listener.
 */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int SELECTED = 0xFF0076FF;
    private static final int NORMAL = 0xFF333333;
    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private final List<String> mTabTexts = new ArrayList<>();
    private final List<View> mPopups = new ArrayList<>();
    private View mMask;
    private int[] mHeaderStates;
    private a_2 mHeaderListener;
    private int mCurrent = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE0E0E0);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        mTabBar.removeAllViews();
        mTabs.clear();
        mTabTexts.clear();
        mPopups.clear();
        mContainer.removeAllViews();
        mContainer.addView(contentView);
        mMask = new View(getContext());
        mMask.setBackgroundColor(0x88888888);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(v -> closeMenu());
        mContainer.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            View popup = i < popupViews.size() ? popupViews.get(i) : null;
            mPopups.add(popup);
            if (popup != null) {
                popup.setVisibility(GONE);
                mContainer.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(NORMAL);
            tab.setOnClickListener(v -> onTabClick(index));
            mTabs.add(tab);
            mTabTexts.add(tabTexts.get(i));
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            showTab(i);
        }
    }

    /** Sets up the menu with header tabs (those with a null popup view), their first states and their listener. */
    public void a(List<String> tabTexts, List<View> popupViews, View contentView, int[] defaults, a_2 listener) {
        mHeaderStates = defaults.clone();
        mHeaderListener = listener;
        setDropDownMenu(tabTexts, popupViews, contentView);
    }

    /** Sets the state of header tab index without telling the listener. */
    public void a(int index, int headerPos) {
        if (mHeaderStates != null && index < mHeaderStates.length) {
            mHeaderStates[index] = headerPos;
            showTab(index);
        }
    }

    public void setTabText(String text) {
        if (mCurrent >= 0) {
            mTabTexts.set(mCurrent, text);
            showTab(mCurrent);
        }
    }

    public void closeMenu() {
        if (mCurrent >= 0) {
            mPopups.get(mCurrent).setVisibility(GONE);
            mMask.setVisibility(GONE);
            int closed = mCurrent;
            mCurrent = -1;
            showTab(closed);
        }
    }

    private void onTabClick(int index) {
        if (mPopups.get(index) == null) {
            closeMenu();
            if (mHeaderStates != null && index < mHeaderStates.length) {
                a(index, (mHeaderStates[index] + 1) % 3);
                if (mHeaderListener != null) {
                    mHeaderListener.onHeaderItemClick(index, mHeaderStates[index]);
                }
            }
            return;
        }
        boolean open = mCurrent == index;
        closeMenu();
        if (!open) {
            mCurrent = index;
            // The popup and the mask appear at once, while the library slides the popup in and
            // fades the mask in with animations.
            mPopups.get(index).setVisibility(VISIBLE);
            mMask.setVisibility(VISIBLE);
            showTab(index);
        }
    }

    private void showTab(int index) {
        String mark;
        if (mPopups.get(index) != null) {
            mark = mCurrent == index ? " ▲" : " ▼";
        } else {
            int state = mHeaderStates != null && index < mHeaderStates.length ? mHeaderStates[index] : 0;
            mark = state == 1 ? " ↑" : state == 2 ? " ↓" : "";
        }
        mTabs.get(index).setText(mTabTexts.get(index) + mark);
        mTabs.get(index).setTextColor(mCurrent == index ? SELECTED : NORMAL);
    }

    /** Hears taps on header tabs. */
    public interface a_2 {
        void onHeaderItemClick(int position, int headerPos);
    }
}
