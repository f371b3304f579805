package environment

import java.net.URLEncoder

/**
 * The server environment: [DebugAppEnvironment] (staging hosts) or [ReleaseAppEnvironment] (production hosts).
 * [id] is the value stored under the "debugEnvironment" preference. When the JVM system property
 * `neighbor.api.url` is set, the API base URL of either environment is that value, and its socket URL derives
 * from it (the debug environment's web API base too).
 */
sealed class AppEnvironment(val id: String, val label: String) {
    abstract fun apiBaseUrl(): String
    abstract fun baseUrl(): String
    abstract fun socketUrl(token: String): String
    open fun neighborBaseUrl(): String = baseUrl()
    fun origin(): String = baseUrl()
    fun s3BaseUrl(): String = "https://s3-us-west-1.amazonaws.com"

    object DebugAppEnvironment : AppEnvironment("Staging", "Staging") {
        private val apiUrl: String? get() = System.getProperty("neighbor.api.url")
        override fun apiBaseUrl() = apiUrl ?: "https://api-staging.appdomain.example"
        override fun baseUrl() = "https://staging.appdomain.example"
        override fun neighborBaseUrl() = apiUrl ?: baseUrl()
        override fun socketUrl(token: String) =
            apiBaseUrl().replaceFirst("http", "ws").trimEnd('/') + "/socket?access-token=" + URLEncoder.encode(token, "UTF-8")
    }

    object ReleaseAppEnvironment : AppEnvironment("Live", "Live") {
        override fun apiBaseUrl() = System.getProperty("neighbor.api.url") ?: "https://api.appdomain.example"
        override fun baseUrl() = "https://sitedomain.example"
        override fun socketUrl(token: String) =
            apiBaseUrl().replaceFirst("http", "ws").trimEnd('/') + "/socket?access-token=" + URLEncoder.encode(token, "UTF-8")
    }
}
