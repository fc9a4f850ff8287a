/*
 * Stand-in for the Bugme SDK's core.Bugme (a bug-reporting service's client; no registry serves
 * it). Only the member that the app calls. The service itself can't be reached, so activation
 * only logs the app id; nothing is reported anywhere.
 */
package core;

import android.content.Context;
import android.util.Log;

public final class Bugme {
    private static final String TAG = "Bugme";

    private Bugme() {
    }

    public static void activate(Context context, String appId) {
        Log.i(TAG, "Bugme activated for " + context.getPackageName() + " with app id " + appId
                + " (stand-in: no reports are sent)");
    }
}
