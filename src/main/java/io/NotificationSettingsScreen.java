/*
 * Shared screen titled "notification settings", placed in the profile group.
 */
package io;

public final class NotificationSettingsScreen extends Screen {
  public static final NotificationSettingsScreen instance = new NotificationSettingsScreen();

  public NotificationSettingsScreen() {
    super("notification settings", ProfileGroup.instance);
  }
}
