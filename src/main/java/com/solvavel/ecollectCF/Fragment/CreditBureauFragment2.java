/*
 * Shows a credit-bureau screen built from the credit_list2 layout and fills its customer-name text
 * with the name read from the account-details JSON saved in the "AccountDetailsPref" shared
 * preferences. onAttach stores the host as an Activity, and onCreateView later uses it to reach
 * those preferences, so the host must be an Activity and attachment must come before view
 * creation. A touch on the back image opens CreditBureauDetailsActivity.
 */
package com.solvavel.ecollectCF.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvavel.ecollectCF.activity.CreditBureauDetailsActivity;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class CreditBureauFragment2
  extends Fragment
  implements View.OnTouchListener
{
  public Activity activity;
  public ImageView backButton;
  public TextView customerName;
  public Fragment currentFragmentContext;
  
  private void init(View view)
  {
    this.currentFragmentContext = this;
    this.customerName = ((TextView)view.findViewById(R.id.collectornametextview1));
    this.backButton = ((ImageView)view.findViewById(R.id.backImage));
    this.backButton.setOnTouchListener(this);
  }
  
  public static CreditBureauFragment2 newInstance()
  {
    return new CreditBureauFragment2();
  }
  
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is attached to a context that is not an
    // Activity.
    this.activity = ((Activity)context);
  }
  
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // Passing false lets the fragment manager add the view to the container later instead of the
    // inflater doing it now.
    View view = inflater.inflate(R.layout.credit_list2, container, false);
    init(view);
    // The whole AccountDetails object is stored as one JSON string under "accountDetails" and is
    // parsed again on every view creation.
    AccountDetails details = (AccountDetails)UiHelper.fromJson(this.activity.getSharedPreferences("AccountDetailsPref", Context.MODE_PRIVATE).getString("accountDetails", ""), AccountDetails.class);
    this.customerName.setText(details.getCustomerName());
    return view;
  }
  
  public void onResume()
  {
    super.onResume();
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    if (view.getId() == R.id.backImage) {
      startActivity(new Intent(this.activity, CreditBureauDetailsActivity.class));
    }
    // The navigation ignores the event's action, so it runs for every touch event delivered here,
    // not only on release.
    return false;
  }
}
