package com.solvavel.e2e.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers shared by the screens: the tenant's theme, the footer's date and time, trimmed
 * field values, JSON to object, and the request body of the lead status update.
 */
public class AppUtils {

    /**
     * Name of the theme, as the tenant's settings send it (themeSettings.themeName), that
     * R.style.AppThemePurple stands for.
     */
    public static final String THEME_PURPLE = "purple";

    /**
     * Where login stores the tenant's theme name (default shared preferences).
     */
    public static final String APP_THEME = "APP_THEME";

    public static final String FOOTER_DATE_FORMAT = "dd MMM yyyy, hh:mm a";

    /**
     * Applies the tenant's theme to the activity. Call it before super.onCreate and setContentView.
     * With no theme stored yet the activity keeps the theme it has.
     */
    public static void getTheme(Activity activity) {
        if (isPurpleTheme(activity)) {
            activity.setTheme(R.style.AppThemePurple);
        }
    }

    /**
     * True when the theme stored at login is the purple one.
     */
    public static boolean isPurpleTheme(Context context) {
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString(APP_THEME, "");
        return THEME_PURPLE.equalsIgnoreCase(theme);
    }

    /**
     * Shows the current date and time in the screen's footer.
     */
    public static void setDateandTime(TextView footer, Context context) {
        SimpleDateFormat format = new SimpleDateFormat(FOOTER_DATE_FORMAT, context.getResources().getConfiguration().locale);
        footer.setText(format.format(new Date()));
    }

    public static String getTrimmedData(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static <T> T jsonToObject(String json, Class<T> type) {
        return GsonUtil.getGson().fromJson(json, type);
    }

    /**
     * Body of UPDATE_LEAD_STATUS that moves a lead of the given work flow to a new status.
     */
    public static String createJsonForUpdateLeadStatus(String applicationStatus, String leadId, String workFlowName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applicationStatus", applicationStatus);
            jsonObject.put("leadId", leadId);
            jsonObject.put("WorkFlowName", workFlowName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Body of UPDATE_LEAD_STATUS with the action taken on the lead: remarks, whom it is assigned to,
     * the next action and its date.
     */
    public static String createJsonForUpdateLeadStatus(String applicationStatus, String remarks, String assignTo,
                                                       String nextActionDate, String actionNeeded, String leadId,
                                                       String workFlowName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applicationStatus", applicationStatus);
            jsonObject.put("Remarks", remarks);
            jsonObject.put("assignTo", assignTo);
            jsonObject.put("nextActionDate", nextActionDate);
            jsonObject.put("actionNeeded", actionNeeded);
            jsonObject.put("leadId", leadId);
            jsonObject.put("WorkFlowName", workFlowName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
