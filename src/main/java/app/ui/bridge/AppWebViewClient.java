/*
 * WebViewClient subclass overriding nothing, so every callback keeps the default behavior.
 */
package app.ui.bridge;

import android.webkit.WebViewClient;

public final class AppWebViewClient extends WebViewClient {
}
