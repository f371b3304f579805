/*
 * Describes the flag for a Facebook button on the login page, with its arm chosen from a split.io
 * treatment under SplitFFFacebookExistingLogin. A treatment of "on" resolves to ShowFBLoginArm,
 * and anything else, including an unknown value, resolves to ControlGroup.
 */
package com.gardarel.utils.abtest

class FBExistingLoginExperiment(remoteConfigRepository: RemoteConfigRepository):ABTestExperiment<FBExistingLoginExperiment.FBExistingLoginArm>(
    remoteConfigRepository
) {
    override fun getRemoteValueProvider()=RemoteValueProvider.SPLIT

    /**
     * The first entry is what getControlArm returns, so reordering this list would swap which arm
     * counts as control.
     */
    override fun getAllArms():List<FBExistingLoginArm> {
        return listOf(FBExistingLoginArm.ControlGroup,FBExistingLoginArm.ShowFBLoginArm)
    }

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFFacebookExistingLogin
    override fun getUserPropertyKey() = "abAndroidShowFBLogin"
    override fun getTitle() = "Show Facebook Login"
    override fun getDesc() = "Shows Facebook button on Login Page to log into existing account."

    sealed class FBExistingLoginArm private constructor(key: String, name: String) : ABTestExperiment.Arm(key, name) {
        object ControlGroup : FBExistingLoginArm("off", "hide")
        object ShowFBLoginArm : FBExistingLoginArm("on", "show")
    }
}
