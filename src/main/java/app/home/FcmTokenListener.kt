/*
 * Handles the result of a Firebase Cloud Messaging token request. A failed task has its exception,
 * if any, logged through the activity's neighborLogger. A successful token is sent to the server
 * only when it differs from the one saved under fcmRegistrationToken and a user is logged in.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.gardarel.android.ui.home.MainActivity
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener

class FcmTokenListener(private val activity: MainActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
            if (!task.isSuccessful) {
                val exception = task.exception
                // A failed task may carry no exception, and then nothing is logged.
                if (exception != null) {
                    activity.neighborLogger.logException(exception)
                }
            } else {
                val fcmToken: String? = task.result
                val viewModel = activity.homeViewModel
                // A successful task whose result is null throws here.
                val token = fcmToken!!
                // Only send the token when it differs from the stored one.
                if (viewModel.store.prefs.getString("fcmRegistrationToken", null) != token &&
                    viewModel.sessionManager.isLoggedIn()
                ) {
                    // The device manager stores the token once the server accepts it.
                    viewModel.viewModelScope.launch {
                        // The call runs in viewModelScope, so clearing the view model cancels a
                        // registration that is still in flight.
                        viewModel.deviceRepo.registerDevice(token)
                    }
                }
            }

    }

}
