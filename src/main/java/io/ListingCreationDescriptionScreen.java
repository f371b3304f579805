/*
 * A fixed listing creation step titled "description" whose screen number and group step are both
 * 7. Equality, hash and text form use only that number.
 */
package io;

public final class ListingCreationDescriptionScreen extends Screen {
  public final int screenNumber;

  public ListingCreationDescriptionScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 7.
  public ListingCreationDescriptionScreen(int unused) {
    super("description", new ListingCreationGroup(7));
    this.screenNumber = 7;
  }

  /**
   * The constant 7 makes every instance equal to every other, whichever constructor was used.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationDescriptionScreen)) {
      return false;
    }
    ListingCreationDescriptionScreen o = (ListingCreationDescriptionScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCDescription(screenNumber=" + screenNumber + ")";
  }
}
