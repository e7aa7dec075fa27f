package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pages come from the given list by index; the list is held, not copied.
 */
public  class FragmentListPagerAdapter extends cz {
    private ArrayList<Fragment> fragments;
    /**
     * This constructor leaves fragments null.
     */
    public FragmentListPagerAdapter(cw fm) {
        super(fm);
    }
    public FragmentListPagerAdapter(cw fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public Fragment b(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public int o(Object object) {
        return super.o(object);
    }

}
