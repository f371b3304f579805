/*
 * Builds the AuthViewModel for an AuthActivity from its launch intent extras and the activity's
 * sessionManager and userRepository. Absent boolean extras read as false and absent string extras
 * as null, so a bare intent gives StandardFlow with no deep-link URL.
 */
package app.authentication.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.AuthActivity

class AuthViewModelFactory constructor(
    private val activity: AuthActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val isForResult = activity.intent.getBooleanExtra("forResult", false)
        val isHost = activity.intent.getBooleanExtra("isHost", false)
        val isRenter = activity.intent.getBooleanExtra("isRenter", false)
        val isFromCheckOutFlow = activity.intent.getBooleanExtra("isFromCheckOutFlow", false)
        val correspondentUserName = activity.intent.getStringExtra("correspondentUserName")
        val deepLinkContinuationUrl = activity.intent.getStringExtra("deepLinkContinuationUrl")
        // The unchecked cast returns an AuthViewModel whatever modelClass asks for, so this
        // factory suits only requests for that class.
        return AuthViewModel(
            forResult = isForResult,
            isHost = isHost,
            isRenter = isRenter,
            isFromCheckOutFlow = isFromCheckOutFlow,
            correspondentUserName = correspondentUserName,
            deepLinkContinuationUrl = deepLinkContinuationUrl,
            sessionManager = activity.sessionManager,
            userRepository = activity.userRepository
        ) as T
    }
}
