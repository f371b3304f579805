/*
 * Builds the Realm configuration for remote config storage; each read of realmConfig calls
 * Realm.init and builds a new configuration.
 */
package com.gardarel.utils.abtest

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmConfigProvider(private val context: Context) {
    val realmConfig: RealmConfiguration
        get() {
            Realm.init(context)
            // The file name is the package name followed by "remoteConfig". A schema mismatch
            // deletes the file instead of migrating it.
            val realmConfig =
                RealmConfiguration.Builder()
                    .name(context.packageName + "remoteConfig")
                    .schemaVersion(1)
                    .deleteRealmIfMigrationNeeded()
                    .modules(RemoteConfigModule())
                    .build()
            return realmConfig
        }
}
