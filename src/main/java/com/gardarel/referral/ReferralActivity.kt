/*
 * Hosts the referral screen: an Epoxy list whose rows come from ReferralViewModel LiveData and
 * whose clicks come back here. The controller gets this activity as its ReferralScreenInterface,
 * so each overridden interface method handles a click or text change from a row. Observers turn
 * view model state into controller data, toasts, row refreshes and navigation. The email methods
 * change the view model's invitee list and opt-in flag, then call refreshRows so the list is
 * rebuilt. AndroidInjection must run before any injected field or the view model is read.
 */
package com.gardarel.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity
import com.gardarel.referral.faq.ReferralFAQActivity
import com.gardarel.referral.howitworks.HowReferralWorksActivity
import com.gardarel.referral.trackinvites.TrackInvitesActivity
import com.gardarel.js.databinding.ActivityReferralBinding
import dagger.android.AndroidInjection
import io.ScreenInviteHome
import kotlinx.coroutines.launch
import app.analytics.Logger
import app.navigation4.Navigator
import referral.rows.EmailPill
import rows.ReferralScreenInterface
import app.models.ListingFormState
import referral.rows.sendReferralInvites
import java.util.Locale
import javax.inject.Inject

class ReferralActivity : AppCompatActivity(), ReferralScreenInterface {

    @Inject
    public lateinit var factory: ViewModelProvider.Factory

    /**
     * Resolved lazily through the injected factory, so the first read has to come after
     * AndroidInjection.inject in onCreate.
     */
    private val viewModel: ReferralViewModel by viewModels { factory }

    /**
     * Lazy, so it is first built in onCreate once resources are ready; passing this routes row
     * callbacks to the overrides below.
     */
    private val screenController: ReferralScreenController by lazy {
        ReferralScreenController(resources, this)
    }

    @Inject
    public lateinit var referralTracker: ListingFormState

    @Inject
    public lateinit var appCoordinator: Navigator

    @Inject
    public lateinit var logger: Logger

    private lateinit var binding: ActivityReferralBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        title = ""
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        super.onCreate(savedInstanceState)

        // Inflated with no parent, and its root is then set as the content view.
        binding = ActivityReferralBinding.inflate(layoutInflater, null, false)
        screenController.isDebugLoggingEnabled = true
        setContentView(binding.root)

        binding.epoxyRecyclerView.apply {
            adapter = screenController.adapter
        }

        // Every rows emission replaces the controller's data, and setData makes it run buildModels
        // again.
        viewModel.rows.observe(this) {
            screenController.setData(it.data)
        }
        // The grouped send errors, when a send had any, show the email error toast; an empty text
        // shows nothing.
        viewModel.shareText.observe(this) { showSendEmailError ->
            if (showSendEmailError.isNotEmpty()) {
                Toast.makeText(this, getString(R.string.email_error), Toast.LENGTH_SHORT).show()
            }
        }
        // Set true once every invite of a send went through (the list then reloads).
        viewModel.isLoading.observe(this) { loading ->
            if (loading) {
                Toast.makeText(this, "invites sent", Toast.LENGTH_SHORT).show()
            }
        }
        // LiveData sends every set of emailOptIn here, even one that keeps the same value, so each
        // set also rebuilds the rows.
        viewModel.emailOptIn.observe(this) {
            viewModel.refreshRows()
        }

        // HowItWorksClicked, the one event handled, opens the same screen as openHowItWorks.
        viewModel.viewEvents.observe(this) {
            when (it) {
                ReferralViewModel.ViewEvent.HowItWorksClicked -> openHowItWorks()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears focus from the focused view, such as the email field, when the screen leaves the
        // foreground.
        currentFocus?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from a child screen tracks the
        // screen again.
        logger.trackScreen(ScreenInviteHome("1"))
    }

    // Item click listener methods for EpoxyModels
    override fun sendInvite(viewType: String?) {
        // Runs in the view model's scope, so a send survives a rotation and is cancelled only when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            sendReferralInvites(viewModel, viewType)
        }
    }

    override fun shareViaSms() {
        // Passes null and the SMS text followed by the share URL from the view model.
        appCoordinator.openMapDirections(
            this@ReferralActivity,
            null,
            getString(R.string.sms_share_text) + viewModel.buildShareUrl()
        )
    }

    override fun onEmailInputChanged(emailTyped: CharSequence?) {
        with(viewModel) {

            // Stores the raw text so rebuilt rows keep what is being typed; the separator case
            // below clears it.
            referralLink = emailTyped?.toString()

            // Pills are added through this reference, and the opt-in flag is set through
            // oldOptInValue.
            val oldEmailList = emailInvitees
            val oldOptInValue = emailOptIn

            if (emailTyped.isNullOrBlank()) {

                // A blank field turns opt-in off only when there are no pills yet; with pills,
                // opt-in stays as it is.
                if (oldEmailList.isEmpty()) {
                    oldOptInValue.value = false
                }

            } else if (emailTyped.contains(',') || emailTyped.contains(' ')) {
                val emailText = emailTyped.toString()

                // Each address before a comma or space becomes a pill.
                val tokenizedEmailAddresses = emailText
                    .lowercase(Locale.getDefault())
                    .trim()
                    .split(", |,| ".toRegex())

                // Cleared before the pills are added, even when none is, so the rows they rebuild
                // show an empty field.
                referralLink = null

                tokenizedEmailAddresses.map { EmailPill(it) }.forEach { emailPill ->
                    // An empty token, as from a leading separator in ",x", makes no pill.
                    if (emailPill.email.isNotEmpty()) {
                        // A pill already in the list, by EmailPill equality, is skipped, so typing
                        // the same address twice adds it once.
                        if (emailPill !in oldEmailList) {
                            oldEmailList.add(emailPill)
                            oldOptInValue.value = true
                            // Rows are refreshed once for each new pill, not once for the whole
                            // batch.
                            refreshRows()
                        }
                    }
                }
            } else {

                // Text with no separator turns opt-in on only when it is false; a null value is
                // left unchanged.
                if (oldOptInValue.value == false) {
                    oldOptInValue.value = true
                    refreshRows()
                }
            }
        }
    }

    override fun openContacts() {
        appCoordinator.openPrivacyPolicy(
            this@ReferralActivity
        )
    }

    override fun copyReferralLink() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the share URL as plain text, labelled with the referral_link string.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.referral_link), viewModel.buildShareUrl()))

        Toast.makeText(this, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
    }

    override fun openFaq() {
        startActivity(Intent(this@ReferralActivity, ReferralFAQActivity::class.java))
    }

    override fun openHowItWorks() {
        startActivity(Intent(this@ReferralActivity, HowReferralWorksActivity::class.java))
    }

    override fun removeEmail(emailPill: EmailPill) {
        with(viewModel) {
            val previousList = emailInvitees

            // Removing the last pill turns opt-in off; rows are refreshed in every case so the
            // pill disappears.
            previousList.remove(emailPill)

            if (previousList.isEmpty()) {
                emailOptIn.value = false
            }

            refreshRows()
        }
    }

    override fun openTrackInvites() {
        startActivity(Intent(this, TrackInvitesActivity::class.java))
    }

    override fun openEmailPreview() =
        startActivity(Intent(this, ReferralEmailPreviewActivity::class.java))

    override fun openInviteOptions() {
        (appCoordinator).openInbox(
            this@ReferralActivity
        )
    }
}
