/*
 * Declares the A/B test that shows or hides the protection plan question in checkout. It is read
 * through the SPLIT provider under the protection_plan_checkout_flow key and has a hide arm and a
 * show arm.
 */
package com.gardarel.utils.abtest

class ProtectionPlanInCheckoutExperiment(
    remoteConfigRepository: RemoteConfigRepository,
) : ABTestExperiment<ProtectionPlanInCheckoutExperiment.ExperimentArm>(remoteConfigRepository) {
    override fun getRemoteValueProvider(): RemoteValueProvider.SPLIT = RemoteValueProvider.SPLIT
    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFProtectionPlanCheckoutFlow
    override fun getUserPropertyKey(): String = "abAndroidProtectionPlanCheckout"
    override fun getTitle(): String = "Protection Plan (checkout)"
    override fun getDesc(): String = "This shows/hide protection plan question from the checkout flow"
    /**
     * The hide arm is listed first, then the show arm.
     */
    override fun getAllArms(): List<ExperimentArm> =
        listOf(
            ExperimentArm.HideProtectionPlan,
            ExperimentArm.ShowProtectionPlan,
        )

    /**
     * Config value "off" maps to the hide arm and "on" to the show arm.
     */
    sealed class ExperimentArm(
        configValue: String,
        readableName: String,
    ) : ABTestExperiment.Arm(configValue, readableName) {
        object HideProtectionPlan : ExperimentArm("off", "hide")

        object ShowProtectionPlan : ExperimentArm("on", "show")
    }
}
