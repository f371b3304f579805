/*
 * A Realm-stored cache record: a string payload under a unique id, with a timestamp and a
 * lifecycle flag that marks rows for bulk deletion.
 */
package io.coroutines.cache.dao

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.Date

open class Cache: RealmObject {

    @PrimaryKey
    var id: String
    var data: String
    var date: Date
    var lifecycle: Boolean

    /**
     * Realm needs this no-arg form, which stamps the current time.
     */
    constructor() {
        id = ""
        data = ""
        date = Calendar.getInstance().time
        lifecycle = false
    }

    constructor(id: String, data: String, date: Date, lifecycle: Boolean = false) {
        this.id = id
        this.data = data
        this.date = date
        this.lifecycle = lifecycle
    }

}
