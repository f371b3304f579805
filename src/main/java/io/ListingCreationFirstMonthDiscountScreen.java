/*
 * A fixed listing creation step titled "firstMonthDiscount" that holds screen number 14 and builds
 * its group with the same 14. Equality, hashing and toString depend only on that number.
 */
package io;

public final class ListingCreationFirstMonthDiscountScreen extends Screen {
  public final int screenNumber;

  public ListingCreationFirstMonthDiscountScreen() {
    this(0);
  }

  // The argument is ignored; this screen always uses number 14.
  public ListingCreationFirstMonthDiscountScreen(int unused) {
    super("firstMonthDiscount", new ListingCreationGroup(14));
    this.screenNumber = 14;
  }

  /**
   * Every instance stores 14, so two instances always compare equal, even when built with
   * different arguments.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ListingCreationFirstMonthDiscountScreen)) {
      return false;
    }
    ListingCreationFirstMonthDiscountScreen o = (ListingCreationFirstMonthDiscountScreen) other;
    return screenNumber == o.screenNumber;
  }

  @Override public int hashCode() {
    return screenNumber;
  }

  @Override public String toString() {
    return "ScreenLCFirstMonthDiscount(screenNumber=" + screenNumber + ")";
  }
}
