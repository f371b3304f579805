/*
 * Supplies the key, display text and arms for the Dranebex chat flag, resolved from split.io. A
 * treatment of "on" maps to ShowFBLoginArm, and every other value maps to ControlGroup.
 */
package com.gardarel.utils.abtest

class DranebexChatExperiment (remoteConfigRepository: RemoteConfigRepository): ABTestExperiment<DranebexChatExperiment.DranebexChatExperimentArm>(remoteConfigRepository){
    override fun getRemoteValueProvider()=RemoteValueProvider.SPLIT

    /**
     * The order is significant: with the override enabled, a remote ControlGroup becomes
     * ShowFBLoginArm and a remote ShowFBLoginArm becomes ControlGroup.
     */
    override fun getAllArms():List<DranebexChatExperimentArm> {
        return listOf(DranebexChatExperimentArm.ControlGroup,DranebexChatExperimentArm.ShowFBLoginArm)
    }

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFDranebexChat
    override fun getUserPropertyKey() = "abAndroidDranebexChat"
    override fun getTitle() = "Dranebex chat"
    override fun getDesc() = "Open Dranebex chat from Help of Rental Next steps"

    sealed class DranebexChatExperimentArm private constructor(key: String, name: String) : ABTestExperiment.Arm(key, name) {
        object ControlGroup : DranebexChatExperimentArm("off", "hide")
        object ShowFBLoginArm : DranebexChatExperimentArm("on", "show")
    }
}
