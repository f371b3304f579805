/*
 * Defines the split-sourced flag that picks between hiding and showing the Facebook sign-up
 * option, with two arms matched against the treatment values "off" and "on".
 */
package app.remoteconfig

class FacebookSignupFlag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<FacebookSignupArm>(remoteConfigRepository) {

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.FacebookSignupFlag.INSTANCE

    override fun getName() = "New Facebook Signup"

    override fun getDescription() = "This is feature flag to show/hide facebook button on Sign Up page."

    /**
     * Hide comes first, so it is the control arm and the fallback when no treatment matches.
     */
    override fun getArms() = listOf(
        FacebookSignupArm.SignupHideArm,
        FacebookSignupArm.SignupShowArm
    )
}

sealed class FacebookSignupArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object SignupShowArm : FacebookSignupArm(
        "on",
        "show"
    )

    object SignupHideArm : FacebookSignupArm(
        "off",
        "hide"
    )
}
