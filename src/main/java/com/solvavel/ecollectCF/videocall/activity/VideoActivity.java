package com.solvavel.ecollectCF.videocall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the video call screen. The real screen joined the room named in the invitation
 * link through the lender's video service, a host this build cannot reach. This one opens on the
 * call's details (room, account and the link the customer was sent), says that it is a stand-in,
 * and ends the call when "End call" is pressed.
 */
public class VideoActivity extends Activity {

    public static final String STAND_IN_NOTICE = "Video call stand-in: the video service is not available in this build.";

    public String link, roomName, accountNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            link = extras.getString("link");
            roomName = extras.getString("leadid");
            accountNumber = extras.getString("accountNumber");
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView notice = new TextView(this);
        notice.setText(STAND_IN_NOTICE);
        layout.addView(notice);

        TextView room = new TextView(this);
        room.setText("Room: " + roomName);
        layout.addView(room);

        TextView account = new TextView(this);
        account.setText("Account: " + accountNumber);
        layout.addView(account);

        TextView invitation = new TextView(this);
        invitation.setText("Link sent: " + link);
        layout.addView(invitation);

        Button endCall = new Button(this);
        endCall.setText("End call");
        endCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(endCall);

        setContentView(layout);
    }
}
