/*
 * Declares the A/B test that shows or hides the protection plan on the reservation detail page. It
 * is read through the SPLIT provider under the protection_plan_reservation_detail key.
 */
package com.gardarel.utils.abtest

class ProtectionPlanInReservationDetailExperiment(
    remoteConfigRepository: RemoteConfigRepository,
) : ABTestExperiment<ProtectionPlanInReservationDetailExperiment.ExperimentArm>(remoteConfigRepository) {
    override fun getRemoteValueProvider(): RemoteValueProvider.SPLIT = RemoteValueProvider.SPLIT
    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFProtectionPlanReservationDetail
    /**
     * This user property name differs from the one the checkout experiment uses.
     */
    override fun getUserPropertyKey(): String = "abAndroidProtectionPlanReservationDetail"
    override fun getTitle(): String = "Protection Plan (reservation detail)"
    override fun getDesc(): String =
        "This shows/hides protection plan in reservation detail page if renter did not add protection plan earlier"
    override fun getAllArms(): List<ExperimentArm> =
        listOf(
            ExperimentArm.HideProtectionPlan,
            ExperimentArm.ShowProtectionPlan,
        )

    /**
     * These arms use the same "off"/"on" values as the checkout arms, but they are separate types
     * nested in this class.
     */
    sealed class ExperimentArm(
        configValue: String,
        readableName: String,
    ) : ABTestExperiment.Arm(configValue, readableName) {
        object HideProtectionPlan : ExperimentArm("off", "hide")

        object ShowProtectionPlan : ExperimentArm("on", "show")
    }
}
