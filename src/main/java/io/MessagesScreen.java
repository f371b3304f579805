/*
 * Shared screen titled "messages", placed in the messages group.
 */
package io;

public final class MessagesScreen extends Screen {
  public static final MessagesScreen instance = new MessagesScreen();

  public MessagesScreen() {
    super("messages", MessagesGroup.instance);
  }
}
