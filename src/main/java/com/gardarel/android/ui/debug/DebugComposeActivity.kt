/*
 * Hosts a Compose debug screen for switching the app environment and flipping experiment
 * overrides. Dependencies are injected in onCreate, and then the DebugViewModel is built from the
 * injected factory. renderScreen collects the view model's items, experiments and environment
 * flows and redraws whenever they change. User actions go back to the view model: a picked
 * environment is written to its environment flow and the items are reloaded, while a tapped
 * experiment row asks the view model to flip that experiment's forced flag.
 */
package com.gardarel.android.ui.debug

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.activity.viewModels
import app.analytics.Logger
import app.review.Loading
import app.review.Success
import app.chat.ConversationApi
import app.navigation4.Navigator
import app.ui.theme.Typography
import app.ui.theme.ContentContainer
import environment.AppEnvironment
import com.gardarel.js.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class DebugComposeActivity : ComponentActivity() {
    /**
     * Supplies the DebugViewModel through the viewModels delegate below, so it must be injected
     * before that delegate is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var overrideStore: ConversationApi

    @Inject
    lateinit var preferences: Navigator

    @Inject
    lateinit var analytics: Logger

    /**
     * The delegate is lazy and is first read inside setContent, which runs after
     * AndroidInjection.inject, so the factory is already set.
     */
    private val viewModel by viewModels<DebugViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is needed to set up the modules that get injected.
        // It must happen before super.onCreate is called.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContent {
            ContentContainer {
                renderScreen(viewModel)
            }
        }
    }

    //region Stateful UI

    @Composable
    fun renderScreen(presenter: DebugViewModel) {
        // collectAsState with no initial value needs StateFlows, and any new value from these
        // three flows recomposes this function.
        val items = presenter.items.collectAsState()
        val experiments = presenter.experiments.collectAsState()
        val environment = presenter.environment.collectAsState()

        // The when is a statement, so any items value other than Loading or Success draws nothing.
        when (items.value) {
            is Loading -> {
                renderLoadingIndicator()
            }

            is Success -> {
                Column {
                    // The selection is stored in the environment flow before loadItems is called,
                    // so the reload runs with the new environment already in place.
                    renderEnvironmentPicker(environment.value) { selection ->
                        presenter.environment.value = selection
                        presenter.loadItems()
                    }

                    // A null experiments value draws only the picker. Each experiment row gets an
                    // 8dp spacer above it.
                    experiments.value?.forEach { item ->
                        val experiment = item.experiment

                        Spacer(
                            modifier = Modifier.height(8.dp)
                        )

                        val isOverriding = experiment.isForced
                        val serverResolved =
                            experiment.resolveArm == experiment.controlArm
                        // This is true when isForced equals serverResolved. For example, a forced
                        // experiment whose resolveArm equals its controlArm shows true, and an
                        // unforced one whose arms differ also shows true. A forced experiment with
                        // differing arms shows false.
                        val radioButtonResolution = isOverriding && serverResolved
                                || !isOverriding && !serverResolved

                        renderExperimentRow(
                            experiment.name,
                            experiment.source.provider,
                            radioButtonResolution
                        ) {
                            // The negated isForced is passed, so each tap asks the view model to
                            // flip the current forced state.
                            presenter.experimentToggleHandler(experiment, !experiment.isForced)
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region Stateless UI

    @Composable
    private fun renderEnvironmentPicker(
        environment: AppEnvironment,
        onEnvironmentSelected: (AppEnvironment) -> Unit
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = "Environment", // Debug only
                        style = Typography.titleLarge,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(top = 8.dp)
                    )

                    Column(
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        // Only these two options are offered, so if the environment is any other
                        // value, no radio button is selected.
                        for (option in listOf(AppEnvironment.Production, AppEnvironment.Staging)) {
                            val selected = environment == option

                            // Clipping before clickable keeps the touch ripple inside the small
                            // shape. The row and its radio button call the same callback, so a tap
                            // on either one selects the option.
                            Row(
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.extraSmall)
                                    .clickable(onClick = { onEnvironmentSelected(option) })
                                    .padding(8.dp)
                            ) {
                                RadioButton(
                                    selected = selected,
                                    onClick = { onEnvironmentSelected(option) },
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                )
                                // The selected option's label is drawn in the primary colour, and
                                // the others use onSurface.
                                Text(
                                    text = option.text,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    color = if (selected) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.onSurface
                                    }
                                )
                            }
                        }
                    }
                }

                // This note sits under the picker across the full card width, apart from the title
                // and option column above.
                Text(
                    text = stringResource(R.string.because_dagger_restart_app),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.labelSmall
                )
            }
        }
    }

    @Composable
    fun renderExperimentRow(
        experimentName: String,
        provider: String,
        overridden: Boolean,
        onOverrideChanged: () -> Unit
    ) {
        // All four arguments are passed unchanged to the shared row content inside a full-width
        // card.
        Card(
            modifier = Modifier.fillMaxWidth()
        ) {
            experimentRowContent(experimentName, provider, overridden, onOverrideChanged)
        }
    }

    @Composable
    private fun renderLoadingIndicator() {
        // The box fills the screen, and the indicator's own Center alignment overrides the box's
        // TopStart, so the spinner shows in the middle.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

    //endregion

}
