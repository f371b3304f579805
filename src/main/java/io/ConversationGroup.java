/*
 * Shared screen group titled "messages" that the conversation screens point to.
 */
package io;

public final class ConversationGroup extends ScreenGroup {
  public static final ConversationGroup instance = new ConversationGroup();

  public ConversationGroup() {
    super("messages");
  }
}
