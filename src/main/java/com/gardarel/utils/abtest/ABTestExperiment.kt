/*
 * Resolves which arm of a remotely configured experiment is active for the user. Subclasses supply
 * the key and an ordered arm list, with control first and primary second. getRemoteArm reads a
 * value from the repository through Firebase config or a split.io treatment and matches it against
 * each arm's configValue. getActiveArm then inverts that choice when the override flag, kept in
 * the same repository under the experiment key, is enabled.
 */
package com.gardarel.utils.abtest

abstract class ABTestExperiment<T : ABTestExperiment.Arm> (private val remoteConfigManager: RemoteConfigRepository) {
    open fun getRemoteValueProvider(): RemoteValueProvider = RemoteValueProvider.FIREBASE

    abstract fun getAllArms(): List<T>
    abstract fun getKey(): RemoteConfigKey
    abstract fun getUserPropertyKey(): String
    abstract fun getTitle(): String
    abstract fun getDesc(): String

    /**
     * Arm order is a contract: index 0 is the control arm and index 1 the primary arm, so
     * getAllArms must return at least two arms or getPrimaryExperimentArm throws.
     */
    fun getControlArm() = getAllArms()[0]
    fun getPrimaryExperimentArm() = getAllArms()[1]

    /**
     * Nothing is stored in this object; each read and write goes to the repository under getKey().
     */
    var overrideEnabled: Boolean
        get() = remoteConfigManager.experimentOverrideIsEnabled(getKey())
        set(value) {
            remoteConfigManager.enableExperimentOverride(value, getKey())
        }

    // An enabled override flips the remote arm between the control arm and the primary experiment arm.
    fun getActiveArm(): T {
        val remoteArm = getRemoteArm()
        return (
            if (overrideEnabled) (
                if (remoteArm == getControlArm()) getPrimaryExperimentArm()
                else getControlArm()
                ) else remoteArm
            )
    }

    fun isControlArmActive() = (getControlArm() == getActiveArm())

    /**
     * Both branches fall back to the control arm when no configValue matches. For example, a value
     * of "maybe" against arms "off" and "on" yields the control arm.
     */
    fun getRemoteArm(): T = when (getRemoteValueProvider()) {
        RemoteValueProvider.FIREBASE -> {
            getAllArms().find { it.configValue.equals(remoteConfigManager.getRemoteConfigValue(getKey()).toString()) } ?: getControlArm()
        }
        RemoteValueProvider.SPLIT -> {
            val treatment = remoteConfigManager.getSplitTreatmentValue(getKey())
            getAllArms().find { it.configValue == treatment } ?: getControlArm()
        }
    }

    open class Arm internal constructor(val configValue: String, val readableName: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Arm

            return configValue == other.configValue
        }

        override fun hashCode(): Int {
            return configValue.hashCode()
        }
    }

    /**
     * getRemoteArm switches on these two objects, and the base default is FIREBASE unless a
     * subclass overrides getRemoteValueProvider.
     */
    sealed class RemoteValueProvider(val name: String) {
        object FIREBASE : RemoteValueProvider("Firebase")
        object SPLIT : RemoteValueProvider("split.io")
    }
}
