/*
 * Shows the referral email preview in its own activity. After Dagger injection it sets up a
 * Compose scaffold whose top bar close button goes back, and it renders ReferralScreen from the
 * view model's LiveData state. The view model is built through the injected factory, so injection
 * has to finish before anything reads viewModel. Each time the activity resumes it also logs a
 * screen view.
 */
package com.gardarel.referralv3.emailpreview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.models.ListingFormState
import app.navigation4.Navigator
import app.emailpreview.PreviewContent
import app.ui.theme.ContentContainer
import com.gardarel.js.R
import dagger.android.AndroidInjection
import io.ScreenInviteEmailPreview
import javax.inject.Inject

class ReferralV3EmailPreviewActivity : AppCompatActivity() {

    lateinit var presenterFactory: ListingFormState

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    /**
     * Created lazily on first access using the injected factory; reading it before
     * AndroidInjection.inject runs would touch an uninitialized lateinit property.
     */
    private val viewModel: ReferralV3EmailPreviewViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the injected fields are ready if the framework
        // restores state or recreates fragments inside super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ContentContainer {
                Scaffold(
                        topBar = {
                            TopAppBar(
                                title = PreviewContent.emailPreview,
                                navigationIcon = {
                                    IconButton(
                                        onClick = { onBackPressed() },
                                        content = PreviewContent.closeButton,
                                    )
                                },
                                backgroundColor = MaterialTheme.colors.background,
                            )
                        },
                        backgroundColor = MaterialTheme.colors.surface
                ) { padding ->
                    val screenState = viewModel.screenState.observeAsState()
                    // The horizontal padding comes from a dimension resource and is added on top
                    // of the scaffold's inner padding, so content stays clear of the top bar.
                    val horizontalPadding = dimensionResource(id = R.dimen.activity_horizontal_padding)
                    Column(
                            modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = horizontalPadding)
                                    .padding(padding),
                            verticalArrangement = Arrangement.Center
                    ) {
                        // observeAsState starts from the LiveData's current value, and the column
                        // stays empty only while that value is null.
                        screenState.value?.let {
                            ReferralScreen(state = it)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this activity from elsewhere logs the screen
        // view again.
        logger.trackScreen(ScreenInviteEmailPreview(programVersion = "202307"))
    }
}
