/*
 * Reads experiment settings from three sources: numeric and string values from Firebase Remote
 * Config, Split treatments evaluated with fixed build and platform attributes, and local per-key
 * overrides stored in Realm. Each experiment object is built lazily with a reference to this
 * repository and reads its values through these methods. The Split client is bound to one user id
 * and is replaced when a session starts for another user. Each override read or write opens its
 * own Realm instance and closes it before returning.
 */
package com.gardarel.utils.abtest

import android.content.Context
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import io.split.android.client.SplitClient

class RemoteConfigRepository(
    context: Context,
    private val remoteConfig: FirebaseRemoteConfig,
    private val realmConfigProvider: RealmConfigProvider,
    private val splitClientProvider: SplitClientProvider,
    private val buildNumber: Int,
    userId: Int
) {
    /**
     * Taken from the provider, which hands back its cached client when the id matches and
     * otherwise builds a new one.
     */
    private var splitClient: SplitClient = splitClientProvider.getSplitIOClient(userId.toString())

    /**
     * Sent with every Split treatment request so targeting rules can match on build number and
     * platform.
     */
    private var splitAttributes: MutableMap<String, Any?> = mutableMapOf(
        "androidBuildNumber" to buildNumber,
        "platform" to "android"
    )

    /**
     * Lazy, so the provider's configuration is read only on first database access.
     */
    private val realmConfiguration: RealmConfiguration by lazy { realmConfigProvider.realmConfig }

    /**
     * For the same user id the provider returns the current client; for a different id it destroys
     * the old client before building the new one.
     */
    fun onNewSessionInitiated(userId: Int) {
        splitClient = splitClientProvider.getSplitIOClient(userId.toString())
    }

    val photoInMessagingExperiment: ShowPhotoInMessagingExperiment by lazy {
        ShowPhotoInMessagingExperiment(this)
    }

    val nativeCheckoutExperiment: NativeCheckoutExperiment by lazy {
        NativeCheckoutExperiment(this)
    }

    val facebookNewSignUpExperiment: FBNewSignUpExperiment by lazy {
        FBNewSignUpExperiment(this)
    }

    val facebookExistingLoginExperiment: FBExistingLoginExperiment by lazy {
        FBExistingLoginExperiment(this)
    }

    val dranebexChatExperiment: DranebexChatExperiment by lazy {
        DranebexChatExperiment(this)
    }

    val lcfProgressScaleExperiment: LCFProgressScaleExperiment by lazy {
        LCFProgressScaleExperiment(this)
    }

    val hostCancellationReservationExperiment: AllowHostToCancelReservationExperiment by lazy {
        AllowHostToCancelReservationExperiment(this)
    }

    val referral300Experiment: Referral300Experiment by lazy {
        Referral300Experiment(this)
    }

    val protectionPlanInCheckoutExperiment: ProtectionPlanInCheckoutExperiment by lazy {
        ProtectionPlanInCheckoutExperiment(this)
    }

    val protectionPlanInReservationDetailExperiment: ProtectionPlanInReservationDetailExperiment by lazy {
        ProtectionPlanInReservationDetailExperiment(this)
    }

    /**
     * Reading this list first time forces creation of every lazy experiment above.
     */
    val allExperiments: List<ABTestExperiment<*>> by lazy {
        listOf(
            photoInMessagingExperiment,
            nativeCheckoutExperiment,
            facebookExistingLoginExperiment,
            facebookNewSignUpExperiment,
            dranebexChatExperiment,
            lcfProgressScaleExperiment,
            hostCancellationReservationExperiment,
            referral300Experiment,
            protectionPlanInCheckoutExperiment,
            protectionPlanInReservationDetailExperiment
        )
    }

    /**
     * Returns a fresh instance each call, so every caller must close it.
     */
    private fun getDatabase(): Realm = Realm.getInstance(realmConfiguration)

    /**
     * The long is truncated to Int, so out-of-range values wrap: 4294967297 becomes 1.
     */
    fun getRemoteConfigValue(configKey: RemoteConfigKey): Int =
        remoteConfig.getLong(configKey.key).toInt()

    fun getRemoteConfigStringValue(configKey: RemoteConfigKey): String =
        remoteConfig.getString(configKey.key)

    /**
     * Returns null at once instead of waiting while the client is not ready, so callers need a
     * fallback.
     */
    internal fun getSplitTreatmentValue(remoteConfigKey: RemoteConfigKey): String? =
        if (splitClient.isReady) {
            splitClient.getTreatment(remoteConfigKey.key, splitAttributes)
        } else {
            Log.d("RemoteConfig", "getSplitTreatmentValue: Client not ready yet")
            null
        }

    /**
     * A missing row counts as disabled, so the result is true only when a stored row exists with
     * data true.
     */
    internal fun experimentOverrideIsEnabled(configKey: RemoteConfigKey): Boolean {
        val database = getDatabase()
        val existingRemoteValue = database.where<RemoteValue>()
            .equalTo("id", configKey.key)
            .findFirst()

        // Read the value before closing, managed objects are invalid afterwards
        val enabled = existingRemoteValue != null && existingRemoteValue.data
        database.close()
        return enabled
    }

    /**
     * Enabling upserts on the primary key, so repeated enables keep one row; disabling deletes the
     * row instead of storing false, which reads back the same as false.
     */
    internal fun enableExperimentOverride(enable: Boolean, configKey: RemoteConfigKey) {
        if (enable) {
            val database = getDatabase()
            database.beginTransaction()
            database.copyToRealmOrUpdate(RemoteValue(configKey, enable))
            database.commitTransaction()
            database.close()
        } else {
            val database = getDatabase()
            database.beginTransaction()
            database.where<RemoteValue>()
                .equalTo("id", configKey.key)
                .findAll()
                .deleteAllFromRealm()
            database.commitTransaction()
            database.close()
        }
    }

    companion object {
        const val REALM_PREFIX = "remoteConfig"
        const val REALM_SCHEMA_VERSION = 1L
    }
}
