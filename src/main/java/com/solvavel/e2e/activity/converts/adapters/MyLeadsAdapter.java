/*
 * Supplies a two-page pager: a lead search page at position 0 and a newly assigned applications
 * page at position 1. getItem builds a new fragment each time the pager asks for one. The two
 * getters return fragments created in the constructor, and getItem never returns those fragments,
 * so they are not the pages the pager shows.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;

public class MyLeadsAdapter extends FragmentPagerAdapter {
    public Context context;

    public AssignedApplicationFragment assignedApplicationFragment;
    public NewAssignedApplicationFragment newAssignedApplicationFragment ;

    public MyLeadsAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;

        // These two instances are reachable only through the getters and are never handed to the
        // pager.
        assignedApplicationFragment = new AssignedApplicationFragment();
        newAssignedApplicationFragment = new NewAssignedApplicationFragment();
    }

    public AssignedApplicationFragment getAssignedApplicationFragmentInstance() {
        return assignedApplicationFragment;
    }
    public NewAssignedApplicationFragment getNewAssignedApplicationFragmentInstance() {
        return newAssignedApplicationFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                // A new fragment on each call. The FragmentPagerAdapter base asks only when no
                // fragment for this position is held, so after the first attach it usually reuses
                // the one it already has.
                return new MyLeadsSearchFragment();
            case 1:
                return  new NewAssignedApplicationFragment();
            default:
                // Fallback for a position outside 0..1, which the pager does not request while
                // getCount stays at 2.
                return new MyLeadsSearchFragment();
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the cases in getItem.
        return 2;
    }
}
