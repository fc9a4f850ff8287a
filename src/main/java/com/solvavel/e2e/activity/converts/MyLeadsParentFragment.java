/*
 * Hosts a two-page ViewPager of lead screens under two tab headers, level1 and level2, and keeps
 * each header's underline view, text colour and icon matched to the shown page. onCreateView
 * inflates the layout and binds views in initialize. setAdapter then builds MyLeadsAdapter over
 * the child fragment manager and picks the starting page from the host activity's intent extras.
 * Pages change through header taps (only while resumed), swipes reported to the page listener, the
 * public setPage overloads, and setUserVisibleHint, which returns to page 0. onAttach must run
 * first, because setAdapter uses the activity cast there.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.adapters.MyLeadsAdapter;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class MyLeadsParentFragment extends Fragment implements View.OnClickListener {
    public ViewPager viewPager;
    public LinearLayout layout_1, layout_2;
    public CustomTextView textSearch, textRecent;
    public View view1, view2;
    public MyLeadsAdapter adapter;
    /**
     * Host activity, cast in onAttach; setAdapter reads its intent, and setUserVisibleHint acts
     * only once it is set.
     */
    public Activity activity;
    public Fragment currentFragmentContext;

    public MyLeadsParentFragment() {
    }

    public static MyLeadsParentFragment newInstance() {
        MyLeadsParentFragment fragment = new MyLeadsParentFragment();
        return fragment;
    }

    /**
     * Must run before setAdapter and any setPage call, since both use the fields bound here.
     */
    private void initialize(View view) {
        currentFragmentContext = this;
        layout_1 = view.findViewById(R.id.level1);
        layout_2 = view.findViewById(R.id.level2);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        viewPager = view.findViewById(R.id.viewpager);
        textSearch = view.findViewById(R.id.txtSearch);
        textRecent = view.findViewById(R.id.txtRecent);
    }

    /**
     * The first argument goes to view1 and the second to view2; setPage always passes one VISIBLE
     * and one GONE, so exactly one underline shows.
     */
    private void manageVisibilty(int v1, int v2) {
        view1.setVisibility(v1);
        view2.setVisibility(v2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    private void setAdapter() {
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        adapter = new MyLeadsAdapter(getChildFragmentManager(), activity);
        viewPager.setAdapter(adapter);

        // subPage wins over page, but it is read only when page is also present. For example,
        // page=0 with subPage=1 opens page 1, while subPage=1 alone opens page 0; no extras or no
        // intent also gives page 0.
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                if (activity.getIntent().hasExtra("subPage")) {
                    setPage(activity.getIntent().getIntExtra("subPage", 0));
                } else {
                    setPage(activity.getIntent().getIntExtra("page", 0));
                }
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // Added after the starting page is set, so the initial styling comes from setPage itself;
        // this listener restyles the headers when the page changes later, including on swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Same styling as setPage: the selected header gets color_button and an orange
                // icon, the other gets text_level_color and the plain icon; positions other than 0
                // and 1 leave the headers as they were.
                switch (i) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.color_button, textSearch);
                        UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.text_level_color, textRecent);
                        textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search, 0, 0, 0);
                        textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, 0, 0);
                        break;

                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.color_button, textRecent);
                        UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.text_level_color, textSearch);
                        textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                        textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people, 0, 0, 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_leads_new, container, false);
        initialize(view);
        setAdapter();
        return view;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
    }

    /**
     * Runs for every hint, true or false, and goes back to page 0 once attached; any exception is
     * printed and swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (activity != null) {
                setPage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always moves to page 1, whatever string is passed.
     */
    public void setPage(String isDoneSearch) {
        setPage(1);
    }

    public void setPage(int page) {
        // Animates the pager first, then styles the headers; a page other than 0 or 1 moves the
        // pager without restyling.
        viewPager.setCurrentItem(page, true);
        switch (page) {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE);
                UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.text_level_color, textRecent);
                UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.color_button, textSearch);
                textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search, 0, 0, 0);
                textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, 0, 0);

                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE);
                UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.color_button, textRecent);
                UiHelper.applyTextColor(MyLeadsParentFragment.this, R.color.text_level_color, textSearch);
                textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people, 0, 0, 0);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Click handling is live only between onResume and onPause, so taps while paused do
        // nothing.
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        layout_1.setOnClickListener(null);
        layout_2.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // level1 maps to page 0 and level2 to page 1; any other id is ignored.
        switch (v.getId()) {
            case R.id.level1:
                setPage(0);
                break;

            case R.id.level2:
                setPage(1);
                break;
        }
    }
}
