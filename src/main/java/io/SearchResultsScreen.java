/*
 * Shared screen titled "search results", placed in the search group.
 */
package io;

public final class SearchResultsScreen extends Screen {
  public static final SearchResultsScreen instance = new SearchResultsScreen();

  public SearchResultsScreen() {
    super("search results", SearchGroup.instance);
  }
}
