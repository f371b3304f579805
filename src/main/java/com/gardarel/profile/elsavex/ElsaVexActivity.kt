package com.gardarel.profile.elsavex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.links.UrlBuilder
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.ui.theme.ContentContainer
import com.gardarel.repositories.network.feedback.FeedbackRepository
import dagger.android.AndroidInjection
import elsavex.ui.ElsaVexViewModelFactory
import elsavex.ui.FeedbackComposables
import javax.inject.Inject

class ElsaVexActivity : AppCompatActivity() {

    private val viewModel: ElsaVexPresenter by viewModels { ElsaVexViewModelFactory(this) }
    @Inject lateinit var feedbackRepository: FeedbackRepository
    @Inject lateinit var appConfig: ListingFormState
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var urlHelper: UrlBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ContentContainer {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = FeedbackComposables.elsaVexContent,
                            navigationIcon = {
                                IconButton(onClick = { finish() }, content = FeedbackComposables.closeButtonContent)
                            },
                            backgroundColor = MaterialTheme.colors.surface,
                        )
                    },
                    backgroundColor = MaterialTheme.colors.background,
                ) {
                    Box(Modifier.padding(it)) {
                        viewModel.screenState.observeAsState().value?.let { state -> ElsaVexScreen(state, ::finish) }
                    }
                }
            }
        }
        viewModel.events.observe(this, ElsaVexEventHandler(this))
    }
}
