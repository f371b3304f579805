/*
 * Shared screen titled "earning estimation calculator", placed in the earning estimation group
 * rather than host insights.
 */
package io;

public final class EarningEstimationCalculatorScreen extends Screen {
  public static final EarningEstimationCalculatorScreen instance = new EarningEstimationCalculatorScreen();

  public EarningEstimationCalculatorScreen() {
    super("earning estimation calculator", EarningEstimationGroup.instance);
  }
}
