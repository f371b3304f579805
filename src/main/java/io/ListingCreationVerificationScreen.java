/*
 * A fixed listing creation step titled "verification" whose screen number and group step are both
 * 20. Equality, hash and toString depend only on that number.
 */
package io;

public final class ListingCreationVerificationScreen extends Screen {
  public final int screenNumber;

  public ListingCreationVerificationScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 20.
  public ListingCreationVerificationScreen(int unused) {
    super("verification", new ListingCreationGroup(20));
    this.screenNumber = 20;
  }

  /**
   * Since screenNumber is always 20, two instances always compare equal, even when built with
   * different arguments.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationVerificationScreen)) {
      return false;
    }
    ListingCreationVerificationScreen o = (ListingCreationVerificationScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCVerification(screenNumber=" + screenNumber + ")";
  }
}
