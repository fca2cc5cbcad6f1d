/*
 * Pager adapter whose pages are the fragments added through addFragment, in the order they were
 * added. getCount and getItem read that list. Each addition also records the title "test", and
 * this class does not override getPageTitle.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Raw lists, so getItem must cast each element back to Fragment.
     */
    public final ArrayList fragments = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    /**
     * Call before the adapter is attached, or notify the adapter afterwards, because the page
     * count comes from this list.
     */
    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
        this.titles.add("test");
    }

}
