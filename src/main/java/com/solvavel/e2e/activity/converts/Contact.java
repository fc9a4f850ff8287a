/*
 * Shows three child pages supplied by ContactAdapter in a view pager, with three tab layouts and
 * an indicator view under each. onAttach stores the host activity, which onCreateView uses to
 * build the adapter and to pick the first page from the host's "page" extra. onPageSelected
 * restyles the three tab texts and icons, while setPage only moves the pager and the indicators.
 * Every tab can be reached freely by tap; nothing gates navigation.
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
import com.solvavel.e2e.activity.converts.adapters.ContactAdapter;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class Contact extends Fragment implements View.OnClickListener {


    public Activity activity;
    public LinearLayout layout_1, layout_2, layout_3;
    public CustomTextView txtaddNew, txtSearch, txtRecent;
    public View view1, view2, view3;
    public ViewPager viewPager;
    public ContactAdapter adapter;
    public Fragment currentFragmentContext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initialize must run before setAdapter, which uses viewPager and the indicator views it
        // looks up.
        View view = inflater.inflate(R.layout.contacts_new, container, false);
        initialize(view);
        setAdapter();

        return view;
    }

    private void initialize(View v) {
        currentFragmentContext = this;
        layout_1 = (LinearLayout) v.findViewById(R.id.level1);
        layout_2 = (LinearLayout) v.findViewById(R.id.level2);
        layout_3 = (LinearLayout) v.findViewById(R.id.level3);
        txtaddNew = (CustomTextView) v.findViewById(R.id.text_addNew);
        txtSearch = (CustomTextView) v.findViewById(R.id.text_search);
        txtRecent = (CustomTextView) v.findViewById(R.id.text_recent);
        view1 = v.findViewById(R.id.view1);
        view2 = v.findViewById(R.id.view2);
        view3 = v.findViewById(R.id.view3);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
    }

    private void manageVisibilty(int value1, int value2, int value3) {
        view1.setVisibility(value1);
        view2.setVisibility(value2);
        view3.setVisibility(value3);
    }

    /**
     * Creates the fragment with no arguments Bundle.
     */
    public static Contact newInstance() {
        Contact contactall = new Contact();
        return contactall;
    }

    private void setAdapter() {

        // The child fragment manager is used because the pages are nested in this fragment;
        // activity is non-null here because onAttach runs before onCreateView.
        adapter = new ContactAdapter(getChildFragmentManager(), activity);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page in memory once it has been created.
        viewPager.setOffscreenPageLimit(3);
        // This first setPage runs before the page change listener is added, so it moves the pager
        // and the indicators but does not restyle the tab texts or icons. For example, a "page"
        // extra of 1 shows the second indicator.
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                setPage(activity.getIntent().getIntExtra("page", 0));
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

                // Each case highlights one tab: button color and the orange icon on the selected
                // tab, text_level_color and the plain icons on the other two.
                switch (i) {

                    case 0:

                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        UiHelper.applyTextColor(Contact.this, R.color.color_button, txtaddNew);
                        UiHelper.applyTextColor(Contact.this, R.color.text_level_color, txtSearch);
                        UiHelper.applyTextColor(Contact.this, R.color.text_level_color, txtRecent);
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_person, 0, 0, 0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, 0, 0);
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        UiHelper.applyTextColor(Contact.this, R.color.text_level_color, txtaddNew);
                        UiHelper.applyTextColor(Contact.this, R.color.color_button, txtSearch);
                        UiHelper.applyTextColor(Contact.this, R.color.text_level_color, txtRecent);
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_add, 0, 0, 0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search, 0, 0, 0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, 0, 0);
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        UiHelper.applyTextColor(Contact.this, R.color.text_level_color, txtaddNew);
                        UiHelper.applyTextColor(Contact.this, R.color.text_level_color, txtSearch);
                        UiHelper.applyTextColor(Contact.this, R.color.color_button, txtRecent);
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_add, 0, 0, 0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people, 0, 0, 0);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Unlike in AddLead, all three tabs are reachable without any condition.
        switch (v.getId()) {

            case R.id.level1:
                setPage(0);
                break;
            case R.id.level2:
                setPage(1);
                break;
            case R.id.level3:
                setPage(2);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are attached only between onResume and onPause, so tab taps are ignored while
        // the fragment is paused.
        layout_1.setOnClickListener(null);
        layout_2.setOnClickListener(null);
        layout_3.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
        layout_3.setOnClickListener(this);
    }

    public void setPage(int i) {

        // Moving to a different index fires onPageSelected, which restyles the texts. The switch
        // only updates the indicators, so an index outside 0–2 changes none of them.
        viewPager.setCurrentItem(i, true);
        switch (i) {

            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                break;
            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                break;


        }
    }

    /**
     * LifeCycle Method Callback when some thing happen in tab viewpager; resets to the first page.
     *
     * @param isVisibleToUser Whether it is visible to user or not
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This callback can arrive before onAttach, so a null activity skips the reset. Any
        // exception from setPage, such as the view pager not yet existing, is printed and
        // swallowed.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (activity != null) {
                setPage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
