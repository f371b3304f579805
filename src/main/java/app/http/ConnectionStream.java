/*
 * Pairs a buffered source and sink with an exchange, and closing it finishes that exchange.
 */
package app.http;

import buffer.BufferedSink;
import buffer.BufferedSource;
import websocket.WebSocketClient;

public final class ConnectionStream extends WebSocketClient.Streams {
    /**
     * The exchange that close reports back to; set once at construction.
     */
    public final Exchange connection;

    public ConnectionStream(BufferedSource bufferedSource, BufferedSink bufferedSink, Exchange exchange) {
        super(bufferedSource, bufferedSink);
        this.connection = exchange;
    }

    @Override
    public final void close() {
        // Close does not close the source or sink here; it hands the whole shutdown to the
        // exchange's finish call.
        this.connection.finish(true, true, null);
    }
}
