/*
 * Declares the A/B test flag that shows or hides the $300 referral promotion. It is read through
 * the SPLIT provider under the referral_300 key.
 */
package com.gardarel.utils.abtest

class Referral300Experiment(
    remoteConfigRepository: RemoteConfigRepository,
) : ABTestExperiment<Referral300Experiment.ReferralAmountArm>(remoteConfigRepository) {
    override fun getRemoteValueProvider(): RemoteValueProvider.SPLIT = RemoteValueProvider.SPLIT
    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFReferral300
    override fun getUserPropertyKey(): String = "abAndroidShowReferralPromotion"
    override fun getTitle(): String = "Referral 300"
    override fun getDesc(): String = "This is feature flag to show/hide referral of \$300"
    /**
     * The control group is listed first, then the arm that shows the referral.
     */
    override fun getAllArms(): List<ReferralAmountArm> =
        listOf(
            ReferralAmountArm.ControlGroup,
            ReferralAmountArm.Show300Referral,
        )

    /**
     * The control arm maps to config value "off" and the show arm to "on".
     */
    sealed class ReferralAmountArm(
        configValue: String,
        readableName: String,
    ) : ABTestExperiment.Arm(configValue, readableName) {
        object ControlGroup : ReferralAmountArm("off", "hide")

        object Show300Referral : ReferralAmountArm("on", "show")
    }
}
