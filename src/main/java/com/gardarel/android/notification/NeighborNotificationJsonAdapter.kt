/*
 * Converts NeighborNotification to and from JSON by passing every call to a Moshi polymorphic
 * adapter keyed on "type". Reading peeks at the label, then hands the whole object to the matching
 * subtype adapter from the supplied Moshi; an unrecognized label yields Unknown.
 */
package com.gardarel.android.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class NeighborNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<NeighborNotification>() {
    /**
     * create returns an adapter of unknown element type, so the cast restores it; the empty
     * annotation set matches the plain type being requested.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<NeighborNotification> = PolymorphicJsonAdapterFactory
        .of(NeighborNotification::class.java, "type")
        .withSubtype(NeighborNotification.NewMessage::class.java, "new_message")
        .withSubtype(NeighborNotification.NewReservation::class.java, "new_reservation")
        .withDefaultValue(
            NeighborNotification.Unknown,
        )
        .create(
            NeighborNotification::class.java,
            emptySet(),
            moshi,
        ) as JsonAdapter<NeighborNotification>
    
    override fun fromJson(reader: JsonReader): NeighborNotification? {
        return runtimeAdapter.fromJson(reader)
        
    }
    
    override fun toJson(writer: JsonWriter, value_: NeighborNotification?) {
        runtimeAdapter.toJson(writer, value_)
    }
}
