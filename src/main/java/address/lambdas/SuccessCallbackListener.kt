package address.lambdas

import vd.g_2

internal class SuccessCallbackListener(private val callback: (Any?) -> Unit): g_2<Any?> {

    /**
     * The response is passed on unchanged, null included, to the wrapped callback.
     */
    override fun onSuccess(settingsResponse: Any?) {
        callback.invoke(settingsResponse)
    }
}
