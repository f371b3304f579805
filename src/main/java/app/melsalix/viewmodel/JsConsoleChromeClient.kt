/*
 * Routes JavaScript console output from a WebView to the debug log under the WebViewJs tag.
 */
package app.melsalix.viewmodel

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

@Suppress("NOTHING_TO_INLINE")
class JsConsoleChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("WebViewJs", consoleMessage.message())
        // Returning true marks the message as handled.
        return true
    }
}
