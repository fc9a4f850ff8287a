package com.solvavel.ecollectCF.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.ecollectCF.Fragment.CreditBureauFragment1;
import com.solvavel.ecollectCF.Fragment.CreditBureauFragment2;
import com.solvavel.ecollectCF.Fragment.CreditBureauFragment3;

/**
 * The three credit bureau pages of the slider, in order. Each page is created when the pager
 * first asks for it.
 */
public class CreditBureauAdapter extends FragmentPagerAdapter {
    public Context context;

    public CreditBureauAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return CreditBureauFragment2.newInstance();
            case 2:
                return CreditBureauFragment3.newInstance();
            default:
                return CreditBureauFragment1.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
