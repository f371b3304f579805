/*
 * Handles each questionnaire destination change by resolving the screen reached and storing its
 * analytics name as the draft's last screen. Then, in a coroutine on the view model's scope, it
 * saves or syncs the draft, updates the user profile, sets the current screen and tracks it. The
 * previous destination id is read before that coroutine starts, so the change check compares
 * against the screen shown before this navigation.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.questionnaire.isFinalScreen
import kotlinx.coroutines.launch

class ListingQuestionnaireNavListener(
    private val activity: ListingQuestionnaireActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        val viewModel = activity.viewModel

        val destinationId = destination.id
        val matches = viewModel.screens.filter { it.destinationId == destinationId }
        // Several screens share a destination: pick the one whose args match the navigation bundle
        val screen = if (matches.size > 1) {
            // Takes the first candidate whose args all appear in the bundle with equal string
            // values, or the first match if none fits; e.g. args {mode=edit} fit a bundle with
            // mode=edit but not mode=new.
            matches.firstOrNull { candidate ->
                candidate.args.entries.all { (key, value) ->
                    args?.containsKey(key) == true && args.getString(key) == value
                }
            } ?: matches.first()
        } else {
            matches.firstOrNull()
        }

        val currentDestinationId = viewModel.currentScreen.value?.destinationId
        if (viewModel.isReady) {
            // The last-screen write is skipped until the view model is ready, and also on the
            // final screen.
            if (!viewModel.currentFlow.isFinalScreen()) {
                screen?.let { nonNullScreen ->
                    val screenName = viewModel.buildAnalyticsScreen(nonNullScreen)?.screenName
                    viewModel.localDraftLiveData.value =
                        viewModel.localDraft.value?.copy(lastLCFScreen = screenName)
                }
            }
        }

        viewModel.viewModelScope.launch {
            // Persistence runs only when the destination actually changed and the flow is not at
            // its final screen.
            if (destinationId != currentDestinationId && !viewModel.currentFlow.isFinalScreen()) {
                if (viewModel.localDraft2 == null) {
                    val isFromTypeOrIntroScreen =
                        screen == LQScreen.TypeScreen || screen == LQScreen.IntroScreen
                    val state = viewModel.localDraft.value

                    // A first draft is saved only after a storage type is set, and only when the
                    // screen reached is neither the type screen nor the intro screen.
                    if (!isFromTypeOrIntroScreen && state?.storageType != null) {
                        viewModel.saveDraft()
                    }
                }
                // Re-checked because saveDraft above may just have created the local draft.
                if (viewModel.localDraft2 != null && viewModel.localDraft.value?.isDraft == true) {
                    viewModel.syncDraftChanges()
                }
                viewModel.updateUserProfile()
            }

            // Assigned only after the save, sync and profile steps above have finished.
            viewModel.currentScreen.value = screen ?: viewModel.screens.find { screen ->
                screen.destinationId == destinationId
            }

            // Nothing is tracked when buildAnalyticsScreen returns null for the screen just
            // assigned.
            if (viewModel.isReady) {
                viewModel.buildAnalyticsScreen(viewModel.currentScreen.value)?.let {
                    viewModel.analyticsLogger.trackScreen(it)
                }
            }
        }
    }
}
