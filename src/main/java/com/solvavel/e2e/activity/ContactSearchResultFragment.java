/*
 * Shows a list of contact search results and turns taps on it into server requests, dialer, SMS
 * and map actions. On view creation the rows come from the static list shared with
 * SearchContactFragment; if that list is empty, a search is posted to the server. Server responses
 * return through onTaskCompleted, which routes them by URL to the search parser, the category
 * loader or the contact-detail handler. Both list paths copy contacts into mContactList and
 * rebuild the adapter. The adapter receives the fragment as its touch listener, so row icon
 * touches land in onTouch. onAttach must run before onCreateView because nearly every helper call
 * uses the stored activity.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class ContactSearchResultFragment extends Fragment implements
        BundleConstants, View.OnTouchListener, OnTaskCompleted {

    /**
     * Log tag; it is also passed to UiHelper.showErrorAlert when a search returns an unexpected
     * status.
     */
    public String TAG = "Contacts";

    public ListView mContactsListView;

    public LinearLayout headerListView;

    public Button backButton, resetButton, saveButton, forwardButton, addContactBtn, dashBoardButton;

    public ImageView myBankLogo;

    public ToggleButton logOut;

    /**
     * Adapter over mContactList; fillContactsListView replaces it on each call.
     */
    public ContactsAdapter mContactsAdapter;

    /**
     * Reference taken from SearchContactFragment.contactstaticList whenever the list is refreshed;
     * it is only read, never changed here.
     */
    public List<Contact> contactList;
    /**
     * Backing list of the adapter; onTouch indexes it by list position, so its order must match
     * the rows on screen.
     */
    public List<Contact> mContactList;
    public TextView noConatctsTV;
    public LinearLayout noContactsLayout;
    public CheckBox unhideContactsCheckBox;
    /**
     * Static sub-product list that loadCategoryData rebuilds and also hands to
     * EditContactActivity.subProList.
     */
    public static List<SubProduct> subProList = new ArrayList<SubProduct>();
    // Fragment
    public Fragment currentFragmentContext;
    /**
     * Host activity stored in onAttach; used as the Context for network calls, toasts, alerts and
     * intents.
     */
    public Activity activity;
    /**
     * Static insertion-ordered set shared across instances.
     */
    public static Set<Contact> hiddenContactList = new LinkedHashSet<Contact>();
    /**
     * Raw contact-detail response kept so it can be put into the EditContactActivity intent.
     */
    public String selectedContactJson;
    public CustomTextView footerTV;

    public ContactSearchResultFragment() {
        // Created here so the list exists before any callback or visibility change tries to clear
        // or fill it.
        mContactList = new ArrayList<Contact>();
    }

    /**
     * This method constructs new json object
     *
     * @return String
     */
    private String constructJsonObject() {
        // Each key is added once to a fresh object, so accumulate stores a plain string rather
        // than an array; the result is {"Mobile":"","Name":"",...} with all six fields empty.
        JSONObject jsonContact = new JSONObject();
        try {
            jsonContact.accumulate("Mobile", "");
            jsonContact.accumulate("Name", "");
            jsonContact.accumulate("ProductId", "");
            jsonContact.accumulate("SubProductId", "");
            jsonContact.accumulate("BranchId", "");
            jsonContact.accumulate("CampaignName", "");

        } catch (JSONException e) {
        }
        return jsonContact.toString();
    }

    /**
     * Method to fill data to Contacts ListView
     */
    @SuppressWarnings("deprecation")
    private void fillContactsListView() {
        // Dropping the old adapter means every call takes the first branch, building a new adapter
        // over mContactList and attaching it to the list view.
        mContactsAdapter = null;
        if (mContactsAdapter == null) {
            mContactsAdapter = new ContactsAdapter(activity, mContactList,
                    ContactSearchResultFragment.this);
            mContactsListView.setAdapter(mContactsAdapter);
        } else {
            mContactsAdapter.notifyDataSetChanged();
        }
        // The click listener is attached again on each fill; setting it replaces any earlier one.
        if (mContactsListView != null) {
            mContactsListView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // The clicked row is read from the list view rather than from
                            // mContactList, so it comes from the adapter's data.
                            Contact mContact = (Contact) mContactsListView
                                    .getItemAtPosition(position);
                            String strContactId = mContact.getId();

                            // Sub-product categories are requested only when the contact has a
                            // product id; both this request and the detail request below answer
                            // through onTaskCompleted.
                            if (!(mContact.getProductId().isEmpty())) {
                                ServerAPIWrapper.getCategoryItemByParentId(activity,
                                        mContact.getProductId(), currentFragmentContext);
                            }
                            ServerAPIWrapper.view_Contact(activity,
                                    strContactId, currentFragmentContext);
                        }
                    });
        }
    }

    /**
     * Method to initialize views
     *
     * @param rootView
     */
    private void initializeViews(View rootView) {
        // Must be set before any ServerAPIWrapper call, because that is where responses are
        // delivered.
        currentFragmentContext = this;
        logOut = (ToggleButton) rootView.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) rootView.findViewById(R.id.backbutton);
        saveButton = (Button) rootView.findViewById(R.id.savebtn);
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = (Button) rootView.findViewById(R.id.homebutton);
        resetButton = (Button) rootView.findViewById(R.id.resetbtn);
        forwardButton = (Button) rootView.findViewById(R.id.nextbtn);
        addContactBtn = (Button) rootView.findViewById(R.id.addcontactbtn);
        noContactsLayout = rootView.findViewById(R.id.noContactsLayout);
        unhideContactsCheckBox = rootView.findViewById(R.id.unhideContacts);
        // The forward button is dimmed to 60% opacity while the search button stays fully opaque.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(1.0f);

        myBankLogo = (ImageView) rootView.findViewById(R.id.mybanklogo);
        getActivity();
        mContactsListView = (ListView) rootView
                .findViewById(R.id.contactsListView_newScreen);
        headerListView = (LinearLayout) rootView
                .findViewById(R.id.headerListView_newscreen);
        footerTV = rootView.findViewById(R.id.footerTV);
        // Writes the current date and time into the footer text view.
        AppUtils.setDateandTime(footerTV,activity);
    }

    /**
     * Rebuilds the sub-product lists from a JSON array response; onTaskCompleted calls it only for
     * status 200 or 201.
     */
    private void loadCategoryData(String url, String response, int statusCode) {
        if (statusCode == 0) {
            UiHelper.showAlert(this, activity, "",
                    "Couldn't establish internet connection.");
        } else {
            if (statusCode == 200 || statusCode == 201) {
                SubProduct[] subProductList = (SubProduct[]) UiHelper.parseJson(response, SubProduct[].class);
                subProList = new ArrayList<SubProduct>();
                // When SearchContactFragment already has a list, it is cleared and refilled with
                // the server items only. When it is null, a new list is made that starts with a
                // "Select Loan Type" entry with empty id, followed by the server items. Example: 3
                // items give 3 entries in the first case and 4 in the second.
                if (SearchContactFragment.subProList != null) {
                    SearchContactFragment.subProList.clear();
                    SearchContactFragment.subProList.addAll(Arrays.asList(subProductList));

                    // EditContactActivity always gets the list without the leading placeholder, in
                    // both branches.
                    subProList.addAll(Arrays.asList(subProductList));
                    EditContactActivity.subProList = subProList;
                } else {
                    SubProduct selLoanTypeCat = new SubProduct();
                    selLoanTypeCat.setName("Select Loan Type");
                    selLoanTypeCat.setId("");
                    SearchContactFragment.subProList = new ArrayList<SubProduct>();
                    SearchContactFragment.subProList.add(selLoanTypeCat);
                    SearchContactFragment.subProList.addAll(Arrays.asList(subProductList));

                    subProList.addAll(Arrays.asList(subProductList));
                    EditContactActivity.subProList = subProList;
                }
            } else {
                CommonHelper.showCustomAlert(activity,
                        getActivity().getLayoutInflater(), "",
                        UiHelper.concat("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    public static ContactSearchResultFragment newInstance() {
        return new ContactSearchResultFragment();
    }

    /**
     * Parses a search response into Contact objects and shows them; status 0 means no connection.
     */
    private void postSearchContact(String url, String response, int statusCode) {
        if (statusCode == 0) {
            UiHelper.showAlert(this, activity, "", "Couldn't establish internet connection.");
        } else {
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson googleJSON = new Gson();
                    List<Contact> searchContactListLocal = new ArrayList<Contact>();
                    JSONArray postSearchContactJSONArray = new JSONArray(response);
                    // Each array element is converted to JSON text and mapped to Contact by Gson
                    // one at a time.
                    for (int l = 0; l < postSearchContactJSONArray.length(); l++) {
                        Contact contactItem = googleJSON.fromJson(postSearchContactJSONArray.get(l).toString(), Contact.class);
                        try {
                            // Contacts with an empty first name are skipped, and a null first name
                            // throws into the inner catch, so that contact is skipped too.
                            // Example: three results where one name is "" and one is null leave
                            // one contact.
                            if (contactItem != null && !contactItem.getFirstName().equals(""))
                                searchContactListLocal.add(contactItem);
                        } catch (Exception e) {
                        }
                    }
                    // Only a non-empty result replaces the shared static list and the visible
                    // rows; with no usable contacts the previous rows remain and only a toast is
                    // shown.
                    if (searchContactListLocal.size() > 0) {
                        SearchContactFragment.contactstaticList = searchContactListLocal;
                        mContactList.clear();
                        mContactList.addAll(searchContactListLocal);
                        fillContactsListView();
                    } else {
                        Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "Unable to read search results.", Toast.LENGTH_LONG).show();
                }
            } else {
                UiHelper.showErrorAlert("\n", statusCode, activity, getActivity().getLayoutInflater(), TAG);
            }
        }
    }

    /*
     * Sets actions to Views
     */
    private void setViewActions() {

        // Logout is wired through a click listener, unlike the other buttons, which use raw touch
        // events.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout action
                CommonHelper.logout(activity);
            }
        });
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Press dims the button to 0.6 and release restores it; other actions return false
                // so they are not consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        ((com.solvavel.e2e.activity.converts.Contact) getParentFragment())
                                .setPage(1);
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });

        // The reset button only shows press feedback; no further action is taken on release.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0f);
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        // Release opens Home and finishes the hosting activity, so back does not
                        // come back to this screen.
                        startActivity(new Intent(activity, Home.class));
                        getActivity().finish();
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Converts dp to px
     *
     * @param dp
     * @return int
     */
    public int convertDpToPixel(float dp) {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / 160f));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the fragment must be attached to an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_contact_result, container, false);
        initializeViews(rootView);
        setViewActions();
        // Rows already found by SearchContactFragment are shown directly; the server search with
        // empty fields is posted only when none exist, and its rows arrive later through
        // postSearchContact.
        contactList = SearchContactFragment.contactstaticList;
        if (contactList != null && contactList.size() > 0) {
            mContactList.clear();
            mContactList.addAll(contactList);
            fillContactsListView();

        } else {
            String jsonData = constructJsonObject();
            ServerAPIWrapper.postSearchContact(activity, jsonData, currentFragmentContext);

        }
        return rootView;
    }

    // Marks the lifecycle call as handled without running the default onResume
    @Override
    public void onResume() {
        super.onResume(); // androidx keeps mCalled private; its onResume() does only mCalled = true
    }


    /**
     * Handles the responses of the server calls
     */

    @Override
    public void onTaskCompleted(final String url, String response, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Failed category requests are dropped here without any message.
            if (statusCode == 200 || statusCode == 201)
                loadCategoryData(url, response, statusCode);

        } else if (url.contains(E2EConstants.VIEW_CONTACT)) {
            if (statusCode == 200 || statusCode == 201) {
                // The response is committed synchronously to the "prefsContactModule" preferences
                // before the edit screen starts; if saving throws, the method returns and the edit
                // screen is not opened.
                try {
                    selectedContactJson = response;
                    SharedPreferences p = activity.getSharedPreferences("prefsContactModule", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor e = p.edit();
                    e.putString("selectedContactFromList", response);
                    e.commit();
                } catch (Exception e1) {
                    return;
                }

                try {
                    // The same JSON is also passed as the "selectedContact" extra, so the edit
                    // screen can read it either from the intent or from preferences.
                    Intent intent = new Intent(activity, EditContactActivity.class);
                    intent.putExtra("selectedContact", selectedContactJson);
                    startActivity(intent);
                } catch (Exception e2) {

                }

            } else {
                UiHelper.logError("", statusCode);
            }
        } else if (url.contains(E2EConstants.POST_SEARCH_CONTACT)) {
            // Search responses of every status go to postSearchContact, which handles errors
            // itself.
            postSearchContact(url, response, statusCode);
        }
    }

    /*
     * Handles touches on the call, message and map icons of a contact row
     */

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release the parent may intercept touches again; on press, interception is blocked
            // below so the list does not take over the gesture on an icon.
            view.getParent().requestDisallowInterceptTouchEvent(false);
            // The row is resolved from the touched view's position in the list and then looked up
            // in mContactList, which relies on both having the same order.
            int position = mContactsListView.getPositionForView(view);
            if (position != ListView.INVALID_POSITION) {
                Contact selectedContact;
                selectedContact = mContactList.get(position);
                switch (view.getId()) {

                    case R.id.phoneImage:
                        if (selectedContact.getMobileNumber() != null) {
                            TelephonyManager telMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            int simState = telMgr.getSimState();
                            // Any SIM state except absent opens the dialer; it only pre-fills the
                            // number and does not place the call.
                            switch (simState) {
                                case (TelephonyManager.SIM_STATE_ABSENT): {
                                    Toast.makeText(activity, "Please insert the SIM", Toast.LENGTH_LONG).show();
                                    break;
                                }
                                default: {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // The number is trimmed and hyphens and plus signs are
                                    // removed. Example: " +12-345 " becomes "12345".
                                    intent.setData(Uri.parse("tel:" + selectedContact.getMobileNumber().toString().trim().replace("-", "").replace("+", "")));
                                    startActivity(intent);
                                    break;
                                }
                            }

                        } else
                            Toast.makeText(activity,
                                    "Contact details are not available",
                                    Toast.LENGTH_LONG).show();
                        break;
                    case R.id.temp_message:
                        if (selectedContact.getMobileNumber() != null) {
                            try {
                                TelephonyManager telMgr1 = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                                int simState1 = telMgr1.getSimState();
                                switch (simState1) {
                                    case (TelephonyManager.SIM_STATE_ABSENT): {
                                        Toast.makeText(activity, "Please insert the SIM", Toast.LENGTH_LONG).show();
                                        break;
                                    }
                                    default: {
                                        // SIM state is checked first; the text is then sent
                                        // directly through the default SmsManager, and any
                                        // exception from this block shows the failure toast.
                                        SmsManager smgr = SmsManager.getDefault();
                                        smgr.sendTextMessage(selectedContact.getMobileNumber(), null, "Message Body", null, null);
                                        Toast.makeText(activity, "SMS Sent!", Toast.LENGTH_LONG).show();
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(activity,
                                        "SMS failed, please try again later!",
                                        Toast.LENGTH_LONG).show();
                            }
                        } else
                            Toast.makeText(activity,
                                    "Contact details are not available",
                                    Toast.LENGTH_LONG).show();
                        break;
                    case R.id.temp_map:
                        // Set when at least one address part is present; only then is the map
                        // opened.
                        boolean value = false;
                        StringBuilder sb = new StringBuilder();
                        if (selectedContact.getAddressLine1() != null) {
                            sb.append(selectedContact.getAddressLine1() + ", ");
                            value = true;
                        }
                        if (selectedContact.getAddressLine2() != null) {
                            sb.append(selectedContact.getAddressLine2() + ", ");
                            value = true;
                        }
                        if (selectedContact.getCityName() != null) {
                            sb.append(selectedContact.getCityName() + ", ");
                            value = true;
                        }
                        if (selectedContact.getPinCode() != null) {
                            sb.append("-" + selectedContact.getPinCode());
                            value = true;
                        }
                        if (value == true) {
                            // The geo URI with coordinates 0,0 and an encoded q parameter asks a
                            // map app to search for the address text.
                            Uri uri = Uri.parse("geo:0,0?q="
                                    + Uri.encode(sb.toString()));
                            Intent mapIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    uri);
                            startActivity(mapIntent);

                        } else
                            Toast.makeText(activity,
                                    "Contact details are not available",
                                    Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }

            }
            // The release is also passed to the view's own handler, so its normal click and
            // pressed-state handling still runs.
            view.onTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            return false;
        }

        return true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this page becomes visible, rows are reloaded from the shared static list, so
        // results found on the search page show up without a new request.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            contactList = SearchContactFragment.contactstaticList;
            if (contactList != null && contactList.size() > 0) {
                // Before onCreateView has run, the list view is null and the refresh is skipped;
                // onCreateView then loads the same data.
                if (mContactList != null && mContactsListView != null) {
                    mContactList.clear();
                    mContactList.addAll(contactList);
                    fillContactsListView();
                }
            }
        }
    }

}
