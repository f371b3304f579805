/*
 * Defines a remote-config flag that is read from the Split source under the phone-validation key.
 * It offers two arms, and each arm is a shared singleton that carries a stored value and a display
 * label.
 */
package app.remoteconfig

class PhoneValidationConfig(remoteConfigRepository: RemoteConfigRepository) :
        RemoteConfigFlag<PhoneValidationConfig.CheckoutVariant>(remoteConfigRepository) {
    override fun getSource() = RemoteConfigFlag.Source.SplitSource
    override fun getConfigKey() = FeatureFlag.PhoneValidationFlag.INSTANCE
    override fun getName() = "Validate phone on signup"
    override fun getDescription() =
            "When turned on checks phone validity through network call to server."
    /**
     * The arms are listed off first, then on: "off" maps to the web checkout label and "on" maps
     * to the native checkout label.
     */
    override fun getArms(): List<CheckoutVariant> =
            listOf(CheckoutVariant.WebCheckoutVariant.instance, CheckoutVariant.NativeCheckoutVariant.instance)

    /**
     * The constructor is protected, so arms can only be created through subclasses such as the two
     * nested ones.
     */
    abstract class CheckoutVariant protected constructor(value: String, label: String) :
            RemoteConfigFlag.Arm(value, label) {
        class WebCheckoutVariant : CheckoutVariant("off", "web checkout") {
            companion object {
                /**
                 * This is the single shared instance that getArms hands out.
                 */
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
