/*
 * A fixed listing creation step titled "bio" that keeps screen number 19 and passes a group built
 * with 19. Identity rests on the number alone.
 */
package io;

public final class ListingCreationBioScreen extends Screen {
  public final int screenNumber;

  public ListingCreationBioScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 19.
  public ListingCreationBioScreen(int unused) {
    super("bio", new ListingCreationGroup(19));
    this.screenNumber = 19;
  }

  /**
   * Each instance holds 19, so all instances compare equal regardless of the constructor argument.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationBioScreen)) {
      return false;
    }
    ListingCreationBioScreen o = (ListingCreationBioScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCBio(screenNumber=" + screenNumber + ")";
  }
}
