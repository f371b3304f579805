/*
 * Shared screen titled "review prompt", placed in the review group.
 */
package io;

public final class ReviewPromptScreen extends Screen {
  public static final ReviewPromptScreen instance = new ReviewPromptScreen();

  public ReviewPromptScreen() {
    super("review prompt", ReviewGroup.instance);
  }
}
