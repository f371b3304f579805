/*
 * Shared screen titled "reviews", placed in the host insights group.
 */
package io;

public final class ReviewsScreen extends Screen {
  public static final ReviewsScreen instance = new ReviewsScreen();

  public ReviewsScreen() {
    super("reviews", HostInsightsGroup.instance);
  }
}
