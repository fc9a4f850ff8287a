/*
 * Stateless static helpers for the screens, covering message text, logging, alerts, dialogs,
 * navigation, preference clearing, JSON parsing, field text, view styling and the dynamic form
 * definitions. Most public methods are thin aliases that pass their arguments unchanged to one
 * base method, such as buildMessage, showAlert, openActivity or setBackground, so a change of
 * behaviour belongs in that base method. The form builders work as a chain: each call stores the
 * object the caller just finished under a key and returns a fresh empty object, and the caller
 * must continue with the returned one. The class holds only two constants, but many methods mutate
 * the builders, lists and maps the caller passes in. The view, dialog and toast methods touch
 * Android UI objects, so they belong on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.ecollectCF.pojo.DispositionMaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Static helpers shared by the screens: messages built from a status code, alerts and toasts,
 * dialog windows, navigation, shared preferences, JSON parsing, view styling, and the builders
 * of the dynamic lead form definitions (ValidationHelper, UmeedValidationHelper).
 */
public class UiHelper {

    /**
     * Tag for every Log.d and Log.e call below, so all output from these helpers can be filtered
     * under one name in logcat.
     */
    private static final String TAG = "UiHelper";

    /**
     * The leading and trailing spaces let this text follow a code without an extra separator:
     * buildMessage("Error Code: ", 404, UNKNOWN_ERROR) gives "Error Code: 404 Unknown Error.
     * Contact Administrator. ".
     */
    private static final String UNKNOWN_ERROR = " Unknown Error. Contact Administrator. ";

    // Messages: each joins its parts in argument order, e.g. ("Error Code: ", 500, "", "x")
    // gives "Error Code: 500x".
    public static String buildMessage(String prefix, String text) {
        // String concatenation turns a null argument into the text "null", so (null, "x") gives
        // "nullx" instead of throwing; the same holds for every concatenating helper below.
        return prefix + text;
    }

    /**
     * The int is written in decimal, with a minus sign when negative, so ("Code ", -1, "!") gives
     * "Code -1!"; nothing is inserted between the parts, so the prefix must end with its own space
     * or colon.
     */
    public static String buildMessage(String prefix, int code, String text) {
        return prefix + code + text;
    }

    /**
     * Base of the four-part message helpers; the aliases below pass their arguments straight
     * through, so a format change here changes every one of them.
     */
    public static String buildMessage(String prefix, int code, String separator, String text) {
        return prefix + code + separator + text;
    }

