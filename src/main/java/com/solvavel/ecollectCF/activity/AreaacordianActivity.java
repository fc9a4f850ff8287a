/*
 * Shows a list of areas as an expandable list, where each area opens to its branch records, and
 * the data is built in code by fillDataInAdapter. onCreate sets the theme and layout, publishes a
 * shared exit handler, looks up the views, fills the adapter and then attaches the listeners.
 * Later steps depend on this order because they read fields that earlier steps set. The adapter
 * and list view are static, so the anonymous listeners reach them through the class, and the
 * expand listener keeps one group open at a time. Pause and resume start the shared
 * EcollectHelper.COUNTER_CLASS, and every user interaction restarts it.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.AreaacordianAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.UiHelper;

public class AreaacordianActivity
  extends Activity
{
  /**
   * This field is shared by all instances. fillDataInAdapter sets it, and the group and child
   * click toasts read it.
   */
  public static AreaacordianAdapter adapter = null;
  /**
   * This handler is shared through the class, and a message whose what is 0 finishes the activity
   * that published it.
   */
  public static Handler exitHandler = null;
  /**
   * This is the instance's own handler, kept so that onDestroy can give it to
   * CommonHelper.releaseExitHandler together with the shared field.
   */
  private Handler ownExitHandler;
  /**
   * This field is static and is assigned in initializeAllViews, which must run before
   * fillDataInAdapter and clickListener dereference it.
   */
  public static ExpandableListView expandableListView;
  public final String TAG = "BranchdetailsActivity";
  public Button backBtn;
  public Button homeBtn;
  public ToggleButton logOut;
  public ImageView myBankLogo;
  public Button nextBtn;
  public Button resetBtn;
  public Button saveBtn;
  
  /**
   * This method must run after initializeAllViews because it dereferences every view field. The
   * click toasts also need the adapter that fillDataInAdapter sets.
   */
  private void clickListener()
  {
    this.myBankLogo.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View view, MotionEvent event)
      {
        // Returning true on ACTION_DOWN keeps the rest of the
        // gesture coming here; press dims to 0.6 and release restores full opacity.
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN: 
          AreaacordianActivity.this.myBankLogo.setAlpha(0.6F);
          return true;
        case MotionEvent.ACTION_UP: 
          AreaacordianActivity.this.myBankLogo.setAlpha(1.0F);
          // When the device is offline no browser is opened, and a custom alert says that an
          // internet connection is needed.
          if (CommonHelper.isOnline(AreaacordianActivity.this.getApplicationContext()))
          {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
            AreaacordianActivity.this.startActivity(intent);
            return true;
          }
          CommonHelper.showCustomAlert(AreaacordianActivity.this.getApplicationContext(), AreaacordianActivity.this.getLayoutInflater(), "BranchdetailsActivity", "Need internet connection to complete this action.");
          return true;
        default: 
          return false;
        }
      }
    });
    this.logOut.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        CommonHelper.logout(AreaacordianActivity.this);
      }
    });
    this.homeBtn.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View view, MotionEvent event)
      {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN: 
          AreaacordianActivity.this.homeBtn.setAlpha(0.6F);
          return true;
        case MotionEvent.ACTION_UP: 
          AreaacordianActivity.this.homeBtn.setAlpha(1.0F);
          Intent intent = new Intent(AreaacordianActivity.this, Home.class);
          AreaacordianActivity.this.startActivity(intent);
          // With false, the task moves to the back only if this activity is the root of its task.
          // finish then removes this screen in either case.
          AreaacordianActivity.this.moveTaskToBack(false);
          AreaacordianActivity.this.finish();
          return true;
        default: 
          return false;
        }
      }
    });
    this.backBtn.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View view, MotionEvent event)
      {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN: 
          AreaacordianActivity.this.backBtn.setAlpha(0.6F);
          return true;
        case MotionEvent.ACTION_UP: 
          AreaacordianActivity.this.backBtn.setAlpha(1.0F);
          // A release on this button follows the same back path as the hardware back key handled
          // in onKeyDown.
          AreaacordianActivity.this.onBackPressed();
          return true;
        default: 
          return false;
        }
      }
    });
    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
    {
      public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
      {
        // Returning false keeps the default expand and collapse.
        Toast.makeText(AreaacordianActivity.this, UiHelper.newStringBuilder("You clicked : ").append(AreaacordianActivity.adapter.getGroup(groupPosition)).toString(), Toast.LENGTH_SHORT).show();
        return false;
      }
    });
    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
    {
      // The value -1 means no group has been expanded yet. For example, expanding group 2 while
      // group 0 is open collapses 0 and records 2, and expanding group 2 again skips the collapse.
      int previousGroup = -1;
      
      public void onGroupExpand(int groupPosition)
      {
        if (groupPosition != this.previousGroup) {
          AreaacordianActivity.expandableListView.collapseGroup(this.previousGroup);
        }
        this.previousGroup = groupPosition;
      }
    });
    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
    {
      public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
      {
        // The toast shows the child object that the adapter returns for the tapped group and
        // child. Returning false leaves the event to the list's default handling.
        Toast.makeText(AreaacordianActivity.this, UiHelper.newStringBuilder("You clicked : ").append(AreaacordianActivity.adapter.getChild(groupPosition, childPosition)).toString(), Toast.LENGTH_SHORT).show();
        return false;
      }
    });
  }
  
  /**
   * Builds a fixed dataset in code. It has four area names and a map from each name to a branch
   * list, and every list holds one entry except the second, which holds two.
   */
  private void fillDataInAdapter()
  {
    try
    {
      ArrayList<String> areaNames = new ArrayList();
      ArrayList<BranchDetails> sortedbranchdetails = new ArrayList();
      ArrayList<BranchDetails> sortedbranchdetails1 = new ArrayList();
      ArrayList<BranchDetails> sortedbranchdetails3 = new ArrayList();
      ArrayList<BranchDetails> sortedbranchdetails4 = new ArrayList();
      HashMap<String, List<BranchDetails>> branchdetails1 = new HashMap();
      areaNames.add("Amruthahalli");
      areaNames.add("B G Road ");
      areaNames.add("Banshankari ");
      areaNames.add("Hebbal");
      BranchDetails branchdetails5 = new BranchDetails();
      branchdetails5.setBranchName("BANASHANKARI");
      branchdetails5.setAddress("12, Sample Main Road, Example Layout, Example City-000000 ");
      branchdetails5.setPhonenumber("456975454");
      branchdetails5.setFax("080-00000000");
      sortedbranchdetails.add(branchdetails5);
      branchdetails5 = new BranchDetails();
      branchdetails5.setBranchName("BANASHANKARI");
      branchdetails5.setAddress("12, Sample Main Road, Example Layout, Example City-000000 ");
      branchdetails5.setPhonenumber("11111111");
      branchdetails5.setFax("080-00000000");
      BranchDetails branchdetails6 = new BranchDetails();
      branchdetails6.setBranchName("BANASHANKARI");
      branchdetails6.setAddress("12, Sample Main Road, Example Layout, Example City-000000 ");
      branchdetails6.setPhonenumber("11111111");
      branchdetails6.setFax("080-00000000");
      sortedbranchdetails1.add(branchdetails5);
      sortedbranchdetails1.add(branchdetails6);
      branchdetails5 = new BranchDetails();
      branchdetails5.setBranchName("BANASHANKARI");
      branchdetails5.setAddress("12, Sample Main Road, Example Layout, Example City-000000 ");
      branchdetails5.setPhonenumber("11111111");
      branchdetails5.setFax("080-00000000");
      sortedbranchdetails3.add(branchdetails5);
      branchdetails5 = new BranchDetails();
      branchdetails5.setBranchName("BANASHANKARIA");
      branchdetails5.setAddress("12, Sample Main Road, Example Layout, Example City-000000 ");
      branchdetails5.setPhonenumber("4562256");
      branchdetails5.setFax("08016");
      branchdetails5.setBranchName("BANASHANKARIA");
      branchdetails5.setAddress("12, Sample Main Road, Example Layout, Example City-000000 ");
      branchdetails5.setPhonenumber("4562256");
      branchdetails5.setFax("08016");
      sortedbranchdetails4.add(branchdetails5);
      // The map keys are the exact area-name strings, including trailing spaces, so any lookup by
      // name must match them character for character.
      branchdetails1.put(areaNames.get(0), sortedbranchdetails);
      branchdetails1.put(areaNames.get(1), sortedbranchdetails1);
      branchdetails1.put(areaNames.get(2), sortedbranchdetails3);
      branchdetails1.put(areaNames.get(3), sortedbranchdetails4);
      // The adapter receives both the ordered name list and the map, and the list shows the result
      // only after setAdapter.
      adapter = new AreaacordianAdapter(this, areaNames, branchdetails1);
      expandableListView.setAdapter(adapter);
      return;
    }
    catch (Exception e) {}
  }
  
  private void initializeAllViews()
  {
    this.logOut = ((ToggleButton)findViewById(R.id.issuereceiptlogout));
    this.backBtn = ((Button)findViewById(R.id.backbutton));
    this.homeBtn = ((Button)findViewById(R.id.homebutton));
    this.nextBtn = ((Button)findViewById(R.id.nextbtn));
    this.saveBtn = ((Button)findViewById(R.id.savebtn));
    this.resetBtn = ((Button)findViewById(R.id.resetbtn));
    expandableListView = (ExpandableListView)findViewById(R.id.areaacordianlist);
    // Passing null removes the default expand arrow from group rows.
    expandableListView.setGroupIndicator(null);
    this.myBankLogo = ((ImageView)findViewById(R.id.mybanklogo));
    // These three buttons are dimmed to half opacity, and no listeners are attached to them
    // anywhere in this class.
    this.nextBtn.setAlpha(0.5F);
    this.resetBtn.setAlpha(0.5F);
    this.saveBtn.setAlpha(0.5F);
  }
  
  @SuppressLint({"HandlerLeak"})
  public void onCreate(Bundle savedInstanceState)
  {
    // The fixed purple style is applied right after this call, so it overrides any theme the call
    // sets.
    AppUtils.getTheme(this);
    setTheme(R.style.AppThemePurple);
    // The no-title feature and the theme must precede setContentView, and requesting
    // a feature afterwards throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.areaacordianopenlistmain);
    super.onCreate(savedInstanceState);
    // A VmPolicy built with no options enables no checks, and it replaces any VM policy set
    // earlier in the process.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    // The same handler object is stored in both the static field and the instance field.
    exitHandler = ownExitHandler = new Handler()
    {
      public void handleMessage(Message message)
      {
        super.handleMessage(message);
        if (message.what == 0) {
          AreaacordianActivity.this.finish();
        }
      }
    };
    initializeAllViews();
    // fillDataInAdapter already catches its own exceptions. This outer catch also ensures that a
    // failure there cannot skip clickListener.
    try
    {
      fillDataInAdapter();
    }
    catch (Exception e) {}
    clickListener();
  }

  @Override
  public void onDestroy()
  {
    // The shared field takes whatever CommonHelper.releaseExitHandler returns for this instance's
    // handler and the current shared one.
    exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
    super.onDestroy();
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The back key is consumed after onBackPressed.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      onBackPressed();
      // Returning true stops the key from reaching the default handling, which would otherwise
      // call onBackPressed a second time.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onPause()
  {
    super.onPause();
    // Started on both pause and resume, and restarted in onUserInteraction.
    EcollectHelper.COUNTER_CLASS.start();
  }
  
  public void onResume()
  {
    super.onResume();
    // Starting the counter here as well as in onPause means it runs whether the screen is being
    // shown or hidden.
    EcollectHelper.COUNTER_CLASS.start();
  }
  
  public void onStop()
  {
    super.onStop();
  }
  
  public void onUserInteraction()
  {
    // Every touch, key or trackball event dispatched to this activity restarts it.
    EcollectHelper.COUNTER_CLASS.cancel();
    // Cancelling before starting resets the counter so that it counts again from the beginning
    // after each interaction.
    EcollectHelper.COUNTER_CLASS.start();
  }
}
