/*
 * Builds the splash view model from the activity's repository, store, logger, session store and
 * launch config, casting it to whatever type was requested.
 */
package splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.android.ui.SplashActivity

class SplashViewModelFactory(private val activity: SplashActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return SplashViewModel(
            activity.userRepository,
            activity.store,
            activity.logger,
            activity.sessionStore,
            activity.launchConfig
        ) as T
    }
}
