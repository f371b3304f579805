/*
 * Defines the split-sourced flag for native protection plan management, whose arms match the
 * treatments "off" and "on" and carry the labels hide and show.
 */
package app.remoteconfig

class ProtectionPlanManagementFlag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<ProtectionPlanArm>(remoteConfigRepository) {

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.ProtectionPlanManagementFlag.INSTANCE

    override fun getName() = "Native Protection Plan Management"

    override fun getDescription() = "This shows/hides native protection plan management "

    /**
     * Off is listed first and so serves as the control arm and the fallback for an unmatched
     * treatment.
     */
    override fun getArms() = listOf(
        ProtectionPlanArm.PlanOffArm,
        ProtectionPlanArm.PlanOnArm
    )
}

sealed class ProtectionPlanArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object PlanOnArm : ProtectionPlanArm(
        "on",
        "show"
    )

    object PlanOffArm : ProtectionPlanArm(
        "off",
        "hide"
    )
}
