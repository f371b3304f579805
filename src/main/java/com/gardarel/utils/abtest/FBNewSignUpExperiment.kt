/*
 * Defines the Facebook sign-up button flag as a two-arm experiment resolved from split.io. A
 * treatment of "on" gives ShowFBSignUpArm, while other treatments give ControlGroup through the
 * base class fallback.
 */
package com.gardarel.utils.abtest

class FBNewSignUpExperiment(remoteConfigRepository: RemoteConfigRepository): ABTestExperiment<FBNewSignUpExperiment.FBNewSignUpArm>(remoteConfigRepository){

    override fun getRemoteValueProvider() = RemoteValueProvider.SPLIT
    /**
     * The base class indexes this list, so ControlGroup must remain at position 0 and
     * ShowFBSignUpArm at position 1.
     */
    override fun getAllArms() :List<FBNewSignUpArm>{
        return listOf(FBNewSignUpArm.ControlGroup,FBNewSignUpArm.ShowFBSignUpArm)
    }

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFFacebookNewSignup
    override fun getUserPropertyKey() = "abAndroidShowFBSignUp"
    override fun getTitle() = "New Facebook Signup"
    override fun getDesc() = "This is feature flag to show/hide facebook button on Sign Up page."

    sealed class FBNewSignUpArm private constructor(key: String, name: String) : ABTestExperiment.Arm(key, name) {
        object ControlGroup : FBNewSignUpArm("off", "hide")
        object ShowFBSignUpArm : FBNewSignUpArm("on", "show")
    }
}
