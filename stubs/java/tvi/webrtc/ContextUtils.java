/*
 * Stand-in for Twilio Video's WebRTC tvi.webrtc.ContextUtils (Twilio Video is not served by any
 * registry reached here). Only the member that the app reads: the application context that WebRTC
 * keeps once it is initialised. Nothing in the app initialises WebRTC, so it stays null, as it
 * would with the real library.
 */
package tvi.webrtc;

import android.content.Context;

public class ContextUtils {
    public static Context applicationContext;
}
