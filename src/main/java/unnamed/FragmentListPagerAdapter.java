/*
 * Serves a fixed list of fragments to a ViewPager by position, and the page count is the list
 * size.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public  class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    /**
     * Leaves the fragment list null, so getItem and getCount depend on the list from the other
     * constructor.
     */
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    /**
     * Defers to FragmentPagerAdapter, which reports positions as unchanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

}
