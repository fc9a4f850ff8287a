/*
 * Lists FAQs loaded from the server and lets the user search them, reset the list and open one in
 * FrequentlyAskedQuestionDetails. onCreateView binds an adapter to the initially empty list and
 * wires the listeners. When online, it then asks ServerAPIWrapper for the full list, passing this
 * fragment as the OnTaskCompleted callback. onTaskCompleted picks a branch by URL substring and
 * response code, decodes a JSON array into a fresh list and binds a new adapter to it. The
 * activity captured in onAttach is the context for every server call, alert and intent, and the
 * lifecycle delivers it before onCreateView.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.FrequentlyAskedQuestionAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class FrequentlyAskedQuestionFragment extends Fragment implements BundleConstants, OnTaskCompleted {

    public ToggleButton logOut;

    public Button backButton, saveButton,
            dashBoardButton, resetButton, forwardButton;

    public EditText mFrequentlyAskedQuestionSearchET;

    public ListView mFrequentlyAskedQuestionListView;

    /**
     * Starts empty so the list view has something to bind before the first reply. Successful
     * responses replace the object rather than fill it, which is why a new adapter is built each
     * time.
     */
    public List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList = new ArrayList<>();

    public FrequentlyAskedQuestionAdapter mFAQAdapter;

    /**
     * Assigned in initializeViews and handed to ServerAPIWrapper as the object that receives
     * onTaskCompleted.
     */
    public Fragment currentFragmentContext;

    public Activity activity;

    public ImageView back, myBankLogo;
    public CustomTextView toolbarText;
    public String TAG = "FAQ's";


    public static FrequentlyAskedQuestionFragment newInstance() {
        return new FrequentlyAskedQuestionFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frequently_asked_question_layout, container, false);
        // initializeViews must run first: it sets currentFragmentContext, which getViewFaqs below
        // needs as its callback target, and finds the list view that the next call binds.
        initializeViews(view);
        fillFrequentlyAskedQuestionListView();
        setEventListeners();
        boolean isOnline = E2EHelper.isOnline(activity);
        if (isOnline) {
            ServerAPIWrapper.getViewFaqs(activity,  currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                    "Need internet connection to complete this action.");
        }
        return view;
    }

    private void fillFrequentlyAskedQuestionListView() {
        // The adapter wraps whatever list object the field holds right now, so calling this after
        // the field is reassigned is what makes new data appear.
        mFAQAdapter = new FrequentlyAskedQuestionAdapter(activity, mFrequentlyAskedQuestionList);
        mFrequentlyAskedQuestionListView.setAdapter(mFAQAdapter);
    }

    @Override
    public void onTaskCompleted(String url, String response, int responseCode) {
        // An unauthorised reply is handled before the URL is inspected, so it applies to all three
        // requests.
        if (responseCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            // Matching uses contains, so a URL that contains more than one constant goes to
            // whichever branch is tested first in this order.
            if (url.contains(E2EConstants.GET_VIEW_FAQS)) {

                // A code of 0 is read as no connection being made at all.
                if (responseCode == 0) {
                    UiHelper.showAlert(this, activity, "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {
                    mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    // For example, a reply holding a three-element JSON array becomes a new list
                    // of three items in the same order.
                    FrequentlyAskedQuestionPojo[] frequentlyAskedQuestionPojos = (FrequentlyAskedQuestionPojo[]) UiHelper.jsonToJava(response, FrequentlyAskedQuestionPojo[].class);

                    for (FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojo : frequentlyAskedQuestionPojos) {
                        mFrequentlyAskedQuestionList.add(frequentlyAskedQuestionPojo);
                    }
                    fillFrequentlyAskedQuestionListView();
                } else {
                    // Every code other than 0, 200, 201 or 401 lands here with its number shown in
                    // the message.
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                            UiHelper.concat("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            } else if (url.contains(E2EConstants.GET_VIEW_FAQS_BY_ID)) {

                if (responseCode == 0) {
                    UiHelper.showAlert(this, activity, "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                            UiHelper.concat("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            } else if (url.contains(E2EConstants.POST_SEARCH_FAQS)) {

                if (responseCode == 0) {
                    UiHelper.showAlert(this, activity, "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {

                    // The search reply is parsed the same way as the full list and replaces it, so
                    // the screen shows only the matches.
                    mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    FrequentlyAskedQuestionPojo[] frequentlyAskedQuestionPojos = (FrequentlyAskedQuestionPojo[]) UiHelper.jsonToJava(response, FrequentlyAskedQuestionPojo[].class);

                    for (FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojo : frequentlyAskedQuestionPojos) {
                        mFrequentlyAskedQuestionList.add(frequentlyAskedQuestionPojo);
                    }
                    // Reset search ListView
                    if (mFrequentlyAskedQuestionList != null && mFrequentlyAskedQuestionList.size() > 0) {
                        fillFrequentlyAskedQuestionListView();
                    } else {
                        fillFrequentlyAskedQuestionListView();
                        Toast.makeText(activity, "Sorry, No FAQs found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                            UiHelper.concat("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            }

        }
    }

    private void initializeViews(View view) {
        // Set first, so it is non-null by the time onCreateView sends the initial request.
        currentFragmentContext = this;
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);

        // The save button is given the search image and triggers the FAQ search.
        saveButton.setBackgroundResource(R.drawable.search);

        // Reset is drawn dimmed yet still has a listener. After its first release it stays at full
        // opacity, because that listener sets alpha to 1.0.
        forwardButton.setAlpha(0.6f);

        resetButton.setAlpha(0.6f);

        mFrequentlyAskedQuestionListView = (ListView) view.findViewById(R.id.frequentlyaskedquestionList);
        mFrequentlyAskedQuestionSearchET = (EditText) view.findViewById(R.id.searchFAQs);
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        getActivity();
        // This id comes from the R class of the com.solvavel.crop package, not this app's R.
        back = (ImageView) view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
        // The toolbar title comes from a string resource, so it follows the device locale.
        String changePass = getResources().getString(R.string.faqs);
        toolbarText.setText(changePass);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("rawtypes")
    private void setEventListeners() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the gesture routed here until ACTION_UP. The
                // logo handler mirrors the one in FrequentlyAskedQuestionDetails but uses the
                // attached activity as its context.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        boolean isOnline = CommonHelper.isOnline(activity);
                        if (isOnline) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;

                }
                return false;
            }
        });


        mFrequentlyAskedQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // getItemAtPosition goes through the adapter, so position indexes the list that is
                // currently bound.
                FrequentlyAskedQuestionPojo selectedfrequentlyAskedQuestionPojo = (FrequentlyAskedQuestionPojo) mFrequentlyAskedQuestionListView.getItemAtPosition(position);
                // The item travels as a JSON string because the details screen reads a string
                // extra under this exact key and decodes it back into the pojo.
                String selectedFrequentlyAskedQuestion = new Gson().toJson(selectedfrequentlyAskedQuestionPojo);
                Intent intent = new Intent(activity, FrequentlyAskedQuestionDetails.class);
                intent.putExtra("selectedFrequentlyAskedQuestion", selectedFrequentlyAskedQuestion);
                startActivity(intent);
            }
        });


        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(activity);
            }
        });


        backButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        return true;

                }
                return false;
            }
        });


        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0f);
                        // clear empties the list object the current adapter already holds, so the
                        // old results vanish even when offline. The full list is then fetched
                        // again only when a connection is reported.
                        mFrequentlyAskedQuestionSearchET.setText("");
                        mFrequentlyAskedQuestionList.clear();
                        fillFrequentlyAskedQuestionListView();
                        boolean isOnline = E2EHelper.isOnline(activity);
                        if (isOnline) {
                            ServerAPIWrapper.getViewFaqs(activity,  currentFragmentContext);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;

                }
                return false;
            }
        });

        // The save button, dressed as search, sends the typed text to the FAQ search.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveButton.setAlpha(1.0f);
                        // The typed text is trimmed, so "  loan " is sent as "loan", and an empty
                        // box sends an empty string. No connectivity check is made here; a failed
                        // connection comes back as code 0 in onTaskCompleted.
                        ServerAPIWrapper.postSearchFaqs(activity, mFrequentlyAskedQuestionSearchET.getText().toString().trim(), currentFragmentContext);
                        return true;

                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        // Home is started from the host activity without finishing it, so back
                        // returns to this screen.
                        Intent menuIntent = new Intent(activity, Home.class);
                        startActivity(menuIntent);
                        return true;

                }
                return false;
            }
        });


    }


}
