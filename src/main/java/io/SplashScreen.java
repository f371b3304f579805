/*
 * Shared screen titled "splash", placed in the splash group.
 */
package io;

public final class SplashScreen extends Screen {
  public static final SplashScreen instance = new SplashScreen();

  public SplashScreen() {
    super("splash", SplashGroup.instance);
  }
}
