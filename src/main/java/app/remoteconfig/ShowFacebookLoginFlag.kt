/*
 * Defines the split-sourced flag for showing the Facebook button on the login page, with hide and
 * show arms matched by the treatments "off" and "on".
 */
package app.remoteconfig

class ShowFacebookLoginFlag(remoteConfigRepository: RemoteConfigRepository) : RemoteConfigFlag<ShowFacebookLoginArm>(remoteConfigRepository) {

    override fun getSource() = RemoteConfigFlag.Source.SplitSource

    override fun getConfigKey() = FeatureFlag.FacebookLoginFlag.INSTANCE

    override fun getName() = "Show Facebook Login"

    override fun getDescription() = "Shows Facebook button on Login Page to log into existing account."

    /**
     * Hide, listed first, is the control arm and the default for any unmatched treatment.
     */
    override fun getArms() = listOf(
        ShowFacebookLoginArm.HideArm,
        ShowFacebookLoginArm.ShowArm
    )
}

sealed class ShowFacebookLoginArm(
    value: String,
    label: String
) : RemoteConfigFlag.Arm(value, label) {
    object ShowArm : ShowFacebookLoginArm(
        "on",
        "show"
    )

    object HideArm : ShowFacebookLoginArm(
        "off",
        "hide"
    )
}
