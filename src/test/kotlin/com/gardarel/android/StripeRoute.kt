package com.gardarel.android

import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * The host's network for Stripe's SDK: its calls go to the billing stand-in of the stubs server that
 * `neighbor.api.url` names (`<server>/stripe-api/<Stripe's host>/<path>`), through the SDK's own connection opener,
 * instead of to Stripe, which can't be had here.
 */
object StripeRoute : ConnectionFactory.ConnectionOpener {
    fun install() {
        ConnectionFactory.Default.connectionOpener = this
    }

    override fun open(
        request: StripeRequest,
        callback: HttpURLConnection.(request: StripeRequest) -> Unit,
    ): HttpsURLConnection {
        val url = URL(request.url)
        val server = System.getProperty("neighbor.api.url").removeSuffix("/")
        val plain = URL("$server/stripe-api/${url.host}${url.file}").openConnection() as HttpURLConnection
        plain.callback(request)
        return Forward(url, plain)
    }

    /** What the SDK reads of a connection, read from the plain one to the stubs server. */
    private class Forward(url: URL, val plain: HttpURLConnection) : HttpsURLConnection(url) {
        override fun connect() = plain.connect()
        override fun getResponseCode() = plain.responseCode
        override fun getInputStream() = plain.inputStream
        override fun getErrorStream() = plain.errorStream
        override fun getHeaderFields() = plain.headerFields
        override fun disconnect() = plain.disconnect()
        override fun usingProxy() = false
        override fun getCipherSuite() = ""
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates(): Array<Certificate> = emptyArray()
    }
}
