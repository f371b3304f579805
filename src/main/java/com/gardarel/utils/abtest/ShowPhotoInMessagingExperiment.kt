package com.gardarel.utils.abtest

class ShowPhotoInMessagingExperiment(remoteConfigRepository: RemoteConfigRepository) :
    ABTestExperiment<ShowPhotoInMessagingExperiment.ExperimentArm>(remoteConfigRepository) {
    sealed class ExperimentArm(
        configValue: String,
        readableName: String
    ) : ABTestExperiment.Arm(configValue, readableName) {
        /**
         * Each arm's configValue is the treatment string it stands for. Here "off" maps to the
         * control group and "on" to showing the photo option.
         */
        object ControlGroup : ExperimentArm("off", "hide")
        object ShowPhotoOptionArm : ExperimentArm("on", "show")
    }

    // Split configuration
    override val remoteValueProvider = RemoteValueProvider.SPLIT

    /**
     * The key's string is the name used when asking Split for a treatment.
     */
    override val key: RemoteConfigKey = RemoteConfigKey.SplitFFPhotoInMessaging
    override val title = "Show photo option in messaging"
    override val desc = "This shows/hide photo option in messaging"

    override val allArms: List<ExperimentArm> = listOf(
        ExperimentArm.ControlGroup,
        ExperimentArm.ShowPhotoOptionArm
    )

    override val userPropertyKey = "abAndroidPhotoInMessaging"
}
