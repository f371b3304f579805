package app.authentication.flow

import com.gardarel.authentication.AuthActivity

internal class AuthCoordinatorLambda(private val activity: AuthActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Passes the Boolean straight to openMain; this activity is not finished here.
        activity.navigationCoordinator.openPermissionRequest(activity, true, it)
    }
}
