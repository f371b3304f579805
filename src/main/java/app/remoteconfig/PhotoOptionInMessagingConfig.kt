/*
 * Defines a Split-sourced remote-config flag that controls whether the photo option is shown in
 * messaging. It has two singleton arms: "off", labelled hide, and "on", labelled show. The base
 * RemoteConfigFlag takes the repository, and these overrides supply its key, its text and its arm
 * list.
 */
package app.remoteconfig

class PhotoOptionInMessagingConfig(remoteConfigRepository: RemoteConfigRepository) :
        RemoteConfigFlag<PhotoOptionInMessagingConfig.PhotoOptionVariant>(remoteConfigRepository) {
    override fun getSource() = RemoteConfigFlag.Source.SplitSource
    override fun getConfigKey() = FeatureFlag.PhotoOptionKey.INSTANCE
    override fun getName() = "Show photo option in messaging"
    override fun getDescription() =
        "This shows/hide photo option in messaging"
    /**
     * The order here sets the arm order that callers of getArms see: hide first, then show.
     */
    override fun getArms(): List<PhotoOptionVariant> =
        listOf(
            PhotoOptionVariant.PhotoOptionOffVariant.instance,
            PhotoOptionVariant.PhotoOptionOnVariant.instance
        )

    abstract class PhotoOptionVariant protected constructor(value: String, label: String) :
        RemoteConfigFlag.Arm(value, label) {
        class PhotoOptionOffVariant : PhotoOptionVariant("off", "hide") {
            companion object {
                /**
                 * This is the shared instance, so every reference to the off arm points to the
                 * same object.
                 */
                val instance =
                    PhotoOptionOffVariant()
            }
        }

        class PhotoOptionOnVariant : PhotoOptionVariant("on", "show") {
            companion object {
                val instance = PhotoOptionOnVariant()
            }
        }
    }
}
