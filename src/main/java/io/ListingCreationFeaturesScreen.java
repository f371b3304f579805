/*
 * A fixed listing creation step titled "features" that sets screen number 4 and builds its group
 * with 4. Equality and hashing compare only the number.
 */
package io;

public final class ListingCreationFeaturesScreen extends Screen {
  public final int screenNumber;

  public ListingCreationFeaturesScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 4.
  public ListingCreationFeaturesScreen(int unused) {
    super("features", new ListingCreationGroup(4));
    this.screenNumber = 4;
  }

  /**
   * With screenNumber fixed at 4, any two instances are equal and both hash to 4.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationFeaturesScreen)) {
      return false;
    }
    ListingCreationFeaturesScreen o = (ListingCreationFeaturesScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCFeatures(screenNumber=" + screenNumber + ")";
  }
}
