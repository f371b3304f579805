/*
 * Retry action that reruns the splash view model's user load.
 */
package splash

import com.gardarel.android.ui.SplashActivity

class SplashRetryLambda(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModelLazy.value.loadUser()
    }
}
