/*
 * Defines an A/B test for the new listing creation flow, read through the SPLIT remote value
 * provider under the listing_creation_flow_v2 key, with a control arm and a new-flow arm.
 */
package com.gardarel.utils.abtest

class NewListingCreationFlowExperiment(
    remoteConfigRepository: RemoteConfigRepository,
) : ABTestExperiment<NewListingCreationFlowExperiment.NewListingCreationFlowExperimentArm>(remoteConfigRepository) {
    override val remoteValueProvider: RemoteValueProvider.SPLIT = RemoteValueProvider.SPLIT
    override val key: RemoteConfigKey = RemoteConfigKey.SplitFFListingCreationFlow
    /**
     * Name of the user property for this experiment, kept apart from the remote config key string.
     */
    override val userPropertyKey: String = "abAndroidShowNewListingCreationFlow"
    override val title: String = "New listing creation flow"
    override val desc: String =
        "This enables ab test for new listing creation flow." +
            "Control Group will continue to old listing creation flow and NewListingCreationFlowArm " +
            "will give experience of new listing creation flow"
    /**
     * The control group is listed first, then the new flow arm.
     */
    override val allArms: List<NewListingCreationFlowExperimentArm> =
        listOf(
            NewListingCreationFlowExperimentArm.ControlGroup,
            NewListingCreationFlowExperimentArm.NewListingCreationFlowArm,
        )

    /**
     * Each arm passes a config value, "off" or "on", and a readable name to ABTestExperiment.Arm;
     * only this file declares configValue as nullable.
     */
    sealed class NewListingCreationFlowExperimentArm(
        configValue: String?,
        readableName: String,
    ) : ABTestExperiment.Arm(configValue, readableName) {
        object ControlGroup : NewListingCreationFlowExperimentArm("off", "hide")

        object NewListingCreationFlowArm : NewListingCreationFlowExperimentArm("on", "show")
    }
}
