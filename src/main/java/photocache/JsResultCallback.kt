package photocache

import android.webkit.ValueCallback

/** The page answers through its bridge, so what evaluateJavascript returns is not used. */
class JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
