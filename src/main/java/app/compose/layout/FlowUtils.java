/*
 * Writes three booleans into the composer in the order given, so whoever reads them must consume
 * them in that same order.
 */
package app.compose.layout;

import runtime.ComposerImpl;

public final class FlowUtils {
    public static void writeBooleans(ComposerImpl composerImpl, boolean bool1, boolean bool2, boolean bool3) {
        composerImpl.writeBoolean(bool1);
        composerImpl.writeBoolean(bool2);
        composerImpl.writeBoolean(bool3);
    }
}
