package com.solvavel.e2e.activity.converts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.converts.adapters.LoginAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the login pages: LoginFragment (page 0), ResetPasswordStepOneFragment (page 1) and
 * RegisterNewDeviceFragment (page 2). The pages switch with setPage.
 */
public class Login extends FragmentActivity {

    /**
     * Language names, as the tenant's settings and the login screen's language list give them, to
     * the locale code that LocaleManager applies.
     */
    public static Map<String, String> map = new HashMap<>();

    static {
        map.put("English", "en");
        map.put("Hindi", "hi");
    }

    public ViewPager viewPager;
    public LoginAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped with the chosen locale before super, so resources for this
        // activity resolve in that locale.
        super.attachBaseContext(ApplicationHelper.localeManager.setLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main);
        viewPager = findViewById(R.id.viewpager);
        adapter = new LoginAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        setPage(0);
    }

    public void setPage(int position) {
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onBackPressed() {
        // From the reset password and register device pages, back returns to the login page.
        if (viewPager.getCurrentItem() != 0) {
            setPage(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * LoginFragment asks for its permissions through this activity, so their result is passed on
     * to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginFragment loginFragment = getLoginFragment();
        if (loginFragment != null) {
            loginFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * LoginFragment starts the location settings dialog from this activity, so its result is
     * passed on to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginFragment loginFragment = getLoginFragment();
        if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private LoginFragment getLoginFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return (LoginFragment) fragment;
            }
        }
        return null;
    }
}
