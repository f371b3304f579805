/*
 * A fixed listing creation step titled "introEducation" whose screen number and group step are
 * both 1. The number alone drives equals, hashCode and toString.
 */
package io;

public final class ListingCreationIntroEducationScreen extends Screen {
  public final int screenNumber;

  public ListingCreationIntroEducationScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 1.
  public ListingCreationIntroEducationScreen(int unused) {
    super("introEducation", new ListingCreationGroup(1));
    this.screenNumber = 1;
  }

  /**
   * The constant 1 means every instance equals every other, regardless of the argument passed to
   * the constructor.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationIntroEducationScreen)) {
      return false;
    }
    ListingCreationIntroEducationScreen o = (ListingCreationIntroEducationScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCIntroEducation(screenNumber=" + screenNumber + ")";
  }
}
