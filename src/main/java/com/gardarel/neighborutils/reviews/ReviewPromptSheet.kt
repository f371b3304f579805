/*
 * Shows a review prompt as a dialog whose Compose content is driven by a view model built from
 * this sheet's constructor arguments. Content renders the view model's screen state, sends
 * analytics events to the injected logger, and hands view-model events to ObserveScreenEvents for
 * messages, navigation or dismissal.
 */
package com.gardarel.neighborutils.reviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.gardarel.models.Review
import coordinator.AppCoordinator
import javax.inject.Inject
import logging.Logger
import ui.AppScaffold

/**
 * Every argument has a default, but a sheet built without an activity or promptData asks to be
 * dismissed as soon as its dialog is created.
 */
class ReviewPromptSheet(
    val activity: Activity? = null,
    private val promptData: ReviewPromptData? = null,
    val rating: Int? = null,
    val comment: String? = null,
    val saveOnOpen: Boolean = false,
    private val onSave: ((Review) -> Unit)? = null,
) : Hilt_ReviewPromptSheet() {
    /**
     * The lateinit fields must be injected before Content runs, because reading them earlier
     * throws.
     */
    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Inject
    lateinit var logger: Logger

    @Composable
    override fun Content() {
        // The lambda passes the constructor values to create22, so their order must match that
        // method's parameters.
        val viewModel = hiltViewModel<ReviewPromptViewModel, ReviewPromptViewModel.ReviewPromptViewModelFactory> { factory ->
            factory.create22(
                promptData,
                rating,
                comment,
                saveOnOpen,
                onSave
            )
        }

        // The view model is still created without an activity, but nothing is drawn, since showing
        // messages and opening links both need one.
        if (activity != null) {
            val screenState by viewModel.screenState.collectAsState()

            AppScaffold {
                ReviewPromptContent(
                    screenState = screenState,
                ) { eventName, screenName, properties ->
                    logger.logEvent(eventName, screenName, properties)
                }
                // Passing dismiss as a function reference lets a Dismiss event from the view model
                // close this sheet.
                viewModel.ObserveScreenEvents(
                    activity = activity,
                    appCoordinator = appCoordinator,
                    dismiss = ::dismiss,
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dismissal is only requested here, and the superclass dialog is still returned.
        if (activity == null || promptData == null) {
            dismiss()
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
