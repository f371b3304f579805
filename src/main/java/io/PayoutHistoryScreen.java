/*
 * Defines one shared screen titled "payout history" in the profile group, created once in the
 * static initializer.
 */
package io;

public final class PayoutHistoryScreen extends Screen {
    public static final PayoutHistoryScreen instance;
    public PayoutHistoryScreen() {
        super("payout history", io.ProfileGroup.instance);
    }
    static {
        PayoutHistoryScreen screen = new PayoutHistoryScreen();
        instance = screen;
    }
}
