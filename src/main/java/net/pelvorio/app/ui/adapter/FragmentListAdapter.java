/*
 * Serves a caller-supplied list of ready-made fragment instances to a ViewPager, one page per
 * entry, looked up by index.
 */
package net.pelvorio.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter{
    List<Fragment> fragments;

    /**
     * Must run before the pager asks for a count or a page, since the field starts null; a null
     * argument becomes an empty list, which gives zero pages.
     */
    public void setFragments(List<Fragment> fragments){
        if(fragments == null) {
            this.fragments = new ArrayList<Fragment>();
        }else{
            this.fragments = fragments;
        }
    }

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
