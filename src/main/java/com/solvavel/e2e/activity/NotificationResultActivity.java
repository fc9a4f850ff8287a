/*
 * Shows one notification message passed in the launching intent. onCreate applies the theme,
 * inflates the layout and looks up the views, then writes the message into the body view, dims the
 * control bar buttons and wires the logo and dashboard listeners. The view lookups must come after
 * setContentView and before any step that touches the fields, since every later step dereferences
 * them.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class NotificationResultActivity extends Activity{

    /**
     * Used as the title of the offline alert shown from the logo listener.
     */
    public String TAG = "Notificatin result";

    /**
     * Null when the launching intent has no string extra under the notificationMessage key.
     */
    public  String notificationMessage;

    public Button backButton, saveButton, dashboardButton, cancelButton, nextButton;
    public ToggleButton logOut;
    public ImageView myBankLogo;


    public LinearLayout notificationContentLayout;
    public CustomTextView notificationHeading;
    public CustomTextView notificationTimeDate;
    public CustomTextView agentNameAndRole;
    public CustomTextView notificationBody;

    /**
     * Fills the view fields from the inflated layout. Each lookup returns null if the layout lacks
     * that id, so call this only after setContentView.
     */
    private void getAllUiElements() {

        backButton = (Button) this.findViewById(R.id.backbutton);
        saveButton = (Button) this.findViewById(R.id.savebtn);
        dashboardButton = (Button) this.findViewById(R.id.homebutton);
        cancelButton = (Button) this.findViewById(R.id.resetbtn);
        nextButton = (Button) this.findViewById(R.id.nextbtn);

        logOut = (ToggleButton) this.findViewById(R.id.loginbtn);
        myBankLogo = (ImageView)findViewById(R.id.mybanklogo);


        notificationHeading = (CustomTextView) this.findViewById(R.id.notification_heading);
        notificationTimeDate = (CustomTextView) this.findViewById(R.id.notification_timedate);
        agentNameAndRole = (CustomTextView) this.findViewById(R.id.notified_agent);
        notificationBody = (CustomTextView) this.findViewById(R.id.notification_body);
        notificationContentLayout = (LinearLayout) this.findViewById(R.id.notification_body_layout);
    }

    private void setActions() {

        // Dim the logo while pressed; on release open the website if online
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the view receiving the gesture, so the later
                // ACTION_UP reaches this listener. Other actions fall through to false and leave
                // the alpha as it was.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN : {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1.0f);

                        if (CommonHelper.isOnline(getApplicationContext())) {

                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.company.example/"));
                            startActivity(intent);

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }


                        return true;
                    }
                }

                return false;
            }
        });

        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext() , Home.class);
                // With false, moveTaskToBack moves the task only when this activity is its root.
                // Either way the activity is then finished before Home is started.
                NotificationResultActivity.this.moveTaskToBack(false);
                NotificationResultActivity.this.finish();
                startActivity(intent);
            }
        });


    }

    /**
     * Only lowers the opacity to half; it changes no enabled state or listener.
     */
    private void disableControlBarButtons() {
        backButton.setAlpha(0.5f);
        saveButton.setAlpha(0.5f);
        cancelButton.setAlpha(0.5f);
        nextButton.setAlpha(0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme setup runs before super.onCreate and setContentView so the inflated views pick up
        // the chosen style.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_description);

        notificationMessage = getIntent().getStringExtra("notificationMessage");



        getAllUiElements();

        notificationBody.setText(notificationMessage);
        disableControlBarButtons();
        setActions();


    }
}
