/*
 * Hosts the delete-account flow. After injection, it renders the presenter's screen state with
 * Compose. It turns the presenter's one-off navigation events into finishing, opening a web page
 * or opening the privacy policy. Back presses go to the current state's back action first.
 */
package com.gardarel.profile.delete

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.navigation4.Navigator
import dagger.android.AndroidInjection
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteNavigationEvent.DismissEvent
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteNavigationEvent.OpenCustomChromeTab
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteNavigationEvent.ShowPendingEvent
import javax.inject.Inject

class DeleteAccountActivity : androidx.appcompat.app.AppCompatActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * AndroidInjection.inject has set factory.
     */
    private val viewModel: DeleteAccountPresenter by viewModels { factory }

    @Inject
    lateinit var appCoordinator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are ready before creation continues.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            // Until the presenter has published a value, a loading state is shown whose back
            // action goes through onBackPressed.
            DeleteAccountContent(
                screenState = viewModel.screenStateView.observeAsState(
                    initial = DeleteScreenState.Loading {
                        onBackPressed()
                    }
                ).value
            )
        }
        // Observed with the activity as lifecycle owner, so events arrive only while it is
        // started.
        viewModel.navigationEvents.observe(this) { event ->
            when (event) {
                DismissEvent -> finish()
                is OpenCustomChromeTab ->
                    appCoordinator.openWebPage(this@DeleteAccountActivity, event.url, false, true)
                ShowPendingEvent -> appCoordinator.openPrivacyPolicy(this@DeleteAccountActivity)
            }
        }
    }

    // Lets the current screen state handle back first; closes the activity when it has no back action.
    override fun onBackPressed() {
        viewModel.screenStateView.value?.appbarBackAction?.invoke() ?: finish()
    }
}
