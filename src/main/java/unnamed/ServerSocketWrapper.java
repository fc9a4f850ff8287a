/*
 * Handle for a listening NIO server channel that reports its bound port and stops it by closing
 * the wrapper and then cancelling its selector registration. The listener argument is not kept.
 */
package unnamed;

import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.util.StreamUtility;

import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;

public class ServerSocketWrapper implements AsyncServerSocket {
    public final ServerSocketChannel serverChannel;
    public final ServerChannelWrapper closeable;
    public final SelectionKey selectionKey;

    public ServerSocketWrapper(ServerListenTask listener, ServerSocketChannel ssc, ServerChannelWrapper closeable, SelectionKey sk) {
        serverChannel = ssc;
        this.closeable = closeable;
        selectionKey = sk;
    }

    @Override
    public int getLocalPort() {
        return serverChannel.socket().getLocalPort();
    }

    @Override
    public void stop() {
        // Closing comes before cancelling, and any exception from cancelling is ignored, so this
        // step never throws.
        StreamUtility.closeQuietly(closeable);
        try {
            selectionKey.cancel();
        }
        catch (Exception e) {
        }
    }
}
