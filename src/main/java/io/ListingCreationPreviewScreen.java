/*
 * A fixed listing creation step titled "preview" that sets screen number 23 and builds its group
 * with 23. Equals and hashCode compare only that number.
 */
package io;

public final class ListingCreationPreviewScreen extends Screen {
  public final int screenNumber;

  public ListingCreationPreviewScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 23.
  public ListingCreationPreviewScreen(int unused) {
    super("preview", new ListingCreationGroup(23));
    this.screenNumber = 23;
  }

  /**
   * Each instance carries 23, so all instances compare equal, whatever argument was passed.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationPreviewScreen)) {
      return false;
    }
    ListingCreationPreviewScreen o = (ListingCreationPreviewScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCPreview(screenNumber=" + screenNumber + ")";
  }
}
