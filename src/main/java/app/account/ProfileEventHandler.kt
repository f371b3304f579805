/*
 * Turns each account event from the view model into one navigation step. Two events start the
 * edit-profile activities directly through the context. The web-page event passes its URL to a
 * navigator helper, and the remaining events call Navigator with either the activity or the
 * context. Each call is a single synchronous dispatch, and the handler keeps no state beyond the
 * three references it receives at construction.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import app.navigation4.Navigator
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity

internal class ProfileEventHandler(
    private val navigator: Navigator,
    private val context: Context,
    activity: ComponentActivity
) : Function1<AccountViewModel.AccountEvent, Unit> {

    /**
     * The activity is kept only as a plain Activity. Navigator calls that need an activity get
     * this reference, while intents and context-based calls use context.
     */
    private val activity: Activity = activity

    override fun invoke(it: AccountViewModel.AccountEvent) {
        when (it) {
            is AccountViewModel.AccountEvent.LaunchCustomChromeTab -> {
                // The URL carried by the event goes to the navigator helper together with this
                // handler's navigator and context.
                Navigator.AppCoordinatorHelpers.openWebPageWithDefaults(navigator, context, it.url)
            }
            AccountViewModel.AccountEvent.AccountInfoClickedEvent -> {
                // Both edit screens are started from context, by class, with an Intent that
                // carries no extras.
                context.startActivity(Intent(context, EditPrivateProfileActivity::class.java))
            }
            AccountViewModel.AccountEvent.ProfileClickedEvent -> {
                context.startActivity(Intent(context, EditPublicProfileActivity::class.java))
            }
            AccountViewModel.AccountEvent.NotificationsClickedEvent -> {
                navigator.openDocumentViewer(activity, false)
            }
            AccountViewModel.AccountEvent.PayoutClickedEvent -> {
                navigator.openLicenseScreen(activity)
            }
            AccountViewModel.AccountEvent.VouchesClickedEvent -> {
                navigator.openTermsPage(activity, false)
            }
            AccountViewModel.AccountEvent.ReferralsClickedEvent -> {
                navigator.openHostOnboarding(context)
            }
            AccountViewModel.AccountEvent.FeedbackClickedEvent -> {
                navigator.openUrlInBrowser(context, "AccountTab")
            }
            AccountViewModel.AccountEvent.SwitchRoleClickedEvent -> {
                navigator.openWelcome(activity)
            }
            AccountViewModel.AccountEvent.LogOutClickedEvent -> {
                // Signed out: every notification this app has shown is cancelled before the sign-in
                // screen opens.
                NotificationManagerCompat.from(context).cancelAll()
                navigator.openPrivacyPolicy(activity)
            }
            // Signing in opens the same navigator screen as logging out, but leaves existing
            // notifications in place.
            AccountViewModel.AccountEvent.SignInClickedEvent -> {
                navigator.openPrivacyPolicy(activity)
            }
            AccountViewModel.AccountEvent.DebugOptionsClickedEvent -> {
                navigator.openHelpArticles(activity)
            }
            AccountViewModel.AccountEvent.PaymentsClickedEvent -> {
                navigator.openHelpCenter(context)
            }
            AccountViewModel.AccountEvent.PrivacyChoicesClickedEvent -> {
                navigator.openHostDashboard(context)
            }
        }
    }
}
