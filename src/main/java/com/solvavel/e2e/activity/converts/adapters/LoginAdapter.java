package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ResetPasswordStepOneFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceFragment;

import java.util.ArrayList;

/**
 * Pages of the Login screen: login at index 0, reset password at index 1, register a new device at
 * index 2. Login.setPage and the fragments' setPage calls rely on that order.
 */
public class LoginAdapter extends FragmentPagerAdapter {
    public Context context;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public LoginAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        loadFragments();
    }

    private void loadFragments() {
        fragments.add(LoginFragment.newInstance());
        fragments.add(ResetPasswordStepOneFragment.newInstance());
        fragments.add(RegisterNewDeviceFragment.newInstance());
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
