/*
 * Defines a Split-sourced remote-config flag that shows or hides value props in the renter
 * journey. It has two singleton arms: "off", labelled hide, and "on", labelled show. The base
 * class receives the repository, and these overrides provide its key, its name and description,
 * and its arm order.
 */
package app.remoteconfig

class ValuePropsConfig(remoteConfigRepository: RemoteConfigRepository) :
    RemoteConfigFlag<ValuePropsConfig.ValuePropsVariant>(remoteConfigRepository) {
    override fun getSource() = RemoteConfigFlag.Source.SplitSource
    override fun getConfigKey() = FeatureFlag.ValuePropsFlag.INSTANCE
    override fun getName() = "Show value props in renter journey"
    override fun getDescription() =
        "This shows/hide value props in renter journey"
    override fun getArms(): List<ValuePropsVariant> =
        listOf(
            ValuePropsVariant.ValuePropsOffVariant.instance,
            ValuePropsVariant.ValuePropsOnVariant.instance
        )

    /**
     * A fixed string name kept on the flag instance, separate from its config key.
     */
    val abName = "abAndroidValueProps"

    abstract class ValuePropsVariant protected constructor(value: String, label: String) :
        RemoteConfigFlag.Arm(value, label) {
        class ValuePropsOffVariant : ValuePropsVariant("off", "hide") {
            companion object {
                /**
                 * The shared off instance, so comparisons against this arm can rely on object
                 * identity.
                 */
                val instance =
                    ValuePropsOffVariant()
            }
        }

        class ValuePropsOnVariant : ValuePropsVariant("on", "show") {
            companion object {
                /**
                 * The shared on instance, returned second by getArms.
                 */
                val instance = ValuePropsOnVariant()
            }
        }
    }
}
