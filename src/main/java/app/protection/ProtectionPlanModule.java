package app.protection;

/**
 * The assisted factory the activity receives; it hands the reservation id to ProtectionPlanFactory.
 */
public final class ProtectionPlanModule implements ProtectionPlanViewModel.Factory {
  private final ProtectionPlanFactory delegateFactory;

  public ProtectionPlanModule(ProtectionPlanFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProtectionPlanViewModel create(int reservationId) {
    return delegateFactory.get(reservationId);
  }
}
