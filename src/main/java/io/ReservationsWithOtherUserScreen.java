/*
 * Shared screen titled "reservations with other user", placed in the conversation group.
 */
package io;

public final class ReservationsWithOtherUserScreen extends Screen {
  public static final ReservationsWithOtherUserScreen instance = new ReservationsWithOtherUserScreen();

  public ReservationsWithOtherUserScreen() {
    super("reservations with other user", ConversationGroup.instance);
  }
}
