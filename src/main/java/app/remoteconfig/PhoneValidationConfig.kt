package app.remoteconfig

class PhoneValidationConfig(remoteConfigRepository: RemoteConfigRepository) :
        RemoteConfigFlag<PhoneValidationConfig.CheckoutVariant>(remoteConfigRepository) {
    /**
     * Evaluated through the Split source, not Firebase.
     */
    override val source: RemoteConfigFlag.Source2 = RemoteConfigFlag.Source2.SplitSource.instance
    override val configKey = FeatureFlag.PhoneValidationFlag.INSTANCE
    override val name = "Validate phone on signup"
    override val description =
            "When turned on checks phone validity through network call to server."
    override val arms: List<CheckoutVariant> =
            listOf(CheckoutVariant.WebCheckoutVariant.instance, CheckoutVariant.NativeCheckoutVariant.instance)

    /**
     * The protected constructor restricts arms to the nested subclasses, each exposed as one
     * shared instance.
     */
    abstract class CheckoutVariant protected constructor(value: String, label: String) :
            RemoteConfigFlag.Arm(value, label) {
        class WebCheckoutVariant : CheckoutVariant("off", "web checkout") {
            companion object {
                val instance = WebCheckoutVariant()
            }
        }

        class NativeCheckoutVariant : CheckoutVariant("on", "native checkout") {
            companion object {
                val instance = NativeCheckoutVariant()
            }
        }
    }
}
