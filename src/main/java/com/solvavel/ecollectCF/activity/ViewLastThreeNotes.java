/*
 * Shows a list of NotesPojo records handed over by the launching screen. onCreate reads the
 * account number and a Serializable notes list from the intent extras, binds the views, hands the
 * list to ViewLastThreeNotesAdapter, and then attaches the listeners, so binding must come first.
 * A static Handler lets other code finish the latest instance by sending a message with what 0.
 * Lifecycle callbacks and user interaction restart the shared EcollectHelper.COUNTER_CLASS. The
 * user leaves through the home button, the back button, the system back key or the logout toggle.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.ViewLastThreeNotesAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class ViewLastThreeNotes extends Activity {
    public final String TAG="ViewLastThreeFeedBackActivity";
    public Button homeBtn,
            backBtn,
            nextBtn,
            saveBtn,
            resetBtn;
    /**
     * Static, so it holds the handler of the latest live instance. A message with what 0 finishes it.
     */
    public static Handler exitHandler;
    /**
     * Kept apart from the static field because a later instance's onCreate may overwrite that
     * field. onDestroy passes both values to the helper.
     */
    private Handler ownExitHandler;
    public ListView notesListView;
    public ImageView myBankLogo;
    /**
     * Read from the extra keyed "AccountNumber"; it is null when the extras are missing or lack
     * that key.
     */
    public String accountNumber;
    public ToggleButton logOut;
    public final String NOTESLIST="notesResultsList",
            UPDATEFEEDBACK="updateFeedback",
            UPDATEFEEDBACKFROMDASHBOARDACTIVITY="UpdateFeedBackFromDashboardActivity",
            ACCOUNTNUMBERBACK="accountNumber",
            ACCOUNTDETAILSACTIVITY="AccountDetailsActivity";

    /**
     * The cast in onCreate is unchecked for the element type. A list holding other objects is
     * accepted there and fails only when an element is used as a NotesPojo.
     */
    public ArrayList<NotesPojo> notesList;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme runs before super.onCreate and setContentView, so the layout inflates with that
        // theme.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewlastthreenotes);
        // A VmPolicy built with no options enables no checks, so this replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        /***
         * Finish the activity if the counter class done counting
         * **/
        exitHandler=ownExitHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 0 finishes the activity; other messages fall to the base
                // Handler.handleMessage, which ignores them.
                if (msg.what==0){
                    finish();
                }
            }
        };

        try {
            Intent intent=getIntent();
            Bundle extra=intent.getExtras();
            // If the intent has no extras, getExtras returns null. The NullPointerException is
            // then caught, leaving both accountNumber and notesList null.
            accountNumber=extra.getString("AccountNumber");
            // A value that is not an ArrayList throws ClassCastException here, which the same
            // catch handles.
            notesList= (ArrayList<NotesPojo>) extra.getSerializable(NOTESLIST);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must come before the adapter and listener steps, which use the views bound here.
        initializeAllViews();
        try {
            fillDataInAdapter();
        } catch (Exception e) {

        }
        clickListener();
    }
    @Override
    public void onUserInteraction() {
        // Any interaction restarts the shared counter. onResume and onPause restart it, so it also
        // runs while the screen is hidden.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The helper gets this instance's handler and the current static value, which a newer
        // instance may have replaced. Its result becomes the new static value.
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the shared counter each time this screen returns to the foreground.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also started on leaving the foreground, so the counter keeps running while this screen
        // is hidden.
        EcollectHelper.COUNTER_CLASS.start();
    }
    private void fillDataInAdapter() {
        ViewLastThreeNotesAdapter viewLastThreeNotesAdapter = null;
        // notesList is null here when the extras could not be read. Any exception from building or
        // attaching the adapter is caught, and the list then has no adapter.
        try {
            viewLastThreeNotesAdapter = new ViewLastThreeNotesAdapter(this, notesList);
            notesListView.setAdapter(viewLastThreeNotesAdapter);
        }catch (Exception e){

        }
    }
    /*
          View Initializations
         */
    private void initializeAllViews() {
        logOut =  findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        notesListView= (ListView) findViewById(R.id.notesList);
        myBankLogo=findViewById(R.id.mybanklogo);
        // Dims the next, reset and save buttons to half opacity; this class attaches no listener
        // to them.
        nextBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
    }
    private void clickListener()
    {
        // Every touch listener below works the same way. ACTION_DOWN dims to 0.6 and returns true
        // so the gesture's ACTION_UP arrives; ACTION_UP restores full opacity and acts; any other
        // action returns false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // The ACTION_VIEW intent for EcollectConstants.MYBANK_URL is started only
                        // when CommonHelper.isOnline reports a connection; otherwise an alert
                        // appears.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent mpage = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(mpage);
                        }
                        else {
                            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout is delegated to CommonHelper with this activity as context.
                CommonHelper.logout(ViewLastThreeNotes.this);

            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        homeBtn.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha((float) 1);

                        Intent toHome = new Intent(ViewLastThreeNotes.this, Home.class);
                        startActivity(toHome);
                        // moveTaskToBack(false) sends the task behind others only when this
                        // activity is its root. finish then removes this screen either way.
                        moveTaskToBack(false);
                        finish();
                        return true;
                    default:
                        return false;
                }
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        backBtn.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha((float) 1);
                        // This class does not override onKeyDown or onBackPressed, so this button
                        // and the hardware back key both use the default onBackPressed, which
                        // finishes the activity.
                        onBackPressed();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
