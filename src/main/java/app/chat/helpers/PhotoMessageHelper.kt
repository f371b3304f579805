package app.chat.helpers

import environment.AppEnvironment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Extracts and creates photo messages from incoming and outgoing messages.
 */
class PhotoMessageHelper {

    val allowedHosts = setOf("chat-images.example")

    private val prefix = "PhotoMessage::"

    private fun apiHosts() = listOf(AppEnvironment.DebugAppEnvironment, AppEnvironment.ReleaseAppEnvironment)
        .mapNotNull { it.apiBaseUrl().toHttpUrlOrNull()?.host }

    /**
     * Checks if [rawMessage] is a photo message carrying a parsable url and returns that url.
     */
    fun extractPhotoUrl(rawMessage: String): String? {
        // Returns null for messages without the prefix, for payloads OkHttp cannot parse as an
        // http(s) URL and for hosts outside allowedHosts and the app's own API server (which issues the
        // upload's read URL). Otherwise the raw string is returned, not the parsed form.
        return if (rawMessage.startsWith(prefix)) {
            val url = rawMessage.removePrefix(prefix)
            val parsed = url.toHttpUrlOrNull()
            if (parsed == null || parsed.host !in allowedHosts && parsed.host !in apiHosts())
                null
            else
                url
        } else {
            null
        }
    }

    /**
     * Formats message as PhotoMessage with the given [url], without its query
     */
    fun toPhotoMessage(url: String): String {
        val urlToRemove = "?"
        val index = url.indexOf(urlToRemove)
        val secureUrl = if (index != -1) {
            url.substring(0, index)
        } else {
            url
        }

        return "$prefix$secureUrl"
    }
}
