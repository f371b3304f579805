/*
 * A fixed listing creation step titled "location" whose screen number and group number are both 6.
 * Equals, hashCode and toString read only that value.
 */
package io;

public final class ListingCreationLocationScreen extends Screen {
  public final int screenNumber;

  public ListingCreationLocationScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 6.
  public ListingCreationLocationScreen(int unused) {
    super("location", new ListingCreationGroup(6));
    this.screenNumber = 6;
  }

  /**
   * Every instance holds 6, so all of them are equal to one another, whatever was passed in.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationLocationScreen)) {
      return false;
    }
    ListingCreationLocationScreen o = (ListingCreationLocationScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCLocation(screenNumber=" + screenNumber + ")";
  }
}
