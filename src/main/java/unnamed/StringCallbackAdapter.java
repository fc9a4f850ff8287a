/*
 * Adapts a WebSocket string callback to a Socket.IO transport string callback by forwarding each
 * received string unchanged; the transport argument is not stored.
 */
package unnamed;

import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.socketio.transport.SocketIOTransport;
import com.koushikdutta.async.http.socketio.transport.WebSocketTransport;

public class StringCallbackAdapter implements WebSocket.StringCallback {
    public final SocketIOTransport.StringCallback callback;

    public StringCallbackAdapter(WebSocketTransport transport, SocketIOTransport.StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStringAvailable(String s) {
        callback.onStringAvailable(s);
    }
}
