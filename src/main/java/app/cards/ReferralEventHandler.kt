/*
 * Maps each inbox screen action to a navigation step, either a filter or tab change on the
 * TabSelector or a Navigator call that uses the activity or context. Actions without data are
 * matched by equality, while LaunchDialogScreen and OpenCustomChromeTab are matched by type so
 * that their title, message or url can be read. An action that matches no branch does nothing.
 */
package app.cards

import android.content.Context
import app.links.showVerifyPhoneDialog
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import activity.ComponentActivity

// Handles the navigation events emitted by the inbox screen
class ReferralEventHandler(
    val context: Context,
    val activity: ComponentActivity,
    val navigator: Navigator,
    val state: TabSelector,
) : (InboxViewModel.ScreenAction) -> Unit {

    override fun invoke(event: InboxViewModel.ScreenAction) {
        when {
            event == InboxViewModel.ScreenAction.NavigateBack -> {
                state.selectListingFilter(null)
            }

            event == InboxViewModel.ScreenAction.OpenHostProfile -> {
                // Marks that a selection was made before passing SettingsTab's instance to
                // tabData.
                state.selectionMade = true
                state.tabData.i(TabState.SettingsTab.instance)
            }

            event == InboxViewModel.ScreenAction.SignInRequested -> {
                navigator.openSignIn(activity, false, null)
            }

            event is InboxViewModel.ScreenAction.LaunchDialogScreen -> {
                navigator.launchDialogScreen(
                    context, event.title, event.message, null, null, null)
            }

            event == InboxViewModel.ScreenAction.RetryLoad -> {
                showVerifyPhoneDialog(activity, navigator)
            }

            // OpenMessages, which InviteBannerDismiss sends, opens the terms page.
            event == InboxViewModel.ScreenAction.OpenMessages -> {
                navigator.openTermsPage(activity, false)
            }

            event is InboxViewModel.ScreenAction.OpenCustomChromeTab -> {
                navigator.openCustomChromeTab(context, event.url)
            }

            // OpenListings, which InviteBannerAction sends, starts host onboarding.
            event == InboxViewModel.ScreenAction.OpenListings -> {
                navigator.openHostOnboarding(context)
            }
        }
    }
}
