/*
 * Supplies a two-page pager, with contact editing at position 0 and loan eligibility at position
 * 1. Callers reach the live page fragments through getFragment1 and getFragment2.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;

public class EditContactAdapter extends FragmentPagerAdapter {
    public Context context;

    public EditContactDetailsFragment fragment1 ;
    public LoanEligibilityFragment fragment2;

    /**
     * Both pages are created once here; instantiateItem keeps the fields pointing at the fragments
     * the pager actually shows, including ones restored by the FragmentManager.
     */
    public EditContactAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;

        fragment1 = new EditContactDetailsFragment();
        fragment2 = new LoanEligibilityFragment();
    }

    public EditContactDetailsFragment getFragment1() {
        return fragment1;
    }

    public LoanEligibilityFragment getFragment2() {
        return fragment2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The type checks guard the casts. A fragment the FragmentManager hands back for a
        // position replaces the field only when it has the expected class.
        if (position == 0 && item instanceof EditContactDetailsFragment) {
            fragment1 = (EditContactDetailsFragment) item;
        } else if (position == 1 && item instanceof LoanEligibilityFragment) {
            fragment2 = (LoanEligibilityFragment) item;
        }
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return fragment1;
            case 1:
                return fragment2;
            default:
                // Only reached by a direct call with a position other than 0 or 1, because
                // getCount fixes the page count at two.
                return fragment1;
        }
    }

    @Override
    public int getCount() {
        // Fixed at two to match the two fields that getItem returns.
        return 2;
    }
}
