/*
 * Base for feature flags that each pick one arm from an ordered list, reading a Firebase integer
 * config or a split treatment depending on the source. An arm is chosen by comparing its config
 * value to the fetched value, falling back to the first arm, the control. A per-flag Realm record
 * in the repository can force the flag, which flips the chosen arm; setForced writes or deletes
 * that record and isForced reads it.
 */
package app.remoteconfig

import android.util.Log

sealed class RemoteConfigFlag<T : RemoteConfigFlag.Arm>(
    protected val remoteConfigManager: RemoteConfigRepository
) {

    val defaultSource = Source.FirebaseSource

    fun getSelectedArm(): T {
        var selectedArm = resolveArm()

        // A forced flag switches to the arm opposite to the resolved one
        if (isForced()) {
            // Example with arms [off, on]: resolved on gives off, and resolved off gives on; a
            // list with fewer than two arms would fail at the index below.
            selectedArm = if (selectedArm != getControlArm()) {
                getControlArm()
            } else {
                getArms()[1]
            }
        }

        return selectedArm
    }

    private fun resolveArm(): T {
        return when (getSource()) {
            Source.FirebaseSource -> {
                getArms().firstOrNull {
                    // The integer is compared as text, so config 1 matches only an arm whose value
                    // is "1".
                    it.configValue == remoteConfigManager.getIntConfig(getConfigKey()).toString()
                } ?: getControlArm()
            }
            Source.SplitSource -> {
                // When the client is not ready the treatment is null, which matches no arm and
                // yields the control arm.
                val split = if (remoteConfigManager.client.isReady()) {
                    remoteConfigManager.client.getTreatment(getConfigKey().key, remoteConfigManager.defaultAttributes)
                } else {
                    Log.d("RemoteConfig", "getSplitTreatmentValue: Client not ready yet")
                    null
                }
                getArms()
                    .firstOrNull { it.configValue == split }
                    ?: getControlArm()
            }
        }
    }

    open fun getSource(): Source = defaultSource

    protected fun getControlArm(): T = getArms()[0]
    abstract fun getArms(): List<T>

    abstract fun getDescription(): String
    abstract fun getConfigKey(): FeatureFlag
    abstract fun getName(): String

    /**
     * Enabling inserts a new entity under this flag's key; disabling deletes every entity with
     * that key. Both paths close the Realm afterwards.
     */
    fun setForced(forced: Boolean) {
        val name = getConfigKey().key
        val realm = remoteConfigManager.realm
        if (forced) {
            realm.beginTransaction()
            val remoteConfig = RealmEntity()
            remoteConfig.name = name
            remoteConfig.enabled = forced
            realm.insert(remoteConfig)
            realm.commitTransaction()
            realm.close()
        } else {
            realm.beginTransaction()
            realm.where(RealmEntity::class.java)
                .equalTo("name", name)
                .findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
            realm.close()
        }
    }

    fun isForced(): Boolean {
        val realm = remoteConfigManager.realm

        val remoteConfig = realm.where(RealmEntity::class.java)
            .equalTo("name", getConfigKey().key)
            .findFirst()
        // Forced only when a record exists and is enabled; a missing record means not forced.
        val enabled = remoteConfig != null && remoteConfig.enabled
        realm.close()

        return enabled
    }

    fun isControlArm(): Boolean {
        // Compares against the selected arm, so forcing is taken into account.
        return getControlArm() == getSelectedArm()
    }

    sealed class Source(val name: String) {
        object SplitSource : Source("split.io")
        object FirebaseSource : Source("Firebase")
    }

    open class Arm(
        val configValue: String,
        val readableName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Arm

            if (configValue != other.configValue) return false

            return true
        }

        override fun hashCode(): Int {
            return configValue.hashCode()
        }
    }
}
