/*
 * One shared ScreenGroup named "splash", reached through its static instance field.
 */
package io;

public final class SplashGroup extends ScreenGroup {
  public static final SplashGroup instance = new SplashGroup();

  public SplashGroup() {
    super("splash");
  }
}
