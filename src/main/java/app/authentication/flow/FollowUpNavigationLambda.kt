/*
 * Opens authFollowUpFragment with the user in the "user" argument.
 */
package app.authentication.flow

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.gardarel.authentication.AuthActivity
import com.gardarel.js.R
import com.gardarel.models.User

internal class FollowUpNavigationLambda(private val activity: AuthActivity) : (User) -> Unit {
    override fun invoke(it: User) {
        val controller = activity.navController
        val bundle = bundleOf("user" to it)
        val popUpToId = activity.navController.graph.id
        // Popping up to the graph's own id inclusively removes every back-stack entry of that
        // graph before the follow-up screen is shown.
        controller.navigate(R.id.authFollowUpFragment, bundle, NavOptions.Builder().setPopUpTo(popUpToId, true).build())
    }
}
