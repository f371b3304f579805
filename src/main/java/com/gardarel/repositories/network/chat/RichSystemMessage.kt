/*
 * Holds a system chat message: display text, a raw action string and an integer resource key, with
 * the action mapped on demand to a known type.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichSystemMessage(
    @Json(name = "text") val text: String?,
    @Json(name = "action") val mActionType: String?,
    @Json(name = "resource_key") val resourceKey: Int?
) {

    /**
     * Compares mActionType exactly against each entry's key, once on first access. For example,
     * "reserve" gives RESERVE, and an unknown or null action gives null.
     */
    val action by lazy { SystemMessageAction.entries.firstOrNull { it.key == mActionType } }

    enum class SystemMessageAction(val key: String) {
        VIEW_RESERVATION("view_reservation"),
        VIEW_INQUIRY("view_inquiry"),
        RESERVE("reserve"),
        VIEW_PRICE_CHANGE("view_reservation_price_change")
    }
}
