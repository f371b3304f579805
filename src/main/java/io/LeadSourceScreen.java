/*
 * Shared screen titled "lead source", placed in the auth group.
 */
package io;

public final class LeadSourceScreen extends Screen {
  public static final LeadSourceScreen instance = new LeadSourceScreen();

  public LeadSourceScreen() {
    super("lead source", AuthGroup.instance);
  }
}
