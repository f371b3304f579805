/*
 * Builds a DeepLinkViewModel from the activity's intent and its injected dependencies. Every
 * dependency is read from the activity and asserted non-null, so the factory must be used only
 * after those fields are set, or create throws NullPointerException.
 */
package deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.deeplink.DeepLinkViewModel

class DeepLinkViewModelFactory(private val activity: DeepLinkActivity) : ViewModelProvider.Factory {

    /**
     * Whatever class is requested, this returns a DeepLinkViewModel cast to T.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        with(activity) {
            return DeepLinkViewModel(
                intent,
                sessionManager!!,
                reservationRepository!!,
                userRepository!!,
                logger!!,
                getOrCreateConversationUseCase!!,
                neighborUrlHelper!!,
                urlShortenerRepository!!,
                environment!!,
            ) as T
        }
    }
}
