/*
 * A fixed listing creation step titled "address" whose screen number and group number are both 5.
 * Equals, hashCode and toString read only that number.
 */
package io;

public final class ListingCreationAddressScreen extends Screen {
  public final int screenNumber;

  public ListingCreationAddressScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 5.
  public ListingCreationAddressScreen(int unused) {
    super("address", new ListingCreationGroup(5));
    this.screenNumber = 5;
  }

  /**
   * Since screenNumber is always 5, any two instances of this type are equal, and their hash is 5.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationAddressScreen)) {
      return false;
    }
    ListingCreationAddressScreen o = (ListingCreationAddressScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCAddress(screenNumber=" + screenNumber + ")";
  }
}
