/*
 * Supplies a two-page profile settings pager, showing basic details at position 0 and password
 * change at position 1. Both fragments are created once in the constructor and kept in a list that
 * getItem reads by index.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.activity.ChangePasswordFragment;

import java.util.ArrayList;

public class ProfileSettingsAdapter extends FragmentPagerAdapter {
    public Context context;
    public ArrayList<Fragment> fragments =new ArrayList<>();


    public ProfileSettingsAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
        // Must run before any getItem call, because getItem indexes positions 0 and 1 of this
        // list.
        loadFragments();
    }

    private void loadFragments() {
        fragments.add(new BasicDetailsFragment());
        fragments.add(new ChangePasswordFragment());
    }

    /**
     * Returns the adapter's own list, so changes made through it change what getItem returns.
     */
    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return  fragments.get(0);
            case 1:
                return  fragments.get(1);
            default:
                // Positions other than 0 or 1 fall back to the basic details page.
                return  fragments.get(0);
        }
    }

    @Override
    public int getCount() {
        // Fixed at two no matter how many fragments the list holds.
        return 2;
    }
}
