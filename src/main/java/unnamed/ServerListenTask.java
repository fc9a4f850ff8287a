package unnamed;

import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.callback.ListenCallback;
import com.koushikdutta.async.util.StreamUtility;

import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;

/**
 * Binds a non-blocking server channel to the given address, registers it for accepts on the
 * selector and hands the resulting ServerSocketWrapper to the listen callback; a failure goes to
 * the callback's onCompleted.
 */
public class ServerListenTask implements Runnable {
    public final Selector selector;
    public final InetSocketAddress address;
    public final ListenCallback handler;

    public ServerListenTask(Selector selector, InetSocketAddress address, ListenCallback handler) {
        this.selector = selector;
        this.address = address;
        this.handler = handler;
    }

    @Override
    public void run() {
        ServerSocketChannel channel = null;
        ServerChannelWrapper wrapper = null;
        try {
            channel = ServerSocketChannel.open();
            wrapper = new ServerChannelWrapper(channel);
            channel.socket().bind(address);
            channel.configureBlocking(false);
            SelectionKey key = channel.register(selector, SelectionKey.OP_ACCEPT);
            key.attach(handler);
            AsyncServerSocket serverSocket = new ServerSocketWrapper(this, channel, wrapper, key);
            handler.onListening(serverSocket);
        }
        catch (Exception e) {
            StreamUtility.closeQuietly(wrapper);
            handler.onCompleted(e);
        }
    }
}
