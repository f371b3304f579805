/*
 * Defines the split-sourced flag that decides whether the price filter bar graph is shown, with
 * no-show and show arms matched by treatment string.
 */
package app.remoteconfig

class PriceFilterBarFlag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<PriceFilterArm>(remoteConfigRepository) {

    val experimentName = "ab show price filter bar"

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.PriceFilterBarFlag.INSTANCE

    override fun getName() = "Show price filter bar graph for price filter"

    override fun getDescription() = "This shows/hide price filter bar graph for price filter"

    /**
     * The first entry, no-show, is the control arm; forcing the flag selects show when the
     * resolved arm is no-show.
     */
    override fun getArms() = listOf(
        PriceFilterArm.PriceNoShowArm,
        PriceFilterArm.PriceShowArm
    )
}

sealed class PriceFilterArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object PriceNoShowArm : PriceFilterArm(
        "no-show",
        "no-show"
    )

    object PriceShowArm : PriceFilterArm(
        "show",
        "show"
    )
}
