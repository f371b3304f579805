package io;

/**
 * Holds the listing questionnaire screens when they are opened to edit a listing.
 */
public final class EditListingGroup extends ScreenGroup {
  public static final EditListingGroup instance = new EditListingGroup();

  public EditListingGroup() {
    super("edit listing");
  }
}
