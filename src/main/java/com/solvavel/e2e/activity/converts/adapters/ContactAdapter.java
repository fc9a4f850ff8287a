/*
 * Supplies the Contact screen's pager with one fragment per tab at positions 0 to 2. The pager
 * asks getItem only for a page it has no fragment for yet, so each call builds a new one.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.SearchContactFragment;

/**
 * The three tabs of the Contact screen: add new, search and recent contacts.
 */
public class ContactAdapter extends FragmentPagerAdapter {
    public Context context;

    public ContactAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AddContactFragment.newInstance();
            case 1:
                return SearchContactFragment.newInstance();
            case 2:
                return ContactSearchResultFragment.newInstance();
            // Positions outside 0 to 2 fall back to the add contact page. The pager asks only for
            // positions below getCount, so this branch is not reached by it.
            default:
                return AddContactFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
