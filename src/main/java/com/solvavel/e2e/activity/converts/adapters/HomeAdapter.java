/*
 * Maps each page of Home's pager to a new fragment: 0 is the dashboard, 1 the contacts, 2 the
 * leads and 3 the more page built from HomeFragment. The pager calls getItem only for pages it has
 * no fragment for yet.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;

/**
 * The four pages of Home, in the order of its bottom bar: dashboard, contacts, leads and more.
 */
public class HomeAdapter extends FragmentPagerAdapter {
    public Context context;

    public HomeAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DashboardFragment.newInstance();
            case 1:
                return Contact.newInstance();
            case 2:
                return MyLeadsParentFragment.newInstance();
            case 3:
                return HomeFragment.newInstance();
            // Any other position gives a dashboard. The count of four keeps the pager from asking
            // for one.
            default:
                return DashboardFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
