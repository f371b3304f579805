/*
 * A fixed listing creation step titled "name" that uses screen number -1 for itself and its group.
 * Equality and hashing rest on that number.
 */
package io;

public final class ListingCreationNameScreen extends Screen {
  public final int screenNumber;

  public ListingCreationNameScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number -1.
  public ListingCreationNameScreen(int unused) {
    super("name", new ListingCreationGroup(-1));
    this.screenNumber = -1;
  }

  /**
   * All instances hold -1, so they always compare equal, and the hash from hashCode is -1.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationNameScreen)) {
      return false;
    }
    ListingCreationNameScreen o = (ListingCreationNameScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCName(screenNumber=" + screenNumber + ")";
  }
}
