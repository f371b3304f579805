/*
 * Shared screen group titled "review", built with no extra details.
 */
package io;

public final class ReviewGroup extends ScreenGroup {
  public static final ReviewGroup instance = new ReviewGroup();

  public ReviewGroup() {
    super("review");
  }
}
