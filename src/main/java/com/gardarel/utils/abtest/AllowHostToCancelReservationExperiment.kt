/*
 * Configures the host reservation cancel experiment, read from a split.io treatment under
 * SplitFFHostCancelReservation. A treatment of "on" gives AllowHostToCancel, while "off" or any
 * unmatched treatment gives ControlGroup through the base class fallback.
 */
package com.gardarel.utils.abtest

class AllowHostToCancelReservationExperiment(remoteConfigRepository: RemoteConfigRepository): ABTestExperiment<AllowHostToCancelReservationExperiment.ExperimentArm>(
    remoteConfigRepository
) {
    sealed class ExperimentArm private constructor(configValue: String, readableName: String) :
        Arm(configValue, readableName) {
        object ControlGroup : ExperimentArm("off", "Don't allow")
        object AllowHostToCancel : ExperimentArm("on", "Allow")
    }

    override fun getRemoteValueProvider() = RemoteValueProvider.SPLIT

    override fun getKey(): RemoteConfigKey = RemoteConfigKey.SplitFFHostCancelReservation
    override fun getUserPropertyKey() = "abAndroidHostCancelReservation"
    override fun getTitle() = "Allow host to cancel reservation"
    override fun getDesc() = "This allow/disallow hosts to cancel a reservation"

    /**
     * ControlGroup must stay first, because the base class treats index 0 as control and index 1
     * as the arm an override swaps to.
     */
    override fun getAllArms(): List<ExperimentArm> = listOf(ExperimentArm.ControlGroup, ExperimentArm.AllowHostToCancel)
}
