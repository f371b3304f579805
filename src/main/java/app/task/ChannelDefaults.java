/*
 * Creates one shared Channel when the class loads, using Channels.create$default.
 */
package app.task;

import channel.Channel;
import channel.Channels;

public final class ChannelDefaults {

    public static final Channel DEFAULT_BUFFER;

    static {
        DEFAULT_BUFFER = Channels.create$default(500, 0, null, 6);
    }
}
