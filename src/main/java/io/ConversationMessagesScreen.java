/*
 * Shared screen titled "messages", filed under the conversation group rather than the messages
 * group.
 */
package io;

public final class ConversationMessagesScreen extends Screen {
  public static final ConversationMessagesScreen instance = new ConversationMessagesScreen();

  public ConversationMessagesScreen() {
    super("messages", ConversationGroup.instance);
  }
}
