/*
 * Shared screen group titled "listings", built with no extra details.
 */
package io;

public final class ListingsGroup extends ScreenGroup {
  public static final ListingsGroup instance = new ListingsGroup();

  public ListingsGroup() {
    super("listings");
  }
}
