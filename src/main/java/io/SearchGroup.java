/*
 * Shared screen group titled "search", built with no extra details.
 */
package io;

public final class SearchGroup extends ScreenGroup {
  public static final SearchGroup instance = new SearchGroup();

  public SearchGroup() {
    super("search");
  }
}
