package app.home

import androidx.lifecycle.viewModelScope
import com.gardarel.android.ui.home.MainActivity
import kotlinx.coroutines.launch
import vd.Task
import vd.e_2

class FcmTokenListener(private val activity: MainActivity) : e_2<String> {
    override fun onComplete(task: Task<String>) {
            if (!task.p()) {
                val exception = task.k()
                // Nothing is logged when the exception is null.
                if (exception != null) {
                    activity.neighborLogger.logException(exception)
                }
            } else {
                val fcmToken: String? = task.l()
                val viewModel = activity.mainViewModel
                // Throws if the task result is null.
                val token = fcmToken!!
                // Only send the token when it differs from the stored one.
                if (viewModel.appPreferences.sharedPreferences.getString("fcmRegistrationToken", null) != token &&
                    viewModel.sessionManager.isLoggedIn()
                ) {
                    // register runs before saveToken, so a token is stored only after register
                    // returns; if register throws, nothing is saved.
                    viewModel.viewModelScope.launch {
                        viewModel.pushTokenRepository.register(token)
                        viewModel.tokenStore.saveToken(token)
                    }
                }
            }

    }

}
