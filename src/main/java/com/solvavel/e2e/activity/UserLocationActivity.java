/*
 * Shows a list of users and puts a red marker for each one on a Google map. onCreate takes the
 * user list from the static SelectUserLocationActivity.userDetail, and initializeViews binds it to
 * UserDetailAdapter and requests the map asynchronously. onMapReady then stores the map and calls
 * setMarkers, so markers are added only once both the list and the map exist.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.adaptors.UserDetailAdapter;
import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class UserLocationActivity extends Activity implements OnMapReadyCallback {


    public GoogleMap mgoogleMap;
    public CameraUpdate cameraUpdate;
    public ListView userdetailListView;
    public String[] data = {"Sdf", "df"};
    public UserDetailAdapter adapter;
    public ToggleButton logOut;

    public MapFragment mapFragment;
    public CustomTextView toolbarText;

    public ArrayList<UserDetail> userDetails;
    public ImageView back;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        this.setTheme(R.style.AppThemePurple);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location);

        try {
            // If the cast throws, the trace is printed and userDetails stays null, which is then
            // handed to the adapter.
            userDetails = (ArrayList<UserDetail>) SelectUserLocationActivity.userDetail;
        } catch (Exception e) {
            e.printStackTrace();
        }

        initializeViews();
        setActionToViews();
    }

    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        mapFragment = (MapFragment) getFragmentManager().
                findFragmentById(R.id.map);
        adapter = new UserDetailAdapter(this, userDetails);

        userdetailListView = (ListView) findViewById(R.id.userdetail);
        userdetailListView.setAdapter(adapter);
        // getMapAsync returns at once; onMapReady is called later with the map, and that call
        // triggers marker placement.
        mapFragment.getMapAsync(this);
        // The back icon's id comes from the crop module's R class; tapping it runs onBackPressed,
        // which finishes this activity.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText= (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("User Location");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void setActionToViews() {
        logOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout(UserLocationActivity.this);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mgoogleMap = googleMap;
        setMarkers();
    }

    public void setMarkers() {
        // Each marker is centred on its point by the 0.5/0.5 anchor and titled with the user's
        // name.
        for (int i = 0; i < userDetails.size(); i++) {
            LatLng latlng = new LatLng(userDetails.get(i).getLatitude(), userDetails.get(i).getLongitude());
            mgoogleMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .title(userDetails.get(i).getUserName())
                    .anchor((float) 0.5, (float) 0.5)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

            // The camera is animated for every user at zoom 18, and each new animation replaces
            // the one before it; with three users, the view ends centred on the third user's
            // location.
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 18);
            mgoogleMap.animateCamera(cameraUpdate);
        }

    }
}
