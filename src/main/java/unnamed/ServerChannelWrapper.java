package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.ServerSocketChannel;

/**
 * Holds a listening server channel so that it can be closed as a Closeable.
 */
public class ServerChannelWrapper implements Closeable {
    public final ServerSocketChannel channel;

    public ServerChannelWrapper(ServerSocketChannel channel) {
        this.channel = channel;
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
