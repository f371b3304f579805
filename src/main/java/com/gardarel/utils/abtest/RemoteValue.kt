/*
 * Persists one boolean override per remote config key as a Realm row.
 */
package com.gardarel.utils.abtest

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RemoteValue() :
    RealmObject() {
    /**
     * Unique key lets upserts replace rows.
     */
    @PrimaryKey
    var id: String = ""
    var data: Boolean = false

    constructor(configKey: RemoteConfigKey, data: Boolean) : this() {
        this.id = configKey.key
        this.data = data
    }
}
