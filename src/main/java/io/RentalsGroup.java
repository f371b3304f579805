/*
 * Shared screen group titled "rentals", built with no extra details.
 */
package io;

public final class RentalsGroup extends ScreenGroup {
  public static final RentalsGroup instance = new RentalsGroup();

  public RentalsGroup() {
    super("rentals");
  }
}
