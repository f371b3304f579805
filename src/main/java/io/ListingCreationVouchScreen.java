/*
 * A fixed listing creation step titled "vouch" that keeps screen number 25 and builds its group
 * with 25. Equality and hashing use only that value.
 */
package io;

public final class ListingCreationVouchScreen extends Screen {
  public final int screenNumber;

  public ListingCreationVouchScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 25.
  public ListingCreationVouchScreen(int unused) {
    super("vouch", new ListingCreationGroup(25));
    this.screenNumber = 25;
  }

  /**
   * Every instance stores 25, so any two compare equal and both hash to 25.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationVouchScreen)) {
      return false;
    }
    ListingCreationVouchScreen o = (ListingCreationVouchScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCVouch(screenNumber=" + screenNumber + ")";
  }
}
