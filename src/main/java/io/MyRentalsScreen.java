/*
 * Shared screen titled "my rentals", placed in the rentals group.
 */
package io;

public final class MyRentalsScreen extends Screen {
  public static final MyRentalsScreen instance = new MyRentalsScreen();

  public MyRentalsScreen() {
    super("my rentals", RentalsGroup.instance);
  }
}