    public static String buildErrorMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String buildErrorMessage(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String buildMessageParts(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String buildMessageWithSeparator(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String buildResultMessage(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String buildStatusMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * ("Page ", 3) gives "Page 3"; a negative number keeps its minus sign.
     */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    public static String concat(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String concat(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String concatCode(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String errorMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String formatErrorMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String formatErrorMessage(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String formatMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String formatMessage(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String formatStatusMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String statusMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    public static String statusMessageWithSeparator(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String join(String prefix, int code, String separator, String text) {
        return buildMessage(prefix, code, separator, text);
    }

    public static String joinMessage(String prefix, int code, String text) {
        return buildMessage(prefix, code, text);
    }

    /**
     * No separator is inserted: ("/data", "file") gives "/datafile", so the directory must already
     * end with a slash.
     */
    public static String joinPath(String directory, String child) {
        return directory + child;
    }

    /** Date parts: ("0", 5) gives "05". */
    public static String padNumber(String padding, int number) {
        // Nothing checks the width: ("0", 5) gives "05" but ("0", 12) gives "012", so the padding
        // must be passed only for single-digit values.
        return padding + number;
    }

    public static String padWithZero(String padding, int number) {
        return padding + number;
    }

    public static String prefixZero(String padding, int number) {
        return padding + number;
    }

    public static String prepend(String padding, int number) {
        return padding + number;
    }

    public static String formatDate(String pattern, Date date) {
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // threads; an invalid pattern throws IllegalArgumentException and a null date throws
        // NullPointerException.
        return new SimpleDateFormat(pattern).format(date);
    }

    // StringBuilders seeded with the given text, and the calls that finish them.
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String first, String second, String third, String fourth, String fifth) {
        // The five parts are appended in argument order, and the builder is returned still open,
        // so the caller can append more before calling toString().
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder logBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder messageBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String prefix, int number, String text) {
        return new StringBuilder(prefix).append(number).append(text);
    }

    public static StringBuilder newLogBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newMessageBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder stringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder stringBuilderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder textBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * The caller's builder stays changed after the call, so a second call on the same builder
     * repeats its earlier content and then adds the new parts.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        // append(Object) goes through String.valueOf, so a null value is written as "null".
        return builder.append(value).append(suffix).toString();
    }

    public static String finishBuilder(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildMapUrl(StringBuilder builder, double longitude, String suffix) {
        // append(double) uses Double.toString: 77.25 is written "77.25", but a magnitude below
        // 0.001, such as 0.0005, is written "5.0E-4" in scientific notation.
        return builder.append(longitude).append(suffix).toString();
    }

    public static void appendLog(StringBuilder builder, String first, String second, String third, String fourth) {
        // Appends in place and returns nothing, so the caller keeps the builder and finishes it
        // later.
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendTo(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** The authorization header value: the seed (e.g. "Bearer ") followed by the agent's token. */
    public static String appendToken(User user, StringBuilder builder) {
        // The passed builder is changed in place; a null token is written as "null", so with the
        // "Bearer " seed the result would be "Bearer null".
        return builder.append(user.getAccess_token()).toString();
    }

    /** Finishes a dd-MM-yyyy date: builder holds "dd-", then month, separator and year follow. */
    public static void setDateText(StringBuilder builder, Object month, String separator, int year, TextView field) {
        // The month is appended as given: an Integer 5 becomes "5", so a two-digit month needs
        // padding first, for example padNumber("0", 5) giving "05"; the year is appended as
        // decimal digits, and the builder keeps the whole text after the call.
        field.setText(builder.append(month).append(separator).append(year));
    }

    public static void setDateField(StringBuilder builder, Object month, String separator, int year, TextView field) {
        setDateText(builder, month, separator, year, field);
    }

    public static void setFieldText(StringBuilder builder, Object month, String separator, int year, TextView field) {
        setDateText(builder, month, separator, year, field);
    }

    public static void appendDateToField(StringBuilder builder, Object month, String separator, int year, TextView field) {
        setDateText(builder, month, separator, year, field);
    }

    // Logging.
    public static void log(String message, String value) {
        // Logged at debug level; the message and value are joined with no space, so the message
        // should end with its own separator.
        Log.d(TAG, message + value);
    }

    public static void logDebug(String message, Object value) {
        Log.d(TAG, message + value);
    }

    public static void logResponse(String message, String value) {
        Log.d(TAG, message + value);
    }

    public static void logError(String message, String value) {
        Log.e(TAG, message + value);
    }

    public static void logError(String message, int code) {
        Log.e(TAG, message + code);
    }

    public static void logError(String message, Throwable error) {
        // This overload passes the throwable to Log.e, which adds its stack trace to the log; the
        // String and int overloads only concatenate.
        Log.e(TAG, message, error);
    }

    public static void reportException(String message, Exception error) {
        logError(message, error);
    }

    public static void logStatus(String prefix, int code) {
        // Logs at error level as prefix followed by the code, for example ("HTTP ", 500) gives
        // "HTTP 500".
        logError(prefix, code);
    }

    public static void logWithCode(String message, int code) {
        logError(message, code);
    }

    public static void reportError(String prefix, int code) {
        logError(prefix, code);
    }

    // Alerts from a fragment: CommonHelper's custom alert toast, inflated with the fragment's
    // activity.
    public static void showAlert(Fragment fragment, Context context, String featureName, String message) {
        // getActivity() returns null while the fragment is not attached to an activity, and this
        // line would then throw, so call it only while the fragment is added; the inflater comes
        // from the activity, while the context is passed on separately.
        CommonHelper.showCustomAlert(context, fragment.getActivity().getLayoutInflater(), featureName, message);
    }

    public static void showConnectionAlert(Fragment fragment, Context context, String featureName, String message) {
        showAlert(fragment, context, featureName, message);
    }

    public static void showMessage(Fragment fragment, Context context, String featureName, String message) {
        showAlert(fragment, context, featureName, message);
    }

    public static void showNetworkError(Fragment fragment, Context context, String featureName, String message) {
        showAlert(fragment, context, featureName, message);
    }

    public static void showWarning(Fragment fragment, Context context, String featureName, String message) {
        showAlert(fragment, context, featureName, message);
    }

    public static void showSuccess(Fragment fragment, Context context, String featureName, String message) {
        // Same precondition as showAlert: the fragment must be attached to an activity when this
        // runs.
        CommonHelper.showCustomAlertSuccess(context, fragment.getActivity().getLayoutInflater(), featureName, message);
    }

    public static void showSuccessAlert(Fragment fragment, Context context, String featureName, String message) {
        showSuccess(fragment, context, featureName, message);
    }

    public static void showSuccessMessage(Fragment fragment, Context context, String featureName, String message) {
        showSuccess(fragment, context, featureName, message);
    }

    // Alerts for a status code no branch handles: prefix and code, then the unknown-error text.
    public static void showAlert(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        // Builds the text from prefix, code and UNKNOWN_ERROR and uses the caller's inflater, so
        // unlike the fragment overloads it needs no fragment.
        CommonHelper.showCustomAlert(context, inflater, featureName, buildMessage(prefix, code, UNKNOWN_ERROR));
    }

    public static void showError(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        showAlert(prefix, code, context, inflater, featureName);
    }

    public static void showErrorAlert(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        showAlert(prefix, code, context, inflater, featureName);
    }

    public static void showErrorCodeAlert(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        showAlert(prefix, code, context, inflater, featureName);
    }

    public static void showServerResponse(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        showAlert(prefix, code, context, inflater, featureName);
    }

    public static void showStatusAlert(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        showAlert(prefix, code, context, inflater, featureName);
    }

    public static void showStatusCodeAlert(String prefix, int code, Context context, LayoutInflater inflater, String featureName) {
        showAlert(prefix, code, context, inflater, featureName);
    }

    // Dialogs: window background colour (0 is transparent), then the window feature (1 is
    // FEATURE_NO_TITLE), which has to be requested before show().
    public static void showDialog(int backgroundColor, Window window, AlertDialog dialog, int windowFeature) {
        // ColorDrawable takes a packed ARGB int, so the top byte is the alpha: 0xFFFFFFFF is
        // opaque white, and any value with alpha 0 leaves the window background see-through.
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        dialog.requestWindowFeature(windowFeature);
        dialog.show();
    }

    public static void showDialogOnWindow(int backgroundColor, Window window, AlertDialog dialog, int windowFeature) {
        showDialog(backgroundColor, window, dialog, windowFeature);
    }

    public static void showDialogWindow(int backgroundColor, Window window, AlertDialog dialog, int windowFeature) {
        showDialog(backgroundColor, window, dialog, windowFeature);
    }

    public static void showStyledDialog(int backgroundColor, Window window, AlertDialog dialog, int windowFeature) {
        showDialog(backgroundColor, window, dialog, windowFeature);
    }

    // Toasts.
    public static void showToast(Context context, CharSequence text, int duration) {
        // duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG; makeText needs a thread with a
        // Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

    public static void displayMessage(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void displayToast(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void showMessage(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    // Navigation. With a flag, the screen also leaves: moveTaskToBack(flag), then finish(), as
    // the home buttons of these screens do.
    public static void openActivity(Activity activity, Class<?> target) {
        // The intent names the target class explicitly, so it starts that activity of this app in
        // the current task.
        activity.startActivity(new Intent(activity, target));
    }

    public static void openActivity(Activity activity, Class<?> target, boolean nonRoot) {
        openActivity(activity, target);
        // With false, moveTaskToBack moves the task only when this activity is the root of its
        // task; with true it moves the task from any activity; its boolean result is not checked.
        activity.moveTaskToBack(nonRoot);
        // finish() removes this screen from the back stack, so pressing back on the target screen
        // does not return here.
        activity.finish();
    }

    public static void launchActivity(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void navigate(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void navigate(Activity activity, Class<?> target, boolean nonRoot) {
        openActivity(activity, target, nonRoot);
    }

    public static void navigateTo(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void navigateTo(Activity activity, Class<?> target, boolean nonRoot) {
        openActivity(activity, target, nonRoot);
    }

    public static void openScreen(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void openScreen(Activity activity, Class<?> target, boolean nonRoot) {
        openActivity(activity, target, nonRoot);
    }

    public static void openScreenWithFlag(Activity activity, Class<?> target, boolean nonRoot) {
        openActivity(activity, target, nonRoot);
    }

    public static void startActivity(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void startScreen(Activity activity, Class<?> target) {
        openActivity(activity, target);
    }

    public static void switchToActivity(Activity activity, Class<?> target, boolean nonRoot) {
        openActivity(activity, target, nonRoot);
    }

    // Shared preferences: each empties the named preferences file.
    public static void clearPreferences(Context context, String name, int mode) {
        // commit() writes the emptied file synchronously on the calling thread and returns whether
        // the write succeeded, and that result is dropped here; mode is a Context MODE_ value such
        // as MODE_PRIVATE.
        context.getSharedPreferences(name, mode).edit().clear().commit();
    }

    public static void clearPref(Context context, String name, int mode) {
        clearPreferences(context, name, mode);
    }

    public static void clearPreference(Context context, String name, int mode) {
        clearPreferences(context, name, mode);
    }

    public static void clearPrefs(Context context, String name, int mode) {
        clearPreferences(context, name, mode);
    }

    // JSON to objects with Gson.
    public static <T> T fromJson(String json, Class<T> type) {
        // A null or empty json gives null, and malformed text throws JsonSyntaxException; each
        // call builds a Gson with default settings, so no custom type adapters apply.
        return new Gson().fromJson(json, type);
    }

    public static <T> T jsonToJava(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T parseResponse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    // Field text.
    public static String getText(EditText field) {
        // Editable.toString() copies the current text, so later edits in the field do not change
        // the returned String.
        return field.getText().toString();
    }

    public static String readText(EditText field) {
        return field.getText().toString();
    }

    public static String textOf(EditText field) {
        return field.getText().toString();
    }

    public static String getTrimmedText(EditText field) {
        // trim() removes leading and trailing characters up to U+0020, so "  12 " gives "12" and
        // blank input gives "".
        return field.getText().toString().trim();
    }

    public static boolean textEquals(EditText field, String text) {
        // Compares exactly and case-sensitively without trimming: field text "abc " does not equal
        // "abc", and a null text gives false.
        return field.getText().toString().equals(text);
    }

    // Backgrounds and colours from resources.
    public static void setBackground(Context context, int drawableId, View view) {
        // getDrawable throws Resources.NotFoundException when no resource matches the id.
        view.setBackground(context.getResources().getDrawable(drawableId));
    }

    public static void applyBackground(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }

    public static void applyRoundedBackground(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }

    public static void setBackgroundDrawable(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }

    public static void setButtonBackground(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }

    public static void setRoundedBackground(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }

    public static void setRowBackground(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }

    public static void applyTextColor(Context context, int colorId, TextView view) {
        // getColor resolves a colour resource id to its ARGB int; an id that matches no resource
        // throws Resources.NotFoundException.
        view.setTextColor(context.getResources().getColor(colorId));
    }

    public static void applyTextColor(Fragment fragment, int colorId, TextView view) {
        // fragment.getResources() needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        view.setTextColor(fragment.getResources().getColor(colorId));
    }

    // Spinner entries and plain lists. The list helpers add the item to the given list and hand
    // back a new empty list for the caller to fill next.
    public static GenericSpinnerData createSpinnerData(String id, String name) {
        GenericSpinnerData data = new GenericSpinnerData();
        data.setId(id);
        data.setName(name);
        return data;
    }

    public static GenericSpinnerData createSpinnerItem(String id, String name) {
        return createSpinnerData(id, name);
    }

    public static GenericSpinnerData newOption(String id, String name) {
        return createSpinnerData(id, name);
    }

    public static GenericSpinnerData newSpinnerData(String id, String name) {
        return createSpinnerData(id, name);
    }

    public static GenericSpinnerData spinnerItem(String id, String name) {
        return createSpinnerData(id, name);
    }

    public static ArrayList<String> addItemAndCreateList(List<String> list, String item) {
        // The given list is added to and not cleared, and the returned list is a separate empty
        // one: with list ["A"] and item "B", the list becomes ["A", "B"] and the caller goes on
        // with a new [].
        list.add(item);
        return new ArrayList<String>();
    }

    /** Adds previous to the list and returns a new DispositionMaster for the next entry. */
    public static DispositionMaster newDispositionAfter(String code, String shortDescription, String longDescription,
            List<DispositionMaster> dispositions, DispositionMaster previous) {
        // The finished entry is stored before the next one is created, so the last
        // DispositionMaster a caller builds is not in the list until it is passed as previous to a
        // further call or added by the caller.
        dispositions.add(previous);
        return new DispositionMaster(code, shortDescription, longDescription);
    }

    // Form option lists (ValidationHelper / UmeedValidationHelper): names are collected in a
    // String list, then turned into GenericSpinnerData entries by the caller.
    /** Registers options under key and starts the next names list with first and second. */
    public static ArrayList<String> createSpinnerItems(Map<String, List<GenericSpinnerData>> spinnerMap, String key,
            List<GenericSpinnerData> options, String first, String second) {
        // Map.put replaces any earlier list under the same key, so with duplicate keys only the
        // last options are kept.
        spinnerMap.put(key, options);
        // The returned list already holds two names: ("Select", "Yes") gives ["Select", "Yes"].
        ArrayList<String> names = new ArrayList<String>();
        names.add(first);
        names.add(second);
        return names;
    }

    public static ArrayList<String> putSpinnerAndStartList(Map<String, List<GenericSpinnerData>> spinnerMap, String key,
            List<GenericSpinnerData> options, String first, String second) {
        return createSpinnerItems(spinnerMap, key, options, first, second);
    }

    /** Registers the label of key and starts the next names list with first and second. */
    public static ArrayList<String> createLabelledSpinnerItems(Map<String, String> labels, String key, String label,
            String first, String second) {
        // A repeated key replaces the earlier label.
        labels.put(key, label);
        ArrayList<String> names = new ArrayList<String>();
        names.add(first);
        names.add(second);
        return names;
    }

    public static ArrayList<String> spinnerList(Map<String, String> labels, String key, String label,
            String first, String second) {
        return createLabelledSpinnerItems(labels, key, label, first, second);
    }

    public static void appendItems(List<String> names, String first, String second, String third, String fourth) {
        // The names are added in argument order after whatever the list already holds, so
        // positions in the list follow the order of the calls.
        names.add(first);
        names.add(second);
        names.add(third);
        names.add(fourth);
    }

    public static void addOptions(List<String> names, String first, String second, String third, String fourth) {
        appendItems(names, first, second, third, fourth);
    }

    /** Adds the last name and returns the new list that the caller fills with the entries. */
    public static ArrayList<GenericSpinnerData> appendLastItem(List<String> names, String last) {
        names.add(last);
        // The returned list is new and empty and has no link to names.
        return new ArrayList<GenericSpinnerData>();
    }

    public static ArrayList<GenericSpinnerData> addOptionAndNewList(List<String> names, String last) {
        return appendLastItem(names, last);
    }

    public static ArrayList<GenericSpinnerData> appendLastItems(List<String> names, String first, String last) {
        names.add(first);
        names.add(last);
        return new ArrayList<GenericSpinnerData>();
    }

    public static ArrayList<GenericSpinnerData> addOptionsAndNewList(List<String> names, String first, String last) {
        return appendLastItems(names, first, last);
    }

    // Form fields: each create* call stores what was built before it (a label, an option list or
    // the configured field) under key and returns a fresh CustomField for the next field.
    public static CustomField createLabelledField(Map<String, String> labels, String key, String label) {
        // With a duplicate key, the later label replaces the earlier one; the returned field has
        // none of its setters called yet.
        labels.put(key, label);
        return new CustomField();
    }

    public static CustomField createField(Map<String, String> labels, String key, String label) {
        return createLabelledField(labels, key, label);
    }

    public static CustomField createSpinnerField(Map<String, List<GenericSpinnerData>> spinnerMap, String key,
            List<GenericSpinnerData> options) {
        spinnerMap.put(key, options);
        return new CustomField();
    }

    public static CustomField createChainedField(Map<String, CustomField> fields, String key, CustomField field) {
        // The field is stored as the same object, not a copy, so changing it after this call also
        // changes what the map holds; configure the returned field instead.
        fields.put(key, field);
        return new CustomField();
    }

    /** Field type, max length, min length. */
    public static void configureField(CustomField field, String fieldType, int maxLength, int minLength) {
        // The values are set unchanged in this order, and nothing here checks that minLength is at
        // most maxLength.
        field.setFieldType(fieldType);
        field.setMaxLength(maxLength);
        field.setMinLength(minLength);
    }

    public static void configure(CustomField field, String fieldType, int maxLength, int minLength) {
        configureField(field, fieldType, maxLength, minLength);
    }

    /** As configureField, with the message for text shorter than the minimum. */
    public static void configureFieldWithMessage(CustomField field, String fieldType, int maxLength, int minLength,
            String minMessage) {
        configureField(field, fieldType, maxLength, minLength);
        field.setMinMessage(minMessage);
    }

    public static void configureWithMinMessage(CustomField field, String fieldType, int maxLength, int minLength,
            String minMessage) {
        configureFieldWithMessage(field, fieldType, maxLength, minLength, minMessage);
    }

    public static void setInputTypeCollectionIdEditable(CustomField field, String inputType, boolean hasCollectionId,
            boolean isEditable) {
        field.setInputType(inputType);
        field.setHasCollectionId(hasCollectionId);
        field.setIsEditable(isEditable);
    }

    public static void setInputTypeEditableCollectionId(CustomField field, String inputType, boolean isEditable,
            boolean hasCollectionId) {
        // Same setters as setInputTypeCollectionIdEditable, but with the two booleans in swapped
        // order; both are boolean, so a call that confuses the two helpers still compiles.
        field.setInputType(inputType);
        field.setIsEditable(isEditable);
        field.setHasCollectionId(hasCollectionId);
    }

    public static void setInputTypeEditableRequired(CustomField field, String inputType, boolean isEditable,
            boolean required) {
        field.setInputType(inputType);
        field.setIsEditable(isEditable);
        field.setRequired(required);
    }

    public static void setInputTypeEditableRequiredCollectionId(CustomField field, String inputType,
            boolean isEditable, boolean required, boolean hasCollectionId) {
        field.setInputType(inputType);
        field.setIsEditable(isEditable);
        field.setRequired(required);
        field.setHasCollectionId(hasCollectionId);
    }

    public static void setFieldTypeEditableCollectionId(CustomField field, String fieldType, boolean isEditable,
            boolean hasCollectionId) {
        // Sets fieldType rather than inputType, unlike the setInputType helpers beside it.
        field.setFieldType(fieldType);
        field.setIsEditable(isEditable);
        field.setHasCollectionId(hasCollectionId);
    }

    public static void setInputTypeCollectionIdTag(CustomField field, String inputType, boolean hasCollectionId,
            String tag) {
        field.setInputType(inputType);
        field.setHasCollectionId(hasCollectionId);
        field.setTag(tag);
    }

    // Dynamic form visibility: labels are tagged "01_" + field tag, required marks "02_" + tag
    // (DynamicViewHelper); the field views carry the field tag itself.
    public static void setViewVisible(String prefix, String tag, View root, int visibility) {
        // findViewWithTag searches root and its descendants, matches the tag with equals and
        // returns null when nothing matches, in which case setVisibility throws; visibility is
        // View.VISIBLE, View.INVISIBLE or View.GONE.
        root.findViewWithTag(prefix + tag).setVisibility(visibility);
    }

    public static void setGroupFieldVisible(RadioGroup radioGroup, String tag, int visibility) {
        // getRootView climbs to the top view of the window, so the search covers the whole screen
        // and not only the group's children; the tag is used as given, with no prefix.
        radioGroup.getRootView().findViewWithTag(tag).setVisibility(visibility);
    }
}
