package app.ui;

import androidx.fragment.app.a0;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.n_2;

import java.util.ArrayList;

public final class TabPagerAdapter extends f0_2 {

    /**
     * fragments and titles are only added to together, so they always have the same length.
     */
    public final ArrayList fragments = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();

    public TabPagerAdapter(a0 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public void e(int position) {
    }

    public void addFragment(n_2 fragment) {
        this.fragments.add(fragment);
        // Every tab title is the fixed string "test".
        this.titles.add("test");
    }

}
