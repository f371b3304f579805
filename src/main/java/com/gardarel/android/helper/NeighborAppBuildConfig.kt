/*
 * Serves build metadata as fixed constants and passes the user role and cache-bypass switches
 * straight through to the injected Store, so reads and writes always reflect the Store's current
 * value rather than a copy.
 */
package com.gardarel.android.helper

import android.os.Build

import com.gardarel.models.AppConfig
import com.gardarel.models.UserRole
import com.gardarel.repositories.Store

import javax.inject.Inject

class NeighborAppBuildConfig @Inject constructor(val store: Store) : AppConfig {
    override val DEBUG = false
    override val APPLICATION_ID = "com.gardarel.js"
    override val BUILD_TYPE = "release"
    override val VERSION_CODE = 31904
    override val VERSION_NAME = "3.19.4"
    override val SDK_INT = Build.VERSION.SDK_INT

    override var userRole: UserRole
        get() = store.activeRole
        set(value) {
            store.activeRole = value
        }

    override var byPassCache: Boolean
        get() = store.byPassCache
        set(value) {
            store.byPassCache = value
        }
}
