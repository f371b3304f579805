/*
 * Hosts the referral home screen in Compose with a modal bottom sheet. setContent keeps the
 * sheet's state and which sheet it shows. The view model's events are observed while the content
 * is composed: email and QR code events open the matching sheet, and every other event goes to
 * onEvent. onEvent turns them into clipboard, share, SMS, email, browser, toast, invite-tracking
 * or close actions. The home screen is drawn only once screenState has a value.
 */
package com.gardarel.referralv3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.theme.ContentContainer
import com.gardarel.referral.trackinvites.TrackInvitesActivity
import com.gardarel.referralv3.home.ReferralV3HomeScreen
import com.gardarel.referralv3.home.ReferralV3HomeViewModel
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.BottomSheetMode
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.ReferralEvent
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReferralV3Activity : AppCompatActivity() {

    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Resolved on first access, which comes inside setContent after injection has set factory.
     */
    private val viewModel: ReferralV3HomeViewModel by viewModels { factory }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory exists before anything can ask for
        // the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ContentContainer {
                // Starts hidden; sheet state and mode are remembered, not saved, so a recreated
                // activity reopens with no sheet.
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                var sheetMode by remember { mutableStateOf(BottomSheetMode.NONE) }
                val scope = rememberCoroutineScope()
                // Sets the mode first, then animates, inside a coroutine because show and hide
                // suspend: a QR code event sets QR_CODE and then shows the sheet, while NONE sets
                // the mode and hides it.
                val changeSheetMode = { mode: BottomSheetMode ->
                    scope.launch {
                        sheetMode = mode
                        if (mode == BottomSheetMode.NONE) sheetState.hide() else sheetState.show()
                    }
                }
                // The email and QR code events open this screen's sheets; the others leave it.
                DisposableEffect(Unit) {
                    val observer = Observer<ReferralEvent> { event ->
                        when (event) {
                            ReferralEvent.EmailEvent -> changeSheetMode(BottomSheetMode.EMAIL_SHARE)
                            ReferralEvent.QrCodeEvent -> changeSheetMode(BottomSheetMode.QR_CODE)
                            else -> onEvent(event)
                        }
                    }
                    viewModel.events.observe(this@ReferralV3Activity, observer)
                    onDispose { viewModel.events.removeObserver(observer) }
                }
                // Null until the view model posts a state, so nothing is drawn before then.
                viewModel.screenState.observeAsState().value?.let { state ->
                    ReferralV3HomeScreen(sheetState, sheetMode, state, changeSheetMode, ::finish)
                }
            }
        }
    }

    /**
     * Email and QR code events would reach the empty else branch if sent here, since the observer
     * handles them itself.
     */
    private fun onEvent(event: ReferralEvent) {
        when (event) {
            is ReferralEvent.CopyLinkToClipBoard -> {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, event.referralLink))
                Toast.makeText(this, R.string.link_copied, Toast.LENGTH_SHORT).show()
            }
            is ReferralEvent.OpenSystemShareSheet -> startActivity(Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, event.subject).putExtra(Intent.EXTRA_TEXT, event.message), null))
            is ReferralEvent.OpenSMSDraft ->
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", event.message))
            // mailto: with no address leaves the recipient empty; only the subject is filled.
            ReferralEvent.OpenEmailDraft -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referral_v3_email_subject)))
            is ReferralEvent.LaunchCustomerChromeTab -> CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(event.url))
            is ReferralEvent.ShowToastMessage -> Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
            ReferralEvent.ReviewEvent -> startActivity(Intent(this, TrackInvitesActivity::class.java))
            ReferralEvent.CloseEvent -> finish()
            else -> {}
        }
    }
}
