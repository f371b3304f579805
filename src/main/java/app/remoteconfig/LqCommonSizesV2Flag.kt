/*
 * Defines the split-sourced common sizes flag with its no-show and show arms, matched against the
 * treatment strings of the same names.
 */
package app.remoteconfig

class LqCommonSizesV2Flag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<LqCommonSizesArm>(remoteConfigRepository) {

    val experimentName = "ab show lcf common sizes v2"

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.CommonSizesFlag.INSTANCE

    override fun getName() = "LQ Common Sizes V2"

    override fun getDescription() = "LQ Common Sizes iteration"

    /**
     * Order matters: the first arm, no-show, is the control arm and the default when no treatment
     * matches.
     */
    override fun getArms() = listOf(
        LqCommonSizesArm.LqNoShowArm,
        LqCommonSizesArm.LqShowArm
    )
}

sealed class LqCommonSizesArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object LqNoShowArm : LqCommonSizesArm(
        "no-show",
        "no-show"
    )

    object LqShowArm : LqCommonSizesArm(
        "show",
        "show"
    )
}
