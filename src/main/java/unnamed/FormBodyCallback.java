/*
 * Completion handler for a read into the buffer list: on success it parses the buffered text as
 * URL-encoded form data, hands the parsed map to the form body, and then reports to the wrapped
 * callback.
 */
package unnamed;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.http.body.UrlEncodedFormBody;

public class FormBodyCallback implements CompletedCallback {
    public final UrlEncodedFormBody formBody;
    public final CompletedCallback callback;
    public final ByteBufferList bufferList;

    public FormBodyCallback(UrlEncodedFormBody formBody, CompletedCallback callback, ByteBufferList bufferList) {
        this.formBody = formBody;
        this.callback = callback;
        this.bufferList = bufferList;
    }

    @Override
    public void onCompleted(Exception ex) {
        // A read failure skips parsing and is passed straight to the callback.
        if (ex != null) {
            callback.onCompleted(ex);
            return;
        }

        try {
            UrlEncodedFormBody.a(formBody, Multimap.parseUrlEncoded(bufferList.readString()));
            callback.onCompleted(null);
        }
        catch (Exception e) {
            callback.onCompleted(e);
        }
    }
}
