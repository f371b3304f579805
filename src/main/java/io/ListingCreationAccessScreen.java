/*
 * A fixed listing creation step titled "access" that sets screen number 10 and builds its group
 * with the same 10. Equality and hashing rest on that number alone.
 */
package io;

public final class ListingCreationAccessScreen extends Screen {
  public final int screenNumber;

  public ListingCreationAccessScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 10.
  public ListingCreationAccessScreen(int unused) {
    super("access", new ListingCreationGroup(10));
    this.screenNumber = 10;
  }

  /**
   * Every constructor sets screenNumber to 10, so any two instances compare equal, whatever
   * argument was passed.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationAccessScreen)) {
      return false;
    }
    ListingCreationAccessScreen o = (ListingCreationAccessScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCAccess(screenNumber=" + screenNumber + ")";
  }
}
