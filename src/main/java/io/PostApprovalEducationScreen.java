/*
 * Shared screen titled "post approval education", placed in the host reservation group.
 */
package io;

public final class PostApprovalEducationScreen extends Screen {
  public static final PostApprovalEducationScreen instance = new PostApprovalEducationScreen();

  public PostApprovalEducationScreen() {
    super("post approval education", HostReservationGroup.instance);
  }
}
