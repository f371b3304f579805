/*
 * Shared screen titled "conversation", placed in the conversation screen group.
 */
package io;

public final class ConversationScreen extends Screen {
  public static final ConversationScreen instance = new ConversationScreen();

  public ConversationScreen() {
    super("conversation", ConversationGroup.instance);
  }
}
