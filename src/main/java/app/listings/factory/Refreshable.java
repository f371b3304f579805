package app.listings.factory;

/**
 * A single method with no arguments and no result. What refresh reloads is up to each implementer.
 */
public interface Refreshable {
    void refresh();
}
