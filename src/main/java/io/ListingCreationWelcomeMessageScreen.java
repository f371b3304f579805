/*
 * A fixed listing creation step titled "welcomeMessage" whose screen number and group step are
 * both 12. Equals, hashCode and toString read only that number.
 */
package io;

public final class ListingCreationWelcomeMessageScreen extends Screen {
  public final int screenNumber;

  public ListingCreationWelcomeMessageScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 12.
  public ListingCreationWelcomeMessageScreen(int unused) {
    super("welcomeMessage", new ListingCreationGroup(12));
    this.screenNumber = 12;
  }

  /**
   * The constant 12 makes every instance equal to every other, regardless of the argument given to
   * the constructor.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationWelcomeMessageScreen)) {
      return false;
    }
    ListingCreationWelcomeMessageScreen o = (ListingCreationWelcomeMessageScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCWelcomeMessage(screenNumber=" + screenNumber + ")";
  }
}
