/*
 * Turns each UI action from the earnings view model into a navigator call or an in-app banner. The
 * class is itself a function of UiAction, so an instance can be passed wherever a (UiAction) ->
 * Unit listener is expected. It holds a navigator, a context and the activity. Calls that need the
 * activity get it, and so does the banner, which is shown on that activity. Actions with no
 * matching branch fall through to an empty branch and are ignored.
 */
package earnings

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import androidx.activity.ComponentActivity
import app.banner.showComposeBanner
import app.ui.theme.AppColorPalette
import app.ui.theme.successContentColor
import app.ui.theme.Typography
import androidx.compose.foundation.layout.Row
import app.compose3.HorizontalSpacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.navigation4.Navigator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

internal class EarningsEventHandler(
	private val controller: Navigator,
	private val context: Context,
	private val activity: ComponentActivity,
) : (EarningsViewModel.UiAction) -> Unit {

	override fun invoke(event: EarningsViewModel.UiAction) {
		// Only the listed actions do anything; every other UiAction reaches the empty else branch
		// and has no effect.
		when (event) {
			is EarningsViewModel.UiAction.LaunchCustomChromeTab -> {
				// Passes the action's url to the shared helper, together with this handler's
				// navigator and context.
				Navigator.AppCoordinatorHelpers.openWebPageWithDefaults(controller, context, event.url)
			}

			EarningsViewModel.UiAction.OpenTaxInformation -> {
				controller.openWishlist(context)
			}

			EarningsViewModel.UiAction.OpenTransactionsList -> {
				// Hands the activity to the navigator, with null and false as its remaining
				// arguments.
				controller.openPhoneVerification(activity, null, false)
			}

			is EarningsViewModel.UiAction.OpenPendingTransactionsList -> {
				// Passes the action's transactionToHighlight along with the context.
				controller.openSearchQuery(context, event.transactionToHighlight)
			}

			EarningsViewModel.UiAction.LaunchPayoutAccountScreen -> {
				controller.openLicenseScreen(activity)
			}

			is EarningsViewModel.UiAction.ShowSuccessBanner -> {
				// Builds the banner as a row: a check icon, an 8-unit gap, then the message. Both
				// the icon and the text use the success content colour.
				activity
					.showComposeBanner {
						Row(
							modifier = Modifier.padding(16.dp),
							verticalAlignment = Alignment.CenterVertically,
						) {
							// The null contentDescription marks the icon as decorative, so
							// accessibility services announce only the message text.
							Icon(
								painter = painterResource(R.drawable.ic_check_circle),
								contentDescription = null,
								modifier = Modifier.size(36.dp),
								tint = AppColorPalette.successContentColor(MaterialTheme.colorScheme),
							)
							HorizontalSpacer(8)
							Text(
								text = event.message,
								color = AppColorPalette.successContentColor(MaterialTheme.colorScheme),
								style = Typography.titleMedium,
							)
						}
					}
			}

			else -> {}
		}
	}
}
