package profile

import com.gardarel.profile.tab.ProfileTabViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the session held by the view model.
 */
class CollectFlowCoroutine(
    val viewModel: ProfileTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionManager = viewModel.sessionManager
        // The scope is unused. This only asks the view model's session manager to refresh the
        // session.
        sessionManager.refreshSession()
    }
}
