package com.solvavel.e2e.activity.converts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.MyLeadLevel1Fragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

/**
 * Three-level screen of one of my leads, laid out like MyQueue: a CustomViewPager holds the
 * level 1, 2 and 3 fragments, view1 to view3 mark the selected level, and that level's label takes
 * the highlighted colour. Swiping is off; the level fragments move between pages with setPage.
 */
public class MyLeads extends FragmentActivity {
    public LinearLayout level1, level2, level3;
    public View view1, view2, view3;
    public CustomTextView level1txt, level2txt, level3txt;
    public ImageView back;
    public CustomViewPager viewPager;
    public MyLeadsLevelAdapter adapter;
    public CustomTextView toolbarText, footerTV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myqueue_new);
        init();
        adapter = new MyLeadsLevelAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);

        // The "page" extra picks the starting level, defaulting to 0.
        if (getIntent() != null && getIntent().hasExtra("page")) {
            setPage(getIntent().getIntExtra("page", 0));
        } else {
            setPage(0);
        }

        // As in MyQueue, a level page fills its form when it is selected; levels 1 and 3 fill
        // theirs when created, the level 2 form only through updateView.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i == 1) {
                    ((MyLeadLevel2Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()))
                            .updateView();
                }
            }
        });
        // The starting page was set before the listener above was attached, so a start on level 2
        // fills that form once the pager has created its page.
        if (viewPager.getCurrentItem() == 1) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    ((MyLeadLevel2Fragment) viewPager.getAdapter().instantiateItem(viewPager, 1)).updateView();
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
        back = findViewById(com.solvavel.crop.R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("My Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        footerTV = findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, this);
    }

    /**
     * The cast holds only while the current page is level 3, position 2.
     */
    public MyLeadLevel3Fragment getRunningInstanceOfLevel3Fragment() {
        return ((MyLeadLevel3Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem()));
    }

    /**
     * Shows the page and styles its indicator and label. Values outside 0 to 2 change no styling.
     */
    public void setPage(int page) {
        viewPager.setCurrentItem(page, true);
        switch (page) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                UiHelper.applyTextColor(MyLeads.this, R.color.color_button, level1txt);
                UiHelper.applyTextColor(MyLeads.this, R.color.text_level_color, level2txt);
                UiHelper.applyTextColor(MyLeads.this, R.color.text_level_color, level3txt);
                break;

            case 1:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                UiHelper.applyTextColor(MyLeads.this, R.color.color_button, level2txt);
                UiHelper.applyTextColor(MyLeads.this, R.color.text_level_color, level3txt);
                UiHelper.applyTextColor(MyLeads.this, R.color.text_level_color, level1txt);
                break;

            case 2:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                UiHelper.applyTextColor(MyLeads.this, R.color.color_button, level3txt);
                UiHelper.applyTextColor(MyLeads.this, R.color.text_level_color, level2txt);
                UiHelper.applyTextColor(MyLeads.this, R.color.text_level_color, level1txt);
                break;
        }
    }

    /**
     * The three levels of a lead, in page order.
     */
    public static class MyLeadsLevelAdapter extends FragmentPagerAdapter {
        public Context context;

        public MyLeadsLevelAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyLeadLevel1Fragment.newInstance();
                case 1:
                    return new MyLeadLevel2Fragment();
                case 2:
                    return MyLeadLevel3Fragment.newInstance();
                default:
                    return MyLeadLevel1Fragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
