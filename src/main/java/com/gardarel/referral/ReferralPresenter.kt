/*
 * A ViewModel for the referral screen. On creation it loads the current user and, for a signed-in
 * user, up to five of their invites, then publishes the screen as a list of rows through items.
 * Email entry changes the private emails and enterEmailsText state, toggles sendButtonEnabled, and
 * calls updatePage to rebuild the rows on the main thread. sendEmailInvites submits the pills plus
 * any leftover text. Rejected addresses come back grouped by error as one HTML string, and a clean
 * send posts success.
 */
package com.gardarel.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.authentication.session.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.DEFAULT_USER_PHOTO
import com.gardarel.models.Referral
import com.gardarel.models.User
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.referral.ReferralEmailFeedback
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loading starts in init, so every injected dependency is used as soon as the presenter is
 * constructed.
 */
class ReferralPresenter @Inject constructor(
    val store: Store,
    val resources: Resources,
    private val userRepository: UserRepository,
    private val referralRepository: ReferralRepository,
    private val sessionManager: SessionManager,
    private val neighborURLHelper: NeighborURLHelper,
    private val logger: NeighborLogger,
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Set only when getUser returns Success. getReferralLink reads its firstName and id, so until
     * then the link is built from nulls.
     */
    val user = MutableLiveData<User>()
    /**
     * Read once at construction, so a later change to the experiment does not switch the header
     * for this presenter.
     */
    val show300Referral = !remoteConfigRepository.referral300Experiment.isControlArmActive()

    // Referral screen live data
    val items = MutableLiveData<Resource<List<ReferralScreenRow>>>()
    /**
     * Carries HTML with bold error names and <br> breaks, so observers must render it as HTML
     * rather than plain text.
     */
    val emailFeedbackError = MutableLiveData<String>()
    val emailFeedbackSuccess = MutableLiveData(false)
    val sendButtonEnabled = MutableLiveData(false)

    /**
     * The pills are the committed addresses. prepareRows passes a copy, so rows already published
     * don't change when this list does.
     */
    private val emails = mutableListOf<EmailPill>()
    /**
     * Text typed after the last separator that is not yet a pill. It is cleared once split into
     * pills or sent.
     */
    private var enterEmailsText: String? = null
    /**
     * Filled by loadPage with at most MAX_INVITES entries, in the order the repository returns
     * them.
     */
    private val referredUsers = mutableListOf<ReferredUser>()

    /**
     * prepareRows emits these rows in screen order, from header to footer.
     */
    sealed class ReferralScreenRow {
        data class HeaderRow(
            @StringRes val titleRes: Int,
            @StringRes val subtitleRes: Int
        ) : ReferralScreenRow()

        class SectionHeaderRow(
            @StringRes val textRes: Int,
        ) : ReferralScreenRow()

        class ReferralLinkRow(
            val referralLink: String? = null
        ) : ReferralScreenRow()

        class EmailInvitesRow(
            val emails: List<EmailPill>,
            val enterEmailsText: String? = null,
            val inviteButtonEnabled: Boolean = false
        ) : ReferralScreenRow()

        // The first referred user gets Top corners and the rest get Square, so the list renders as
        // one block.
        class ReferredUserRow(
            val referredUser: ReferredUser,
            @StringRes val referralStatusRes: Int,
            val cornerConfiguration: CornerConfiguration
        ) : ReferralScreenRow()

        object ViewAllInvitesRow : ReferralScreenRow()
        object TrackInvitesEmptyStateRow : ReferralScreenRow()
        object LoggedOutRow : ReferralScreenRow()
        object FooterRow : ReferralScreenRow()
    }

    companion object {
        /**
         * Caps how many invites are resolved and shown. More are reachable only through
         * ViewAllInvitesRow.
         */
        private const val MAX_INVITES = 5
    }

    init {
        loadPage()
    }

    private fun loadPage() {
        viewModelScope.launch {
            val userResource = userRepository.getUser(store.getUserId())
            if (userResource is Success) {
                user.value = userResource.data
            }
            // Loading keeps the previous rows, so the screen can keep showing them while invites
            // load.
            items.value = Loading(items.value?.data)
            // A user id of 0 counts as signed out here: rows are built at once and no invite
            // request is made.
            if (store.getUserId() == 0) {
                // user not logged in, we can reply with simple items
                items.value = Success(prepareRows())
                return@launch
            }
            // Each kept invite may cost one more user fetch inside getReferredUser, done one after
            // another before the rows are built.
            referralRepository.getInvitesForUser().mapData { invites ->
                invites.take(MAX_INVITES).forEach { referral ->
                    referredUsers.add(getReferredUser(referral))
                }
                prepareRows()
            }.let {
                items.value = it
            }
        }
    }

    suspend fun getReferredUser(
        referral: Referral
    ): ReferredUser {
        // A null recipientId skips the fetch, and a fetch that yields no data also leaves
        // recipient null.
        val recipient = referral.recipientId?.let {
            userRepository.getUser(it).data
        }
        // Without a recipient the name falls back to the invite's email, then its phone number,
        // then an empty string. The initials become empty and the photo becomes the default one.
        return ReferredUser(
            referral = referral,
            name = recipient?.name(true) ?: referral.email ?: referral.phoneNumber ?: "",
            initials = recipient?.initials() ?: "",
            imageUrl = recipient?.profilePhotoUrl ?: DEFAULT_USER_PHOTO.url
        )
    }

    fun updatePage() {
        // Builds the rows on the main thread so it can be called from any thread. The rows
        // snapshot the emails, text and button state once earlier posted values have landed.
        viewModelScope.launch(Dispatchers.Main) {
            items.value = Success(prepareRows())
        }
    }

    fun enterEmailsTextChanged(text: CharSequence?) {
        enterEmailsText = text?.toString()

        // Clearing the text only disables the button when no pills exist. Otherwise the pills
        // still make a send possible.
        if (text.isNullOrBlank()) {
            // enterEmailsText has been removed without an email being entered,
            // disable send button (if not already disabled) then break
            if (emails.isEmpty()) {
                sendButtonEnabled.postValue(false)
            }
            return
        }

        // check if enterEmailsText has ended with a comma and/or with a space
        if (text.endsWith(',') || text.endsWith(' ')) {
            text.toString().lowercase(Locale.getDefault()).trim().split(Regex(", |,| ")).forEach { email ->
                addEmail(email)
            }

            // reset enterEmailsText
            enterEmailsText = null
        } else if (sendButtonEnabled.value == false) {
            // user entered first char of first email, update accordingly
            sendButtonEnabled.postValue(true)
            // Rows are rebuilt only when the button flips to enabled, so later keystrokes do not
            // re-render the list.
            updatePage()
        }
    }

    fun addEmail(email: String) {
        // add email if non-empty and we don't already have it
        val newEmailPill = EmailPill(email)
        // Duplicates are detected through EmailPill equality, and empty strings never become
        // pills.
        if (newEmailPill.email.isNotEmpty() && !emails.contains(newEmailPill)) {
            emails.add(newEmailPill)
            sendButtonEnabled.postValue(true)
            updatePage()
        }
    }

    fun removeEmail(newEmailPill: EmailPill) {
        // Removing a pill that isn't present leaves the list as it was, but the rows are still
        // rebuilt.
        emails.remove(newEmailPill)

        if (emails.isEmpty()) {
            sendButtonEnabled.postValue(false)
        }
        updatePage()
    }

    /**
     * Only the pills are cleared. enterEmailsText keeps whatever partial text was typed.
     */
    fun resetEmailPills() {
        emails.clear()
        sendButtonEnabled.postValue(false)
        updatePage()
    }

    /**
     * The parameter shadows the property. It is sent as given, not lowercased or trimmed, and the
     * property is cleared through the this@ qualifier. The pills are not cleared here.
     */
    fun sendEmailInvites(enterEmailsText: String? = null) {
        viewModelScope.launch {
            val emailsToSend = mutableListOf<String>()
            emailsToSend.addAll(emails.map { it.email })
            if (!enterEmailsText.isNullOrEmpty()) {
                emailsToSend.add(enterEmailsText)
                this@ReferralPresenter.enterEmailsText = null
            }
            val response = referralRepository.sendEmailInvites(emailsToSend)
            // Any non-Success response is ignored, so neither feedback LiveData is posted.
            when (response) {
                is Success -> {
                    // An empty feedback list means every address was accepted.
                    if (response.data.isEmpty()) {
                        emailFeedbackSuccess.postValue(true)
                    } else {
                        handleEmailFeedback(response.data)
                    }
                }
                else -> {}
            }
        }
    }

    // Groups the failed emails by error and posts them as one HTML message
    private fun handleEmailFeedback(errors: List<ReferralEmailFeedback>) {
        // mutableMapOf keeps insertion order, so error groups appear in the order their first
        // feedback arrived. Entries with a null error or a null email are skipped.
        val errorMap = mutableMapOf<String, MutableList<String>>()
        errors.forEach { feedback ->
            val error = feedback.error ?: return@forEach
            if (errorMap.containsKey(error)) {
                val emails = errorMap[error] ?: return@forEach
                emails.add(feedback.email ?: return@forEach)
            } else {
                errorMap[error] = mutableListOf(feedback.email ?: return@forEach)
            }
        }
        // Example: feedback (a, Invalid), (b, Invalid), (c, Exists) gives "<b>Invalid</b><br>\t•
        // a<br>\t• b<br><b>Exists</b><br>\t• c".
        var errorString = ""
        errorMap.entries.forEach {
            if (errorString != "") errorString += "<br>"
            errorString += "<b>${it.key}</b>"
            it.value.forEach { email ->
                errorString += "<br>\t• $email"
            }
        }
        emailFeedbackError.postValue(errorString)
    }

    fun copyReferralLinkToClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from R.string.referral_link, and the text is the link built without
        // query parameters.
        val clip: ClipData = ClipData.newPlainText(
            context.getString(R.string.referral_link),
            getReferralLink()
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context, context.getString(R.string.link_copied), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * By default no query parameters are added. The user's first name and id are passed even when
     * still null.
     */
    fun getReferralLink(queryParams: Set<Pair<String, String>> = setOf()): String {
        return neighborURLHelper.getReferralLink(user.value?.firstName, user.value?.id, queryParams)
    }

    /**
     * The rows are gathered in a nullable list and passed through filterNotNull before being
     * returned.
     */
    private fun prepareRows(): List<ReferralScreenRow> {
        return mutableListOf<ReferralScreenRow?>().apply {
            add(
                if (show300Referral) {
                    ReferralScreenRow.HeaderRow(R.string.get_300_dollars, R.string.refer_someone_300)
                } else {
                    ReferralScreenRow.HeaderRow(R.string.get_50_dollars, R.string.refer_someone)
                }
            )
            // The signed-in branch depends on sessionManager, while loadPage's early return
            // depends on the stored user id.
            if (sessionManager.isLoggedIn()) {
                add(ReferralScreenRow.SectionHeaderRow(R.string.your_referral_link))
                add(ReferralScreenRow.ReferralLinkRow(getReferralLink()))

                add(ReferralScreenRow.SectionHeaderRow(R.string.send_email_invites))
                add(
                    ReferralScreenRow.EmailInvitesRow(
                        emails = emails.toMutableList(),
                        enterEmailsText = enterEmailsText,
                        inviteButtonEnabled = sendButtonEnabled.value ?: false
                    )
                )

                add(ReferralScreenRow.SectionHeaderRow(R.string.track_your_invites))
                // With no resolved invites, an empty-state row replaces both the user rows and the
                // view-all link.
                if (referredUsers.isNotEmpty()) {
                    referredUsers.forEachIndexed { index, referredUser ->
                        if (index == 0) {
                            add(
                                ReferralScreenRow.ReferredUserRow(
                                    referredUser = referredUser,
                                    referralStatusRes = getReferralStatusRes(referredUser.referral.status),
                                    cornerConfiguration = CornerConfiguration.Top
                                )
                            )
                        } else {
                            add(
                                ReferralScreenRow.ReferredUserRow(
                                    referredUser = referredUser,
                                    referralStatusRes = getReferralStatusRes(referredUser.referral.status),
                                    cornerConfiguration = CornerConfiguration.Square
                                )
                            )
                        }
                    }
                    add(ReferralScreenRow.ViewAllInvitesRow)
                } else {
                    add(ReferralScreenRow.TrackInvitesEmptyStateRow)
                }
            } else {
                add(ReferralScreenRow.LoggedOutRow)
            }
            add(ReferralScreenRow.FooterRow)
        }.filterNotNull()
    }

    @StringRes
    private fun getReferralStatusRes(status: String): Int {
        // A status that fromString rejects with IllegalArgumentException is logged and shown as
        // sent. Any other status that is not matched also falls back to sent.
        return try {
            when (Referral.ReferralStatus.fromString(status)) {
                Referral.ReferralStatus.Sent -> R.string.sent
                Referral.ReferralStatus.Registered -> R.string.registered
                Referral.ReferralStatus.Listed -> R.string.listed
                Referral.ReferralStatus.ListingFulfilled -> R.string.fulfilled
                else -> R.string.sent
            }
        } catch (e: IllegalArgumentException) {
            logger.logError(e)
            e.printStackTrace()
            R.string.sent
        }
    }
}
