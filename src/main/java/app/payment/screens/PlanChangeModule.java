package app.payment.screens;

import protection.PPManagementDataBundle;

/**
 * The assisted factory the activity receives; it hands the data bundle to PlanChangeFactory.
 */
public final class PlanChangeModule implements PlanChangeViewModel.Factory {
  private final PlanChangeFactory delegateFactory;

  public PlanChangeModule(PlanChangeFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlanChangeViewModel create(PPManagementDataBundle dataBundle) {
    return delegateFactory.get(dataBundle);
  }
}
