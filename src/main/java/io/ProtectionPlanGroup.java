/*
 * Shared screen group titled "protection plan management", built with no details.
 */
package io;

public final class ProtectionPlanGroup extends ScreenGroup {
  public static final ProtectionPlanGroup instance = new ProtectionPlanGroup();

  public ProtectionPlanGroup() {
    super("protection plan management");
  }
}
