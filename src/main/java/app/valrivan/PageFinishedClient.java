/*
 * WebViewClient whose page-finished hook only calls through to the default behavior.
 */
package app.valrivan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageFinishedClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }
}
