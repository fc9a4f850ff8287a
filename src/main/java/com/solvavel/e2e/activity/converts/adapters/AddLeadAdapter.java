/*
 * Supplies a view pager with three lead-entry pages, and each page is built from the screenType
 * string given to the constructor. The FragmentPagerAdapter base calls getItem only when its
 * FragmentManager holds no fragment yet for a position. It then passes the attached fragment back
 * through instantiateItem. Because getItemPosition answers POSITION_NONE, every
 * notifyDataSetChanged call makes the pager remove and instantiate all of its pages again.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;

/**
 * Three-step lead form pager. Steps 2 and 3 are built anew on every getItem call. Step 1 is
 * created once, and replaced by the instance the pager attaches, so getLevel1 returns the one shown.
 */
public class AddLeadAdapter  extends FragmentPagerAdapter {

    public Context context;
    public String screenType;

    public AddLeadLevel1DynamicFragment addLeadLevel1DynamicFragment;

    public AddLeadAdapter(FragmentManager fm,Context context,String screenType) {
        super(fm);
        this.context=context;
        this.screenType=screenType;

        // Built eagerly so getLevel1 returns a non-null fragment even before the pager has
        // attached any page.
        addLeadLevel1DynamicFragment =  AddLeadLevel1DynamicFragment.newInstance(screenType);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return addLeadLevel1DynamicFragment;
            case 1:
                return AddLeadLevel2DynamicFragment.newInstance(screenType);
            case 2:
                return AddLeadLevel3DynamicFragment.newInstance(screenType);
            default:
                // Only reached by a direct call with a position outside 0..2, because getCount
                // keeps the pager at three pages.
                return addLeadLevel1DynamicFragment;
        }
    }
    public AddLeadLevel1DynamicFragment getLevel1(){
        return addLeadLevel1DynamicFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // After the activity is recreated, the FragmentManager can return a restored step 1
        // fragment instead of the one built in the constructor. Storing it keeps getLevel1 and the
        // shown page in step.
        if (position == 0 && item instanceof AddLeadLevel1DynamicFragment) {
            addLeadLevel1DynamicFragment = (AddLeadLevel1DynamicFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so a notifyDataSetChanged call makes the
        // pager drop and instantiate all three pages again.
        return POSITION_NONE;
    }
}
