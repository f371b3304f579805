/*
 * Adds the "home" route to a navigation graph and renders the homepage screen there with the
 * activity's coordinator view model and app coordinator.
 */
package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.home.ui.HomepageScreen
import com.gardarel.android.ui.home.MainActivity

class HomeNavBuilder(
    private val activity: MainActivity
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("home") {
            HomepageScreen(
                activity.lazyCoordinatorViewModel.value,
                activity.appCoordinator
            )
        }
    }

}
