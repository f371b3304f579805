/*
 * Defines the split-sourced flag for showing the protection plan on the reservation detail page,
 * with off and on arms matched against the treatments "off" and "on".
 */
package app.remoteconfig

class ReservationProtectionPlanFlag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<ReservationPlanArm>(remoteConfigRepository) {

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.ProtectionPlanDetailFlag.INSTANCE

    override fun getName() = "Protection Plan (reservation detail)"

    override fun getDescription() = "This shows/hides protection plan in reservation detail page if renter did not add protection plan earlier"

    /**
     * Off is the control arm because it is first; an unready split client or an unknown treatment
     * therefore hides the plan.
     */
    override fun getArms() = listOf(
        ReservationPlanArm.ReservationOffArm,
        ReservationPlanArm.ReservationOnArm
    )
}

sealed class ReservationPlanArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object ReservationOnArm : ReservationPlanArm(
        "on",
        "show"
    )

    object ReservationOffArm : ReservationPlanArm(
        "off",
        "hide"
    )
}
