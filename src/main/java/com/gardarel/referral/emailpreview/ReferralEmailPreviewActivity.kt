/*
 * Shows the referral email preview screen with Compose. Dagger injection supplies the ViewModel
 * factory, logger, navigator and settings. The screen draws a top bar with a back arrow and a
 * padded column that renders ReferralEmailBody from the ViewModel's screen state. The state is
 * observed as Compose state, so each new value from refreshState recomposes the body.
 */
package com.gardarel.referral.emailpreview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import dagger.android.AndroidInjection
import io.ScreenInviteEmailPreview
import javax.inject.Inject
import app.models.ListingFormState
import app.analytics.Logger
import app.navigation4.Navigator
import com.gardarel.appresources.AppTheme

class ReferralEmailPreviewActivity : androidx.appcompat.app.AppCompatActivity() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The delegate reads factory lazily on first access, so viewModel must not be used before
     * injection has run.
     */
    private val viewModel: EmailPreviewViewModel by viewModels { factory }
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var settings: ListingFormState

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and setContent, so factory is already set when the
        // composition first reads viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Scaffold(topBar = {
                    TopAppBar(
                        title = { Text(text = "Email preview") },
                        navigationIcon = {
                            IconButton(onClick = { onBackPressed() }) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = MaterialTheme.colors.surface
                    )
                }, backgroundColor = MaterialTheme.colors.background, content = { paddingValues ->
                    val screenState by viewModel.screenState.observeAsState()
                    val horizontalPadding = dimensionResource(R.dimen.activity_horizontal_padding)
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = horizontalPadding)
                            .padding(paddingValues)
                    ) {
                        // Nothing is drawn in the column while the observed state is null.
                        screenState?.let { ReferralEmailBody(it) }
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens, so one visit can log
        // several screen views.
        logger.trackScreen(ScreenInviteEmailPreview("1"))
    }
}
