package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;

/**
 * The three levels of My Queue. MyQueue casts the fragment at each position to its level's class,
 * so the order must stay level 1, 2, 3.
 */
public class MyQueueAdapter extends FragmentPagerAdapter {
    public Context context;

    public MyQueueAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MyQueueLevel1Fragment.newInstance();
            case 1:
                return new MyQueueLevel2Fragment();
            case 2:
                return MyQueueLevel3Fragment.newInstance();
            default:
                return MyQueueLevel1Fragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
