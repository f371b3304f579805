/*
 * Picks between web checkout (control) and native checkout from the split.io treatment under
 * SplitFFNativeCheckout. A treatment of "on" selects NativeCheckOutArm, but when the override is
 * enabled that same treatment yields ControlGroup, that is, web checkout.
 */
package com.gardarel.utils.abtest

class NativeCheckoutExperiment(remoteConfigRepository: RemoteConfigRepository) :
    ABTestExperiment<NativeCheckoutExperiment.ExperimentArm>(
        remoteConfigRepository
    ) {
    sealed class ExperimentArm private constructor(key: String, name: String) :
        ABTestExperiment.Arm(key, name) {
        object ControlGroup : ExperimentArm("off", "web checkout")
        object NativeCheckOutArm : ExperimentArm("on", "native checkout")
    }

    override fun getRemoteValueProvider() = RemoteValueProvider.SPLIT

    /**
     * ControlGroup is listed first because the base class reads index 0 as control and index 1 as
     * the primary arm.
     */
    override fun getAllArms(): List<ExperimentArm> {
        return listOf(ExperimentArm.ControlGroup, ExperimentArm.NativeCheckOutArm)
    }

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFNativeCheckout
    override fun getUserPropertyKey() = "abAndroidNativeCheckout"
    override fun getTitle() = "Native Checkout"
    override fun getDesc() =
        "When turned on it goes to native checkout flow and when turned off goes to web checkout."
}
