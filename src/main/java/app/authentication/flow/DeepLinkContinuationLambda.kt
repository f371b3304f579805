/*
 * Given a URL string, starts the auth flow with it through the coordinator, then finishes the
 * activity.
 */
package app.authentication.flow

import com.gardarel.authentication.AuthActivity

internal class DeepLinkContinuationLambda(private val activity: AuthActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.navigationCoordinator.startAuthFlow(activity, it)
        activity.finish()
    }
}
