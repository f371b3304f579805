/*
 * Factory that builds the privacy choices view model from the activity's repository and logger, so
 * the model gets these dependencies instead of creating them.
 */
package app.privacy.choices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesViewModel

class PrivacyChoicesViewModelFactory(
    private val activity: YourPrivacyChoicesActivity
) : ViewModelProvider.Factory {
    /**
     * Returns this view model for any requested class through an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return YourPrivacyChoicesViewModel(
            activity.privacyRepository,
            activity.logger
        ) as T
    }
}
