/*
 * Runs a three-step flow of fragment pages inside a one-directional view pager, with three
 * tappable tab layouts and an indicator view under each. onCreate reads the "title" extra and
 * wires the views in init, then installs the adapter and page listener and blocks swiping. About
 * 1.5 seconds later it jumps to the page in the "page" extra, or to page 0. Three static
 * completion flags gate moving forward: setPageSwipEnable widens the allowed swipe direction, and
 * onClick accepts tab taps, only once the earlier levels are marked clear. setPage and
 * onPageSelected both keep the indicator views in step with the current page.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.converts.adapters.AddLeadAdapter;
import com.solvavel.e2e.activity.converts.customviews.OneDirectionalViewPager;
import com.solvavel.e2e.activity.converts.customviews.SwipeDirection;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class AddLead extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

    /**
     * Completion flags for the three levels, read to decide which tabs and swipe directions are
     * open. Being static, they are shared by every AddLead instance and keep their values across
     * activity launches until something assigns them.
     */
    public static boolean isLevelOneClear = false, isLevel2Clear = false, isLevelThreeClear = false;
    public Activity activity;
    public ImageView back;
    public CustomTextView toolbarText;

    /**
     * page holds the "page" extra and callFromUploadDoc the "callFromUploadDoc" extra; both
     * default to 0 when the extra is absent.
     */
    public int page, callFromUploadDoc;
    public com.solvavel.e2e.pojo.Contact mContactObj;
    public boolean isAllDone = false;
    public LinearLayout level1, level2, level3;
    public CustomTextView level1TV, level2TV, level3TV;
    public View view1, view2, view3;
    public AddLeadAdapter adapter;
    public OneDirectionalViewPager viewPager;
    public CustomTextView footerTV;
    /**
     * Taken from the "title" extra, or "addleads" when there is none; it picks the toolbar title
     * in init and is passed to the adapter.
     */
    public String screenType;


    /**
     * initialize ui component.
     */
    private void init() {
        level1 = (LinearLayout) findViewById(R.id.level1);
        level2 = (LinearLayout) findViewById(R.id.level2);
        level3 = (LinearLayout) findViewById(R.id.level3);
        level1TV = (CustomTextView) findViewById(R.id.text_level1);
        level2TV = (CustomTextView) findViewById(R.id.text_level2);
        level3TV = (CustomTextView) findViewById(R.id.text_level3);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        viewPager = (OneDirectionalViewPager) findViewById(R.id.viewpager);
        // The back arrow id comes from com.solvavel.crop.R rather than this module's R, so the
        // inflated layout must contain that id.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        // Matching ignores case, so "MyQueue" also gives "My Queue"; any other value, including
        // the default "addleads", gives "Add Lead".
        if (screenType.equalsIgnoreCase("myqueue")) {
            toolbarText.setText("My Queue");
        } else if (screenType.equalsIgnoreCase("myleads")) {
            toolbarText.setText("My Leads");
        } else {
            toolbarText.setText("Add Lead");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same confirmation alert as the system back
                // key.
                onBackPressed();
            }
        });
        footerTV = findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, this);


    }

    /**
     * manage level indicator views.
     *
     * @param value1 level 1
     * @param value2 level 2
     * @param value3 level 3
     */
    private void manageVisibilty(int value1, int value2, int value3) {
        // Each argument is a View visibility constant; every call in this class passes exactly one
        // VISIBLE and two GONE, so one indicator shows at a time.
        view1.setVisibility(value1);
        view2.setVisibility(value2);
        view3.setVisibility(value3);
    }

    /**
     * Set page change listener of view pager.
     */
    private void setActionToView() {
        // A limit of 3 keeps all three pages alive, so instantiateItem below returns the existing
        // fragment for a page instead of a new one, and the fragments keep their state when the
        // user moves between pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {

                switch (i) {

                    // Each case refreshes the fragment at the pager's current item; the casts
                    // assume page 0 holds the level-one fragment, page 1 level two and page 2
                    // level three.
                    case 0:
                        ((AddLeadLevel1DynamicFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).updateView();
                        manageVisibilty(View.VISIBLE,View.GONE,View.GONE);

                        break;
                    case 1:
                        ((AddLeadLevel2DynamicFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).updateView();
                        manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                        break;
                    case 2:

                        ((AddLeadLevel3DynamicFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).updateView();
                        manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                        break;

                }
                // The allowed swipe direction is recomputed for the newly selected page after its
                // indicator is shown.
                setPageSwipEnable(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Set page to swipe.
     *
     * @param index current page index
     */
    private void setPageSwipEnable(int index) {
        // On page 0 with level one clear, only a right swipe is allowed; if it is not clear, the
        // direction is left unchanged (none after onCreate). Pages 1 and 2 open both directions
        // once levels one and two are clear, and only left when just level one is.
        if (index == 0) {
            if (isLevelOneClear) {
                viewPager.setAllowedSwipeDirection(SwipeDirection.right);
            }
        } else if (index == 1) {
            if (isLevelOneClear && isLevel2Clear) {
                viewPager.setAllowedSwipeDirection(SwipeDirection.all);
            } else if (isLevelOneClear) {
                viewPager.setAllowedSwipeDirection(SwipeDirection.left);
            }
        } else if (index == 2) {
            if (isLevelOneClear && isLevel2Clear) {
                viewPager.setAllowedSwipeDirection(SwipeDirection.all);
            } else if (isLevelOneClear) {
                viewPager.setAllowedSwipeDirection(SwipeDirection.left);
            }
        }
    }

    /**
     * Casts the current page's fragment to the level-three type, so callers should use it only
     * while page 2 is shown, or the cast throws.
     */
    public AddLeadLevel3DynamicFragment getRunningInstanceOfLevel3Fragment() {
        return ((AddLeadLevel3DynamicFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to every fragment the support manager holds, so the fragment that
        // started the request can handle it; the other fragments receive it too.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Shows a confirmation alert instead of leaving at once. The third argument names a
            // Home class as text. Any exception from the helper is printed and swallowed.
            AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?", "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // Level 1 is always reachable; level 2 needs level one clear, and level 3 needs only level
        // two clear.
        switch (v.getId()) {

            case R.id.level1:
                setPage(0);
                break;
            case R.id.level2:
                if (isLevelOneClear) {
                    setPage(1);
                }
                break;
            case R.id.level3:
                if (isLevel2Clear) {
                    setPage(2);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses AppThemePurple.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_lead_levels_new);
        // screenType must be set before init, which reads it to choose the toolbar title.
        if (getIntent().hasExtra("title")) {
            screenType = getIntent().getExtras().getString("title");
        } else {
            screenType = "addleads";
        }
        init();
        adapter = new AddLeadAdapter(getSupportFragmentManager(), AddLead.this, screenType);
        viewPager.setAdapter(adapter);
        setActionToView();
        // Swiping starts fully blocked; setPageSwipEnable relaxes it as pages are selected.
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        // Runs 1500 ms later on the main thread. For example, an intent carrying page=2 opens the
        // third tab; an intent without a page extra opens page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null) {
                    if (getIntent().hasExtra("page")) {
                        page = getIntent().getIntExtra("page", 0);
                        setPage(page);
                        callFromUploadDoc = getIntent().getIntExtra("callFromUploadDoc", 0);
                        if (callFromUploadDoc == 1) {
                        }
                    } else {
                        setPage(0);
                    }
                } else {
                    setPage(0);
                }
            }
        }, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tab listeners are attached only between onResume and onPause, so taps are ignored while
        // the activity is paused.
        level1.setOnClickListener(null);
        level2.setOnClickListener(null);
        level3.setOnClickListener(null);
    }

    @Override
    public void onTaskCompleted(String service_type, String resultString, int requestCode) {


    }

    @Override
    public void onResume() {
        super.onResume();
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
    }

    /**
     * set view pager page
     *
     * @param i page index/number
     * @return always false.
     */
    public boolean setPage(int i) {

        // When the index differs from the current page, the pager also fires onPageSelected, which
        // refreshes the fragment and the swipe rules; the switch below styles the tabs.
        viewPager.setCurrentItem(i, true);
        switch (i) {

            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);

                UiHelper.applyTextColor(AddLead.this, R.color.color_button, level1TV);
                // The selected tab gets the tab background color and the other two get the
                // disabled color; only the selected tab's text color is set.
                level1.setBackground(getResources().getDrawable(R.color.color_tab_background));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                UiHelper.applyTextColor(AddLead.this, R.color.color_button, level2TV);
                level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_background));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                break;
            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                UiHelper.applyTextColor(AddLead.this, R.color.color_button, level3TV);
                level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_background));
                break;


        }
        return false;
    }

}
