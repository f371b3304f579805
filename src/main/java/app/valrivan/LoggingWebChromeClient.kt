/*
 * Writes each WebView console message to the debug log under the tag WebViewJs.
 */
package app.valrivan

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class LoggingWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("WebViewJs", consoleMessage.message())

        // Returning true marks the message as handled.
        return true
    }
}
