/*
 * A listing creation screen group carrying a step number. Each instance passes two details to
 * ScreenGroup: versionNumber "2.1" and the step number as text.
 */
package io;

import kotlin.Pair;

public final class ListingCreationGroup extends ScreenGroup {
  public final int screenNumber;

  public ListingCreationGroup(int screenNumber) {
    // For example, new ListingCreationGroup(-1) gets details versionNumber=2.1 and
    // screenNumber=-1, since String.valueOf keeps the sign.
    super("listing creation", new Pair<>("versionNumber", "2.1"), new Pair<>("screenNumber", String.valueOf(screenNumber)));
    this.screenNumber = screenNumber;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationGroup)) {
      return false;
    }
    ListingCreationGroup o = (ListingCreationGroup) other;
    // Only screenNumber counts, so two groups built with 5 are equal even though they are separate
    // objects.
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "LCScreenGroup(screenNumber=" + screenNumber + ")";
  }
}
