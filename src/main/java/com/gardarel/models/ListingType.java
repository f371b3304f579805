/*
 * Marks a listing as snap, standard or unspecified through singleton subclasses. Each passes its
 * raw string to the base constructor, null for the unspecified case. The constructor discards that
 * string, so the type is known only by its class.
 */
package com.gardarel.models;

public abstract class ListingType {

  public ListingType(String rawValue) {}

  public static final class SnapListingType extends ListingType {

    public static final SnapListingType instance = new SnapListingType();

    public SnapListingType() {
      super("snap");
    }

  }

  public static final class StandardListingType extends ListingType {

    public static final StandardListingType instance = new StandardListingType();

    public StandardListingType() {
      super("standard");
    }

  }

  public static final class UnspecifiedListingType extends ListingType {

    public static final UnspecifiedListingType instance = new UnspecifiedListingType();

    public UnspecifiedListingType() {
      super((String)null);
    }

  }

}
