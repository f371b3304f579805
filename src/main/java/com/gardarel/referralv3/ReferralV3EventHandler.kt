/*
 * Turns each referral UI event into a side effect: screen events navigate by route on the
 * NavHostController, share events go through the onAction callback, and the others call the
 * activity's navigator, the clipboard, a Toast or start the email preview activity. The handler is
 * itself a (ReferralState) -> Unit, so it can be handed to composables as their event callback,
 * and it keeps no state between calls.
 */
package com.gardarel.referralv3

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.buildAnnotatedString
import androidx.navigation.NavHostController
import com.gardarel.referralv3.emailpreview.ReferralV3EmailPreviewActivity
import kotlinx.coroutines.Job
import app.referral2.ReferralV3Contract.ReferralState
import app.referral2.ReferralV3Contract.ShareAction

/**
 * The Job returned by onAction is discarded, so the handler starts an action and returns without
 * waiting for it.
 */
class ReferralV3EventHandler(private val navController: NavHostController,
                             private val activity: ReferralV3Activity,
                             private val context: Context,
                             private val clipboardManager: ClipboardManager,
                             private val onAction: (ShareAction) -> Job): (ReferralState) -> Unit {
    override fun invoke(event: ReferralState) {
        when(event) {
            // Each route string has to match a destination in the graph this NavHostController
            // holds, otherwise navigate throws.
            ReferralState.FaqsClick -> navController.navigate("referralV3/faqs")
            ReferralState.HowItWorksClick -> navController.navigate("referralV3/howItWorks")
            ReferralState.InAppShareClick -> onAction(ShareAction.IN_APP_SHARE)
            ReferralState.TrackerClick -> navController.navigate("referralV3/tracker")
            ReferralState.WhoShouldIReferClick -> navController.navigate("referralV3/whoShouldIRefer")
            is ReferralState.OpenUrl -> activity.navigator.openWebPage(context, event.url, false, true)
            ReferralState.TextMessageClick -> TODO()
            is ReferralState.ShareLinkEvent -> {
                // Copies the shared text to the clipboard
                val annotatedString = buildAnnotatedString {
                    append(event.text)
                }
                // setText replaces whatever the clipboard held, and the AnnotatedString built
                // above carries only the plain text with no styling.
                clipboardManager.setText(annotatedString)
            }
            ReferralState.ContactsEvent -> TODO()
            is ReferralState.CopyToastEvent -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            is ReferralState.ShareSheetEvent -> activity.navigator.openShareSheet(context, "", null, null)
            is ReferralState.MessageEvent -> activity.navigator.openReviewForm(context, event.value)
            is ReferralState.MoreShareEvent -> activity.navigator.openMapDirections(context, event.origin, event.destination)
            ReferralState.QrCodeEvent -> onAction(ShareAction.QR_CODE)
            ReferralState.EmailEvent -> onAction(ShareAction.EMAIL_SHARE)
            // Opens a separate activity instead of a nav destination, so the preview sits outside
            // this NavHostController's back stack.
            ReferralState.EmailPreviewClick ->  context.startActivity(Intent(context, ReferralV3EmailPreviewActivity::class.java))
        }
    }

}
