package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list. Callers append fragments and then notify; the tab
 * titles are set on the TabLayout by the callers.
 */
public class GrouponListFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public GrouponListFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
