/*
 * One shared ScreenGroup named "earning estimation", reached through its static instance field.
 */
package io;

public final class EarningEstimationGroup extends ScreenGroup {
  public static final EarningEstimationGroup instance = new EarningEstimationGroup();

  public EarningEstimationGroup() {
    super("earning estimation");
  }
}
