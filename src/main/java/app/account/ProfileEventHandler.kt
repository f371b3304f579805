package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import app.navigation4.Navigator
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity

/**
 * Maps each AccountEvent to one screen or action. Plain activities start from context, and the
 * activity goes to navigator calls that take one.
 */
internal class ProfileEventHandler(
    private val navigator: Navigator,
    private val context: Context,
    activity: ComponentActivity
) : Function1<AccountViewModel.AccountEvent, Unit> {

    /**
     * Several navigator calls below take an Activity rather than a Context.
     */
    private val activity: Activity = activity

    override fun invoke(it: AccountViewModel.AccountEvent) {
        when (it) {
            is AccountViewModel.AccountEvent.LaunchCustomChromeTabEvent -> {
                // Opens the URL carried by the event itself.
                Navigator.AppCoordinatorHelpers.launchCustomChromeTab(navigator, context, it.url)
            }
            AccountViewModel.AccountEvent.SignInClickedEvent -> {
                val defaultIndex = EditPrivateProfileActivity.DEFAULT_INDEX
                context.startActivity(Intent(context, EditPrivateProfileActivity::class.java))
            }
            AccountViewModel.AccountEvent.NotificationsClickedEvent -> {
                val defaultFlags = EditPublicProfileActivity.defaultFlags
                context.startActivity(Intent(context, EditPublicProfileActivity::class.java))
            }
            AccountViewModel.AccountEvent.PaymentsClickedEvent -> {
                navigator.openDocumentViewer(activity, false)
            }
            AccountViewModel.AccountEvent.LogOutClickedEvent -> {
                navigator.openLicenseScreen(activity)
            }
            AccountViewModel.AccountEvent.VouchesClickedEvent -> {
                navigator.openTermsPage(activity, false)
            }
            AccountViewModel.AccountEvent.PayoutClickedEvent -> {
                navigator.openHostOnboarding(context)
            }
            AccountViewModel.AccountEvent.FeedbackClickedEvent -> {
                navigator.openUrlInBrowser(context, "AccountTab")
            }
            AccountViewModel.AccountEvent.SwitchRoleClickedEvent -> {
                navigator.openWelcome(activity)
            }
            AccountViewModel.AccountEvent.HelpCenterClickedEvent -> {
                // Every notification this app has shown is cancelled before the privacy policy
                // opens.
                NotificationManagerCompat.from(context).cancelAll()
                navigator.openPrivacyPolicy(activity)
            }
            AccountViewModel.AccountEvent.ProfileClickedEvent -> {
                // 120 leaves the trailing parameters at their defaults
                Navigator.AppCoordinatorHelpers.openListingWizard(navigator, activity, false, null, 120)
            }
            AccountViewModel.AccountEvent.DebugOptionsClickedEvent -> {
                navigator.openHelpArticles(activity)
            }
            AccountViewModel.AccountEvent.ReferralsClickedEvent -> {
                // Unlike most branches, this and the next one pass context rather than the
                // activity.
                navigator.openHelpCenter(context)
            }
            AccountViewModel.AccountEvent.PrivacyChoicesClickedEvent -> {
                navigator.openHostDashboard(context)
            }
        }
    }
}
