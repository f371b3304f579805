package io;

public final class NotificationSettingsScreen2 extends Screen {
    public static final NotificationSettingsScreen2 instance;
    public NotificationSettingsScreen2() {
        super("notification settings", io.AccountGroup.instance);
    }
    static {
        // Built once during class initialization and shared through instance.
        NotificationSettingsScreen2 screen = new NotificationSettingsScreen2();
        instance = screen;
    }
}
