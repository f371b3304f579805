/*
 * Defines a two-arm experiment that shows or hides a photo option in messaging, with its value
 * read from Split under the SplitFFPhotoInMessaging key. Each arm pairs a configuration value,
 * "off" or "on", with a readable name. The title, description and user property key are fixed
 * strings.
 */
package com.gardarel.utils.abtest

class ShowPhotoInMessagingExperiment(remoteConfigRepository: RemoteConfigRepository) :
    ABTestExperiment<ShowPhotoInMessagingExperiment.ExperimentArm>(remoteConfigRepository) {
    sealed class ExperimentArm(
        configValue: String,
        readableName: String
    ) : ABTestExperiment.Arm(configValue, readableName) {
        object ControlGroup : ExperimentArm("off", "hide")
        object ShowPhotoOptionArm : ExperimentArm("on", "show")
    }

    // Split configuration
    override fun getRemoteValueProvider() = RemoteValueProvider.SPLIT

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFPhotoInMessaging
    override fun getTitle() = "Show photo option in messaging"
    override fun getDesc() = "This shows/hide photo option in messaging"

    override fun getAllArms(): List<ExperimentArm> = listOf(
        ExperimentArm.ControlGroup,
        ExperimentArm.ShowPhotoOptionArm
    )

    override fun getUserPropertyKey() = "abAndroidPhotoInMessaging"
}
