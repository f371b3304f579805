/*
 * Turns each splash event into navigation on the owning activity. The options are an error dialog
 * whose retry reloads the user, a coordinator hand-off with the user, or starting auth or main and
 * finishing the splash screen.
 */
package splash

import android.content.Intent
import app.links.showErrorDialog
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.AuthActivity

class SplashEventHandler(private val activity: SplashActivity) : (SplashViewModel.SplashEvent) -> Unit {
    override fun invoke(event: SplashViewModel.SplashEvent) {
        when (event) {
            is SplashViewModel.SplashEvent.PromptErrorAlert -> showErrorDialog(
                activity,
                activity.appCoordinator,
                event.message,
                onRetry = SplashRetryLambda(activity)
            )
            is SplashViewModel.SplashEvent.LaunchAuthFollowUp ->
                activity.appCoordinator.openAfterSplash(activity, event.user)
            SplashViewModel.SplashEvent.LaunchAuth -> {
                activity.startActivity(Intent(activity, AuthActivity::class.java))
                // Finishing after starting the next screen keeps the splash screen off the back
                // stack, so Back does not return to it.
                activity.finish()
            }
            SplashViewModel.SplashEvent.LaunchMain -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            // The coordinator gets true then false here, and the splash activity is not finished
            // on this route.
            SplashViewModel.SplashEvent.LaunchGarreVik ->
                activity.appCoordinator.openPaymentSettings(activity, true, false)
        }
    }
}
