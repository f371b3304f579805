package app.authentication.flow

import androidx.core.os.bundleOf
import com.gardarel.authentication.AuthActivity
import com.gardarel.js.R
import com.gardarel.models.User
import app.navigation3.n0_2

internal class FollowUpNavigationLambda(private val activity: AuthActivity) : (User) -> Unit {
    override fun invoke(it: User) {
        val controller = activity.navController
        // The user reaches the follow-up fragment under the "user" key, which the destination must
        // read.
        val bundle = bundleOf("user" to it)
        val popUpToId = activity.navController.h().m
        controller.m(R.id.authFollowUpFragment, bundle, n0_2(false, false, popUpToId, true, false, -1, -1, -1, -1))
    }
}
