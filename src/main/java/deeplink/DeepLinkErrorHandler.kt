package deeplink

import com.gardarel.android.deeplink.DeepLinkActivity

class DeepLinkErrorHandler(
    private val activity: DeepLinkActivity,
) : (Exception) -> Unit {

    /**
     * Logs first, then opens the splash screen before the activity finishes.
     */
    override fun invoke(exception: Exception) {
        with(activity) {
            logger!!.logException(exception)
            appCoordinator.finishAndReturn(this)
            finish()
        }
    }

}
