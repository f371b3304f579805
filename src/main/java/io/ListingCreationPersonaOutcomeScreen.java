/*
 * A fixed listing creation step titled "verificationOutcome" that keeps screen number 21 and
 * builds its group with 21. Equality, hashing and text output use only that number.
 */
package io;

public final class ListingCreationPersonaOutcomeScreen extends Screen {
  public final int screenNumber;

  public ListingCreationPersonaOutcomeScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 21.
  public ListingCreationPersonaOutcomeScreen(int unused) {
    super("verificationOutcome", new ListingCreationGroup(21));
    this.screenNumber = 21;
  }

  /**
   * screenNumber is always 21, so two instances compare equal no matter which constructor or
   * argument created them.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationPersonaOutcomeScreen)) {
      return false;
    }
    ListingCreationPersonaOutcomeScreen o = (ListingCreationPersonaOutcomeScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCPersonaOutcome(screenNumber=" + screenNumber + ")";
  }
}
