/*
 * Feeds a ViewPager one page per TravelDataControlFragment in a list. setNewData swaps the list
 * and calls notifyDataSetChanged, and getItemId and getItemPosition then let the pager drop stale
 * pages and build new ones.
 */
package com.orange.tariff.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.orange.tariff.ui.TravelDataControlFragment;

import java.util.ArrayList;
import java.util.List;

public class TravelDataControlAdapter extends FragmentPagerAdapter {
    public List fragments = new ArrayList<>();

    public TravelDataControlAdapter(FragmentManager manager, List<TravelDataControlFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }
    @Override
    public int getCount(){
        return fragments.size();
    }
    @Override
    public Fragment getItem(int nPos) {
        return (Fragment)fragments.get(nPos);
    }

    @Override
    public long getItemId(int nPos) {
        // The id follows the fragment instance, so a new instance at the same position gets a new
        // id and is not confused with the old attached fragment.
        return System.identityHashCode(fragments.get(nPos));
    }

    @Override
    public int getItemPosition(Object object) {
        int nPos = fragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE, so the pager removes its page
        // after setNewData.
        return nPos >= 0 ? nPos : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int nPos) {
        return "Title " + nPos;
    }

    public void setNewData(List<TravelDataControlFragment> fragments){
        this.fragments = fragments;
        notifyDataSetChanged();
    }

}
