/*
 * A fixed listing creation step, titled "highlight", that keeps screen number 16 and places itself
 * in a group built with 16. Equality and hashing use only that number.
 */
package io;

public final class ListingCreationHighlightPhotosScreen extends Screen {
  public final int screenNumber;

  public ListingCreationHighlightPhotosScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 16.
  public ListingCreationHighlightPhotosScreen(int unused) {
    super("highlight", new ListingCreationGroup(16));
    this.screenNumber = 16;
  }

  /**
   * All instances carry 16, so they always compare equal, whichever constructor argument was
   * given.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationHighlightPhotosScreen)) {
      return false;
    }
    ListingCreationHighlightPhotosScreen o = (ListingCreationHighlightPhotosScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCHighlightPhotos(screenNumber=" + screenNumber + ")";
  }
}
