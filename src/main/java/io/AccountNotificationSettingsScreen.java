/*
 * Defines the account notification settings screen, named "notification settings" under
 * AccountGroup, with a shared instance created when the class loads.
 */
package io;

public final class AccountNotificationSettingsScreen extends Screen {
    public static final AccountNotificationSettingsScreen instance;
    public AccountNotificationSettingsScreen() {
        super("notification settings", io.AccountGroup.instance);
    }
    static {
        AccountNotificationSettingsScreen screen = new AccountNotificationSettingsScreen();
        instance = screen;
    }
}
