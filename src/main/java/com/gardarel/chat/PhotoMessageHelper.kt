/*
 * Wraps photo URLs in a "PhotoMessage::" prefix for sending and unwraps them on receipt. A URL is
 * returned only when it parses as an HTTP URL whose host is in allowedHosts.
 */
package com.gardarel.chat

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PhotoMessageHelper @Inject constructor() {
    private val allowedHosts = setOf(
        "image-bucket.example"
    )
    private val photoMessagePrefix = "PhotoMessage::"

    fun encodePhotoMessage(url: String): String {
        // The query string is dropped, so ".../a.jpg?sig=1" is sent as "PhotoMessage::.../a.jpg".
        return "$photoMessagePrefix${url.substringBefore("?")}"
    }

    fun isPhotoMessage(rawMessage: String): Boolean {
        return rawMessage.startsWith(photoMessagePrefix)
    }

    fun decodePhotoUrl(rawMessage: String): String? {
        if (!isPhotoMessage(rawMessage)) return null
        val decodedMessage = rawMessage.removePrefix(photoMessagePrefix)
        val parsedUrl = decodedMessage.toHttpUrlOrNull()
        return if (parsedUrl != null && parsedUrl.host in allowedHosts) {
            decodedMessage
        } else {
            null
        }
    }
}
