package deeplink

import com.gardarel.android.deeplink.DeepLinkActivity

class DeepLinkErrorHandler(
    private val activity: DeepLinkActivity,
) : (Exception) -> Unit {

    /**
     * Logs first, then lets the coordinator react before the activity finishes.
     */
    override fun invoke(exception: Exception) {
        with(activity) {
            logger.log(exception)
            appCoordinator.onError(this)
            finish()
        }
    }

}
