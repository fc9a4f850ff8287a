/*
 * Shows a three-level queue screen: a CustomViewPager backed by MyQueueAdapter, with three tab
 * headers whose underline views and text colours follow the current page. onCreate applies the
 * theme, binds views in init, installs the adapter, picks the start page from the intent's "page"
 * extra, and then attaches a page listener. Each page selection restyles the headers and calls a
 * fill method on the fragment at that position, so positions 0, 1 and 2 must hold
 * MyQueueLevel1Fragment, MyQueueLevel2Fragment and MyQueueLevel3Fragment. setPage only does the
 * styling, which is why a start on level 2 posts a separate fill call.
 */
package com.solvavel.e2e.activity.converts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;
import com.solvavel.e2e.activity.converts.adapters.MyQueueAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class MyQueue extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {
    public LinearLayout level1, level2, level3;
    public View view1, view2, view3;
    public CustomTextView level1txt, level2txt, level3txt;
    public ImageView back;
    public CustomViewPager viewPager;
    public MyQueueAdapter adapter;
    /**
     * Drag-tracking flags, written only by the page listener in onCreate.
     */
    public boolean scrollStarted, checkDirection;
    public static final float thresholdOffset = 0.5f;
    public TabHost tabHost;
    public CustomTextView toolbarText, footerTV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both theme calls run before super.onCreate and setContentView, so the inflated layout
        // uses the theme; setTheme comes last, so AppThemePurple is the one applied.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myqueue_new);
        init();
        adapter = new MyQueueAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);

        // Only the "page" extra is read. For example, page=2 opens the third level, and a missing
        // intent or missing extra starts on index 0.
        if (getIntent() != null) {
            if (getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page", 0));
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The adapter's instantiateItem at the current position is cast to the fragment
                // class for that level; a different fragment at that position would throw
                // ClassCastException.
                switch (i) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        UiHelper.applyTextColor(MyQueue.this, R.color.color_button, level1txt);
                        UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level2txt);
                        UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level3txt);
                        ((MyQueueLevel1Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))
                                .setLevelOneView();
                        break;

                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        UiHelper.applyTextColor(MyQueue.this, R.color.color_button, level2txt);
                        UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level3txt);
                        UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level1txt);
                        ((MyQueueLevel2Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))
                                .setLevel2View();
                        break;

                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        UiHelper.applyTextColor(MyQueue.this, R.color.color_button, level3txt);
                        UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level2txt);
                        UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level1txt);
                        ((MyQueueLevel3Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))
                                .SetMyLeadLevel3View();
                        break;
                }
            }

            // A DRAGGING state with scrollStarted false sets both flags; any later state, such as
            // SETTLING or IDLE, or a repeated DRAGGING, clears scrollStarted but leaves
            // checkDirection unchanged.
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Marks the start of a drag gesture
                if (!scrollStarted && arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection = true;
                } else {
                    scrollStarted = false;
                }
            }
        });
        // The starting page was set before the listener above was attached, so a start on level 2
        // fills that form once the pager has created its page.
        if (viewPager.getCurrentItem() == 1) {
            // post defers the call until after the current layout pass, and it asks for index 1
            // directly instead of reading the current item.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    ((MyQueueLevel2Fragment) viewPager.getAdapter().instantiateItem(viewPager, 1)).setLevel2View();
                }
            });
        }
    }

    private void init() {
        level1 = findViewById(R.id.level1);
        level2 = findViewById(R.id.level2);
        level3 = findViewById(R.id.level3);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);

        level1txt = findViewById(R.id.level1TV);
        level2txt = findViewById(R.id.level2TV);
        level3txt = findViewById(R.id.level3TV);

        viewPager = findViewById(R.id.viewpager);
        // The back button id comes from the crop module's R class; a tap goes through
        // onBackPressed, the same as the system back key.
        back = findViewById(com.solvavel.crop.R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("My Queue");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        footerTV = findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, this);
    }

    @Override
    public void onTaskCompleted(String urlCode, String response, int responseCode) {

    }

    /**
     * Returns the fragment at the current pager position, so callers must be on index 2; on any
     * other level the cast throws ClassCastException.
     */
    public MyQueueLevel3Fragment getRunningInstanceOfLevel3Fragment() {
        return ((MyQueueLevel3Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()));
    }

    /**
     * Animates to the page and then restyles the three headers; unlike onPageSelected, it does not
     * call the fragments' fill methods, and indices outside 0 to 2 move the pager without
     * restyling. After onCreate, a call that changes the page also fires onPageSelected, which
     * repeats this styling and fills the fragment.
     */
    public void setPage(int page) {
        viewPager.setCurrentItem(page, true);
        switch (page) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                UiHelper.applyTextColor(MyQueue.this, R.color.color_button, level1txt);
                UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level2txt);
                UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level3txt);
                break;

            case 1:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                UiHelper.applyTextColor(MyQueue.this, R.color.color_button, level2txt);
                UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level3txt);
                UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level1txt);
                break;

            case 2:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                UiHelper.applyTextColor(MyQueue.this, R.color.color_button, level3txt);
                UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level2txt);
                UiHelper.applyTextColor(MyQueue.this, R.color.text_level_color, level1txt);
                break;
        }
    }


    public void enableLevel2() {
    }

    public void disableLevel2() {
    }

    public void enableLevel3() {
    }

    public void disableLevel3() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab click listeners are registered only while resumed and cleared in onPause; this
        // class's onClick takes no action, so pages change only through the intent and setPage.
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        level1.setOnClickListener(null);
        level2.setOnClickListener(null);
        level3.setOnClickListener(null);
    }
}
