package app.authentication.flow

import com.gardarel.authentication.AuthActivity

internal class AuthCoordinatorLambda(private val activity: AuthActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Opens the main screen with the Boolean as its newAccountCreated extra, and finishes this activity.
        activity.navigationCoordinator.openPermissionRequest(activity, true, it)
    }
}
