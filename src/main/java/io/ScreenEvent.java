package io;

/**
 * The first sign-in screen, where the user chooses to host, rent or sign in; under AuthGroup.
 */
public final class ScreenEvent extends Screen {
  public static final ScreenEvent DEFAULT = new ScreenEvent();

  public ScreenEvent() {
    super("choose experience", AuthGroup.instance);
  }
}
