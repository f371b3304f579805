/*
 * A fixed listing creation step titled "photos" whose screen number and group step are both 15.
 * Identity comes from that number alone.
 */
package io;

public final class ListingCreationPhotosScreen extends Screen {
  public final int screenNumber;

  public ListingCreationPhotosScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 15.
  public ListingCreationPhotosScreen(int unused) {
    super("photos", new ListingCreationGroup(15));
    this.screenNumber = 15;
  }

  /**
   * The fixed 15 makes any two instances equal, and each hashes to 15.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationPhotosScreen)) {
      return false;
    }
    ListingCreationPhotosScreen o = (ListingCreationPhotosScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCPhotos(screenNumber=" + screenNumber + ")";
  }
}
