/*
 * Gives the Help screen's pager its single page.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.FrequentlyAskedQuestionFragment;

/**
 * The Help screen has one page, the frequently asked questions.
 */
public class HelpAdapter extends FragmentPagerAdapter {
    public Context context;

    public HelpAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so any position yields a new FrequentlyAskedQuestionFragment.
        // The count of one keeps the pager to position 0.
        return FrequentlyAskedQuestionFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
