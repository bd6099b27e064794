/*
 * A pager adapter serving a fixed list of fragments, and optional tab titles, by position. Only
 * the visible page's fragment is resumed; the others stay at most started.
 */
package app.binding;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;
    public String[] titles;

    @SuppressLint("WrongConstant")
    public FragmentTabAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments=fragments;
        this.titles=titles;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null or empty titles give every tab an empty title. Otherwise the array must be at least
        // as long as the fragment list.
        if(titles!=null&&titles.length>0) return titles[position];
        return "";
    }
}
