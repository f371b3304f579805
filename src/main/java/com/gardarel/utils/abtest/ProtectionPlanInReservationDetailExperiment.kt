package com.gardarel.utils.abtest

class ProtectionPlanInReservationDetailExperiment(
    remoteConfigRepository: RemoteConfigRepository,
) : ABTestExperiment<ProtectionPlanInReservationDetailExperiment.ExperimentArm>(remoteConfigRepository) {
    override val remoteValueProvider: RemoteValueProvider.SPLIT = RemoteValueProvider.SPLIT
    override val key: RemoteConfigKey = RemoteConfigKey.SplitFFProtectionPlanReservationDetail
    /**
     * This property name differs from the checkout experiment's, so the two protection plan tests
     * stay separate even though their arms match.
     */
    override val userPropertyKey: String = "abAndroidProtectionPlanReservationDetail"
    override val title: String = "Protection Plan (reservation detail)"
    override val desc: String =
        "This shows/hides protection plan in reservation detail page if renter did not add protection plan earlier"
    override val allArms: List<ExperimentArm> =
        listOf(
            ExperimentArm.HideProtectionPlan,
            ExperimentArm.ShowProtectionPlan,
        )

    /**
     * Same arm values as the checkout experiment, but these are distinct types tied to a different
     * Split key.
     */
    sealed class ExperimentArm(
        configValue: String?,
        readableName: String,
    ) : ABTestExperiment.Arm(configValue, readableName) {
        object HideProtectionPlan : ExperimentArm("off", "hide")

        object ShowProtectionPlan : ExperimentArm("on", "show")
    }
}
