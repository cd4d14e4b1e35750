package app.ui;

import b.m.b.c0;
import b.m.b.j0;
import b.m.b.m;

import java.util.List;

public class FragmentListPagerAdapter extends j0 {
    public List<m> fragments;

    public FragmentListPagerAdapter(c0 fm, int behavior, List<m> fragmentList) {
        super(fm);
        // Stores the caller's list itself, not a copy.
        this.fragments = fragmentList;

    }

    @Override
    public m g(int position) {
        // Throws IndexOutOfBoundsException outside 0..size-1.
        return fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }

}
