/*
 * Adds the "inbox" route to a navigation graph and binds the inbox screen to the activity's inbox
 * view model, app and tab coordinators, and logger.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.cards.HomeScreen
import app.cards.InboxViewModel
import com.gardarel.android.ui.home.MainActivity

class InboxNavBuilder(
    private val activity: MainActivity,
    private val sharedState: LazyListState
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("inbox") {
            // The list state is held outside the destination, so leaving and returning to this
            // route reuses the same scroll state for as long as the caller keeps that object.
            HomeScreen.BindScreen(
                activity.inboxViewModel,
                activity.appCoordinator,
                activity.logger,
                activity.tabCoordinator,
                sharedState
            )
        }
    }

}
