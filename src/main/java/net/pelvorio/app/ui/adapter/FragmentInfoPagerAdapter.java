/*
 * Builds ViewPager pages from a list of FragmentInfo entries. getCount and getPageTitle read the
 * list directly, and getItem creates a new fragment from each entry's getFragment() value, then
 * hands it its index as an argument. The list is held by reference, so later changes to that same
 * list change the counts and titles the pager sees.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import net.pelvorio.app.bean.FragmentInfo;

public class FragmentInfoPagerAdapter extends FragmentStatePagerAdapter {
    private List<FragmentInfo> fragmentInfos;
    private Context context;

    public FragmentInfoPagerAdapter(FragmentManager fm, List<FragmentInfo> fragmentInfos) {
        super(fm);
        this.fragmentInfos = fragmentInfos;
    }

    public FragmentInfoPagerAdapter(FragmentManager fm, List<FragmentInfo> fragmentInfos, Context context) {
        super(fm);
        this.fragmentInfos = fragmentInfos;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // If creating the instance throws, the exception is printed and this stays null, and null
        // is what getItem returns.
        Fragment fragment = null;
        try {
            // The reflective newInstance call can throw the two checked exceptions caught below;
            // the cast assumes the entry's type is a Fragment subclass.
            fragment = (Fragment) fragmentInfos.get(position).getFragment().newInstance();
            // Each page gets its position, for pages that load their own tab's data.
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            fragment.setArguments(arguments);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment ;
    }

    @Override
    public int getCount() {
        return fragmentInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentInfos.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Delegates unchanged to FragmentStatePagerAdapter, which calls getItem when it needs a
        // page it does not already hold.
        return super.instantiateItem(container, position);
    }
}
