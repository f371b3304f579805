/*
 * A fixed listing creation step titled "invite" that sets screen number 26 and builds its group
 * with 26. Equality and hashing compare only that number.
 */
package io;

public final class ListingCreationInviteScreen extends Screen {
  public final int screenNumber;

  public ListingCreationInviteScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 26.
  public ListingCreationInviteScreen(int unused) {
    super("invite", new ListingCreationGroup(26));
    this.screenNumber = 26;
  }

  /**
   * Because screenNumber is always 26, any two instances compare equal and hash to 26.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationInviteScreen)) {
      return false;
    }
    ListingCreationInviteScreen o = (ListingCreationInviteScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCInvite(screenNumber=" + screenNumber + ")";
  }
}
