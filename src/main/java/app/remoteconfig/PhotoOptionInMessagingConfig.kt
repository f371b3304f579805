package app.remoteconfig

class PhotoOptionInMessagingConfig(remoteConfigRepository: RemoteConfigRepository) :
        RemoteConfigFlag<PhotoOptionInMessagingConfig.PhotoOptionVariant>(remoteConfigRepository) {
    /**
     * Evaluated through the Split source rather than the Firebase one.
     */
    override val source: RemoteConfigFlag.Source2 = RemoteConfigFlag.Source2.SplitSource.instance
    override val configKey = FeatureFlag.PhotoOptionKey.INSTANCE
    override val name = "Show photo option in messaging"
    override val description =
        "This shows/hide photo option in messaging"
    /**
     * Off is listed first, then on; each entry is the shared singleton instance.
     */
    override val arms: List<PhotoOptionVariant> =
        listOf(
            PhotoOptionVariant.PhotoOptionOffVariant.instance,
            PhotoOptionVariant.PhotoOptionOnVariant.instance
        )

    /**
     * The protected constructor means only the nested subclasses are arms.
     */
    abstract class PhotoOptionVariant protected constructor(value: String, label: String) :
        RemoteConfigFlag.Arm(value, label) {
        class PhotoOptionOffVariant : PhotoOptionVariant("off", "hide") {
            companion object {
                /**
                 * Use this instance rather than a new object, since each arm has a single shared
                 * value.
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
