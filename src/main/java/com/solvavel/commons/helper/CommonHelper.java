/*
 * Gathers static helpers used across screens: dialog and toast builders, date-string conversions,
 * file-name handling, keyboard and focus control, device and network checks, and the logout
 * sequence. Logout reads the login location and session token held in static fields of
 * LoginFragment and HomeFragment and sends them in an attendance call. It then tears down shared
 * state: upload data, the session timer, the printer handler and Bluetooth link, and stored
 * tokens. The one instance method, cropAARlogout, serves as the logout callback and does a shorter
 * token-and-upload reset. The date helpers print and swallow their exceptions and return null, so
 * callers must check the result.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.encollect_ugro.R;
import com.solvavel.myprinter.BluetoothPrinetrActivity;
import com.solvavel.myprinter.DrawerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class CommonHelper  implements LogoutCallBackInterface,Serializable {

    public static final String TAG="CommonHelper";
    public static int statusCode;
    public static final int CONNECTIONTIMEOUT = 120000;
    public static final String AUTHORIZATION = "Authorization";
    public Context context;

    public List<ContractPaymentDocuments> documentsFromLocalDB;
    public static final String IMAGE_FILE_KEY = "Image/jpg", PDF_FILE_KEY = "Document/pdf";
    public static final String CONTENT_TYPE = "content-type";
    public static List<File> listOfDocsToBeUploaded;


    /*Show default AlertDialog*/
    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        // Built with the app's dialog theme and not cancelable, so back or an outside tap does not
        // close it; only a "No" button is set here, and callers add the positive action on the
        // returned builder before showing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        return builder;
    }

    /*Parse a date string in "E MMM dd hh:mm:ss Z yyyy" format to java.util.Date*/
    public static Date sqlDateToJavaDate(String date) {
        Date dt = null;
        // HH is the 24-hour field; a value like "Mon Jan 05 13:04:05 +0530 2015" parses.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "E MMM dd HH:mm:ss Z yyyy");
        try {
            // E and MMM read day and month names in the device's default locale, so names like
            // "Mon" and "Jan" parse only under a locale that uses them; any mismatch throws here,
            // and dt stays null.
            dt = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dt;
    }

    /*Convert date yyyy-MM-dd'T'HH:mm:ss to String dd-MM-yyyy*/
    public static String dobDateToJavaDate(String date) {
        String dt = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parses the ISO-style input, then reformats only its date part: "1990-05-17T08:30:00"
            // gives "17-05-1990". Parse ignores text after the seconds, so a value with
            // milliseconds still converts.
            dt = sdf1.format(sdf2.parse(date)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Null on any failure, including a null or malformed input.
            dt = null;
        }
        return dt;
    }




    /*Build the logout attendance JSON*/
    public static String getAttendanceJSON(){
        // Each key is added once to a fresh object, so it holds a single string; the "" prefix
        // turns a null value into the text "null" rather than omitting the key.
        JSONObject json = new JSONObject();
        try{
            json.accumulate("LogOutLatitude", ""+ LoginFragment.latitude);
            json.accumulate("LogOutLongitude", ""+ LoginFragment.longitude);
            // LogOutTime carries only the current day from the device clock, in yyyy-MM-dd form.
            json.accumulate("LogOutTime",  ""+new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            // Needs a logged-in agent: a null HomeFragment.agentObj throws NullPointerException,
            // which the JSONException catch below does not handle.
            json.accumulate("SessionId",  ""+HomeFragment.agentObj.getAccess_token());
        }catch(JSONException e){
            e.printStackTrace();
        }

        return json.toString();
    }


    /*Getting ongoing file extension*/
    @SuppressLint("DefaultLocale")
    public static String getFileExtension(File file) {
        // Only the name is used, not the path, so dots in directory names do not count.
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf('.');
        String extension;

        // no extension for hidden-style names or a trailing dot
        if (lastIndexOf > 0 && lastIndexOf < name.length() - 1) {
            // Lower-cased, so "photo.JPG" gives "jpg"; for "archive.tar.gz" only the part after
            // the last dot, "gz", is returned.
            extension = name.substring(lastIndexOf + 1).toLowerCase();
        } else {
            // Also reached for names without any dot, where lastIndexOf is -1.
            extension = "";
        }

        return extension;
    }

    /*File name or path without its extension: "scan.jpg" gives "scan"; ".hidden" and names without
    a dot stay as they are.*/
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        // The dot must fall past the last slash plus one: "scan.jpg" has dot 4 > 0 and gives
        // "scan"; "dir/.hidden" has dot 4, not > 4, and stays; "a.b/file" has dot 1, not > 4, so a
        // dot in a folder name is never stripped.
        return dot > name.lastIndexOf('/') + 1 ? name.substring(0, dot) : name;
    }

    /*Hide keyboard from Activity*/
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            try {
                View currentFocus = activity.getCurrentFocus();

                // With nothing focused there is no window token to hide the keyboard from, so
                // nothing is done.
                if (currentFocus != null) {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Answers from the package manager's declared system features, without opening a camera; the
     * context must not be null.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static boolean isDeviceSupportCamera(Context mContext) {
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            // this device has a front camera
            return true;
        } else if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has any camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /*Release a screen's exit handler at destroy: its pending messages are dropped, and the value
    returned for the screen's static exitHandler is null while that still holds this screen's own.*/
    public static Handler releaseExitHandler(Handler own, Handler shared) {
        if (own != null) {
            // A null token removes every pending callback and message of this handler.
            own.removeCallbacksAndMessages(null);
        }
        // If another screen has since put its own handler in the shared slot, that one is kept:
        // own=A, shared=A gives null; own=A, shared=B gives B.
        return shared == own ? null : shared;
    }

    /*Check whether a network connection is available or being established.*/
    public static boolean isOnline(Context con) {
        try {
            ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; the resulting
            // NullPointerException is caught below and reported as offline.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            // Internet connection is not present
            return false;
        }
    }


    /*Perform logout from Activity*/
    public static void logout(Activity activity){

        // Steps run in order inside one try: if any step throws, the remaining ones are skipped,
        // but the token reset after the try still runs.
        try {
            /**
             * Make attendance API call
             */

            String data= getAttendanceJSON();
            // Sent first, while HomeFragment.agentObj still holds the access token that later
            // steps delete.
            ServerAPIWrapper.editAttendance(activity,HomeFragment.agentObj.getAccess_token(),data,null);

            SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("logoutStatus", true);

            // commit writes logoutStatus synchronously, before the activity is finished.
            editor.commit();

            // finish only schedules the close, so the later Toast and startActivity still run with
            // this activity as context.
            activity.finish();

            UploadDoc_Helper.clearAllStaticData();

            EcollectHelper.COUNTER_CLASS.cancel();

            // The printer handler is detached from DrawerService and its static reference dropped,
            // then any Bluetooth link of the work thread is closed.
            DrawerService.delHandler(BluetoothPrinetrActivity.mHandler);
            BluetoothPrinetrActivity.mHandler=null;

            if(DrawerService.workThread!=null){
                DrawerService.workThread.disconnectBt();
            }

            // Static flags read by the login and home screens: logoutCalled is set and isAPICalled
            // reset.
            LoginFragment.logoutCalled=true;
            HomeFragment.isAPICalled=false;
            Toast.makeText(activity, "Logout successfully completed.", Toast.LENGTH_LONG).show();
            boolean status = CommonDAO.getInstance(activity).deleteToken(HomeFragment.agentObj);
            // Short-circuit: the EcollectDAO token is deleted only when the CommonDAO deletion
            // succeeded, and the login screen opens only when both report success.
            boolean statusEcollectToken=status && EcollectDAO.getInstance(activity).deleteToken(HomeFragment.agentObj);
            if(status && statusEcollectToken){
                Intent intent = new Intent(activity, Login.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the "token" entry in TokenDetails is emptied even when an earlier
        // step threw.
        SharedPreferences cropsettings = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor cropeditor = cropsettings.edit();
        cropeditor.putString("token", "");
        cropeditor.commit();

    }


    /*SaveBitmap in device*/
    public static void saveCroppedBitmap(String path,Bitmap bitmap) {
        File file = new File(path);
        try {
            // Any existing file at the path is deleted first, then written anew by the stream.
            if (file.exists()) {
                String ss = "Original imaged deleted " + file.delete();
            }
            FileOutputStream fo = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting; the stream is closed in finally even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                fo.flush();
            } finally {
                fo.close();
            }
            String fff = "cropped image saved to " + path;
        } catch (Exception e) {
            // Failures such as a missing directory or a null bitmap are caught and not rethrown,
            // so the caller cannot tell from this method whether the write succeeded.
            String error = UiHelper.messageBuilder(" Error while saving bitmap ").append(e.toString()).toString();
        }
    }


    /*for error toast*/
    public static void showCustomAlert(Context mContext, LayoutInflater inflater,String featureName,String message) {
        // The cast fails for a non-Activity context; that is caught, so the toast is still shown.
        try{hideKeyboard((Activity)mContext);}
        catch(Exception e){
            e.printStackTrace();
        }
        // The layout must hold featurename and message views; the toast spans the top edge for the
        // long duration.
        View layout = inflater.inflate(R.layout.custom_toast,null);
        TextView txtdashboardTitle = (TextView) layout
                .findViewById(R.id.featurename);
        TextView txtcardTitle = (TextView) layout
                .findViewById(R.id.message);
        txtdashboardTitle.setText(featureName);
        txtcardTitle.setText(message);

        Toast toast = new Toast(mContext);
        toast.setView(layout);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

    }

    /*for success message*/
    public static void showCustomAlertSuccess(Context mContext, LayoutInflater inflater,String featureName,String message) {

        try{hideKeyboard((Activity)mContext);}
        catch(Exception e){
            e.printStackTrace();
        }

        // Same flow as showCustomAlert; only the customsuccesstoast layout differs.
        View layout = inflater.inflate(R.layout.customsuccesstoast,null);
        TextView txtdashboardTitle = (TextView) layout
                .findViewById(R.id.featurename);
        TextView txtcardTitle = (TextView) layout
                .findViewById(R.id.message);
        txtdashboardTitle.setText(featureName);
        txtcardTitle.setText(message);

        Toast toast = new Toast(mContext);
        toast.setView(layout);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

    }


    /**
     * Like showCustomAlert, but with the custom_toast_createdeposit layout and without hiding the
     * keyboard.
     */
    public static void showCustomAlert_createdeposit(Context mContext, LayoutInflater inflater,String featureName,String message) {

        View layout = inflater.inflate(R.layout.custom_toast_createdeposit,null);
        TextView txtdashboardTitle = (TextView) layout
                .findViewById(R.id.featurename);
        TextView txtcardTitle = (TextView) layout
                .findViewById(R.id.message);
        txtdashboardTitle.setText(featureName);
        txtcardTitle.setText(message);
        txtcardTitle.setWidth(0);

        Toast toast = new Toast(mContext);
        toast.setView(layout);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

    }

    public static void showToast(Context mContext, String message){
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike logout, this sends no attendance call; it clears upload data and restarts the login
     * screen only when the CommonDAO token deletion succeeds.
     */
    @Override
    public void cropAARlogout(Activity activity) {
        try {
            boolean status = CommonDAO.getInstance(activity).deleteToken(HomeFragment.agentObj);

            if (status) {
                UploadDoc_Helper.clearAllStaticData();
                Intent intent = new Intent(activity, Login.class);
                // CLEAR_TASK with NEW_TASK drops the whole back stack, so back cannot return to
                // the logged-in screens; page 0 goes along as an extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("page", 0);
                activity.finish();
                activity.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Gives the field focus and then fakes a tap: a down and an up event at the view's local point
     * (0,0) are dispatched, so the field reacts as if pressed. Any exception is swallowed
     * silently.
     */
    @SuppressLint("Recycle")
    public static void focusEditText(EditText editText) {
        try {
            editText.requestFocus();
            long downTime = SystemClock.uptimeMillis();
            long eventTime = SystemClock.uptimeMillis();
            int metaState = 0;
            float x = 0.0f;
            float y = 0.0f;
            MotionEvent motionEvent = MotionEvent
                    .obtain(downTime, eventTime,
                            MotionEvent.ACTION_DOWN, x, y,
                            metaState);
            editText.dispatchTouchEvent(motionEvent);
            downTime = SystemClock.uptimeMillis();
            eventTime = SystemClock.uptimeMillis();
            x = 0.0f;
            y = 0.0f;
            motionEvent = MotionEvent.obtain(downTime, eventTime,
                    MotionEvent.ACTION_UP, x, y, metaState);
            editText.dispatchTouchEvent(motionEvent);

        } catch (Exception e) {
        }
    }

    /**
     * Overload resolution picks this one for AutoCompleteTextView arguments, a subclass of
     * EditText; it performs the same synthetic tap.
     */
    @SuppressLint("Recycle")
    public static void focusEditText(AutoCompleteTextView editText) {
        try {
            editText.requestFocus();
            long downTime = SystemClock.uptimeMillis();
            long eventTime = SystemClock.uptimeMillis();
            int metaState = 0;
            float x = 0.0f;
            float y = 0.0f;
            MotionEvent motionEvent = MotionEvent
                    .obtain(downTime, eventTime,
                            MotionEvent.ACTION_DOWN, x, y,
                            metaState);
            editText.dispatchTouchEvent(motionEvent);
            downTime = SystemClock.uptimeMillis();
            eventTime = SystemClock.uptimeMillis();
            x = 0.0f;
            y = 0.0f;
            motionEvent = MotionEvent.obtain(downTime, eventTime,
                    MotionEvent.ACTION_UP, x, y, metaState);
            editText.dispatchTouchEvent(motionEvent);

        } catch (Exception e) {
        }
    }


}
