/*
 * Defines the split-sourced progress gamification flag and its two arms, matched against the
 * treatment strings "no-show" and "show".
 */
package app.remoteconfig

class LcfProgressGamificationFlag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<LcfProgressArm>(remoteConfigRepository) {

    val experimentName = "ab show lcf progress gamification"

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.ProgressGamificationFlag.INSTANCE

    override fun getName() = "LCF Progress Gamification"

    override fun getDescription() = "Show new progress bar and screen order for LCF"

    /**
     * No-show is the control arm: it is returned when the split client is not ready or the
     * treatment matches neither arm, and forcing the flag switches between the two arms.
     */
    override fun getArms() = listOf(
        LcfProgressArm.LcfNoShowArm,
        LcfProgressArm.LcfShowArm
    )
}

sealed class LcfProgressArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object LcfNoShowArm : LcfProgressArm(
        "no-show",
        "no-show"
    )

    object LcfShowArm : LcfProgressArm(
        "show",
        "show"
    )
}
