/*
 * Chooses how LCF progress is shown, either per section for the control arm or as absolute
 * progress, using the split.io treatment under SplitFFLCFProgressScale. Only a treatment of
 * exactly "on" selects AbsoluteProgressArm. Any other value falls back to ControlGroup.
 */
package com.gardarel.utils.abtest

class LCFProgressScaleExperiment(remoteConfigRepository: RemoteConfigRepository) :
    ABTestExperiment<LCFProgressScaleExperiment.ExperimentArm>(
        remoteConfigRepository
    ) {
    sealed class ExperimentArm private constructor(key: String, name: String) :
        ABTestExperiment.Arm(key, name) {
        object ControlGroup : ExperimentArm("off", "Section Progress")
        object AbsoluteProgressArm : ExperimentArm("on", "Absolute Progress")
    }

    override fun getRemoteValueProvider() = RemoteValueProvider.SPLIT

    /**
     * Position matters: index 0 is control and index 1 is the arm that the override flips to from
     * control, and from which it flips back.
     */
    override fun getAllArms(): List<ExperimentArm> {
        return listOf(ExperimentArm.ControlGroup, ExperimentArm.AbsoluteProgressArm)
    }

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFLCFProgressScale
    override fun getUserPropertyKey() = "abAndroidLCFProgressScale"
    override fun getTitle() = "LCF Progress Scale"
    override fun getDesc() =
        "When turned ON, LCF progress will show progress in absolute progress and when turned OFF, it will show progress per section"
}
