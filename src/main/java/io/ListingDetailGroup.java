/*
 * Shared screen group titled "listing detail", built with no details.
 */
package io;

public final class ListingDetailGroup extends ScreenGroup {
  public static final ListingDetailGroup instance = new ListingDetailGroup();

  public ListingDetailGroup() {
    super("listing detail");
  }
}
