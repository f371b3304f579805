/*
 * Gathers everything the feature flags depend on. It holds a Split client for the current user,
 * Firebase Remote Config for numeric values, a lazily built Realm configuration, and one lazily
 * created instance of each flag. Each flag is constructed with this repository. allFeatures
 * collects the flags in one list.
 */
package app.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.gardarel.utils.abtest.RemoteConfigModule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.split.android.client.SplitClient

class RemoteConfigRepository(
        context: Context,
        val sdkHolder: FirebaseRemoteConfig,
        val contextHolder: ContextHolder,
        val clientProvider: SplitClientProvider,
        androidBuildNumber: Int,
        userId: Int) {
    /**
     * The client is requested as soon as the repository is built, using the user id as a string.
     * The provider reuses its client if the id matches the one it cached.
     */
    var client: SplitClient = clientProvider.getClient(userId.toString())
    /**
     * A LinkedHashMap keeps insertion order: the build number first, then the platform "android".
     */
    val defaultAttributes: LinkedHashMap<String, Any> = linkedMapOf(
            "androidBuildNumber" to androidBuildNumber,
            "platform" to "android")

    val realmConfiguration: RealmConfiguration by lazy {
        // Realm must be initialised before a configuration is built, so init runs first inside the
        // lazy block.
        Realm.init(contextHolder.context)
        RealmConfiguration.Builder()
                .name(contextHolder.context.packageName + "remoteConfig")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .modules(RemoteConfigModule())
                .build()
    }
    val realm: Realm
        get() = Realm.getInstance(realmConfiguration)

    val photoOptionFeature by lazy { PhotoOptionInMessagingConfig(this) }
    val showFacebookLoginFlag by lazy { ShowFacebookLoginFlag(this) }
    val facebookSignupFlag by lazy { FacebookSignupFlag(this) }
    val reservationProtectionPlanFlag by lazy { ReservationProtectionPlanFlag(this) }
    val protectionPlanManagementFlag by lazy { ProtectionPlanManagementFlag(this) }
    val phoneValidationFeature by lazy { PhoneValidationConfig(this) }
    val valuePropsFeature by lazy { ValuePropsConfig(this) }
    val lqCommonSizesV2Flag by lazy { LqCommonSizesV2Flag(this) }
    val priceFilterBarFlag by lazy { PriceFilterBarFlag(this) }
    val coreFeature by lazy { LcfProgressGamificationFlag(this) }
    /**
     * Reading this list forces all ten lazy flags to be created.
     */
    val allFeatures: List<RemoteConfigFlag<*>> by lazy {
        listOf(
                priceFilterBarFlag,
                lqCommonSizesV2Flag,
                coreFeature,
                valuePropsFeature,
                phoneValidationFeature,
                photoOptionFeature,
                showFacebookLoginFlag,
                facebookSignupFlag,
                reservationProtectionPlanFlag,
                protectionPlanManagementFlag)
    }

    fun getIntConfig(configKey: FeatureFlag): Int =
            sdkHolder.getLong(configKey.key).toInt()
}
