/*
 * Shows a two-page swipe guide at first launch and then moves on to the login screen. The
 * ViewPager's fragments come from an adapter, and a page-change callback shows the enter button
 * only on the last page. Tapping that button records a marker in preferences, starts LoginActivity
 * and finishes this screen. Page-view analytics start and stop in onResume and onPause.
 */
package net.pelvorio.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AppInfoUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.StatusBarHelper;
import net.pelvorio.app.ui.adapter.FragmentListAdapter;
import net.pelvorio.app.ui.fragment.GuideFragment;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.btn_enter)
    TextView mBtnEnter;

    private FragmentListAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Locks the guide to portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarHelper.initStatusBar(this);
        // Must follow setContentView so the views for mViewpager and mBtnEnter exist when they are
        // looked up.
        ButterKnife.bind(this);
        initViewPager();
    }

    /**
     * Each GuideFragment gets one mipmap resource; the page count is the length of this list.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(R.mipmap.guide01));
        fragments.add(GuideFragment.newInstance(R.mipmap.guide02));
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewpager.setCurrentItem(0);
        // A limit equal to the page count (2 here) keeps every guide page alive instead of
        // rebuilding it on each swipe.
        mViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the index of the leftmost visible page: with 2 pages, dragging from page 0
        // toward page 1 still reports 0 and keeps the button gone, and only when page 1 alone is
        // in view does 1 match count - 1 and show it.
        if (position == pagerAdapter.getCount() - 1) {
            mBtnEnter.setVisibility(View.VISIBLE);
        } else {
            mBtnEnter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.btn_enter)
    public void onClick() {
        // 首次启动引导
        String showGuide = AppInfoUtils.getAppVersion(GuideActivity.this) + "0";
        PrefsUtil.put("is_show_guide", showGuide);
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        // Finishing after starting login keeps the back button from returning to the guide.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so the analytics library can pair them
        // into one page visit.
        MobclickAgent.onPageStart("首次启动引导图");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首次启动引导图");
        MobclickAgent.onPause(this);
    }
}
