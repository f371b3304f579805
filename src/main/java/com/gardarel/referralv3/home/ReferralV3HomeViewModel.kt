/*
 * Backs the referral home screen by merging the signed-in user, the referral links, the message
 * app icon and the email-invite state into one ScreenState, and by turning taps into one-off
 * ReferralEvents. Data flows through chained MediatorLiveData: a user change recomputes both
 * links, and feedback, chips or typed text rebuild EmailShareSheetData. The icon, the displayed
 * link and the email sheet in turn rebuild ScreenState. Callbacks inside the state objects are
 * bound references to the private methods below. Sending invites calls ReferralRepository in
 * viewModelScope, and the result feeds back into emailFeedback, which redraws the sheet.
 */
package com.gardarel.referralv3.home

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.button.ProfileAvatarData
import app.links.UrlBuilder
import app.links.mapResource
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import com.gardarel.models.User
import com.gardarel.referralv3.R
import com.gardarel.repositories.network.referral.ReferralEmailFeedback
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.isValidEmail
import java.util.Locale
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * Construction reads userRepository.userLiveData and store.getUserId right away in init, so both
 * must be usable before the first observer attaches.
 */
class ReferralV3HomeViewModel(
    private val resources: Resources,
    private val neighborURLHelper: UrlBuilder,
    private val store: UserPreferences,
    private val referralRepository: ReferralRepository,
    private val userRepository: UserRepository,
    private val neighborLogger: Logger,
) : ViewModel() {

    /**
     * Tap handlers set one event here and leave screen state unchanged.
     */
    val events = SingleLiveEvent<ReferralEvent>()

    sealed class ReferralEvent {
        object ContactsEvent : ReferralEvent()
        data class CopyLinkToClipBoard(val referralLink: String) : ReferralEvent()
        object MessagesEvent : ReferralEvent()
        object EmailEvent : ReferralEvent()
        object QrCodeEvent : ReferralEvent()
        object MoreEvent : ReferralEvent()
        data class OpenSystemShareSheet(
            val subject: String,
            val message: String,
        ) : ReferralEvent()
        // The hand-written toString prints subject and message fields as null, although the object
        // carries neither.
        object OpenEmailDraft : ReferralEvent() {
            override fun toString(): String = "OpenEmailDraft(subject=null, message=null)"
        }
        data class OpenSMSDraft(val message: String) : ReferralEvent()
        data class LaunchCustomerChromeTab(val url: String) : ReferralEvent()
        data class ShowToastMessage(val message: String) : ReferralEvent()
        object CloseEvent : ReferralEvent()
        object RetryEvent : ReferralEvent()
        object RefreshEvent : ReferralEvent()
        object ReviewEvent : ReferralEvent()
        object ProgramRulesEvent : ReferralEvent()
    }

    /**
     * Never written in this class, so its value comes from outside, and each new value rebuilds
     * ScreenState through the mediator.
     */
    val messageAppIcon: MutableLiveData<Drawable?> = MutableLiveData()

    /**
     * Null until the first send, Loading while a send is in flight, then the per-address result;
     * sendEmailInvites treats Loading as its lock.
     */
    val emailFeedback: MutableLiveData<Resource<List<ReferralEmailFeedback>>> =
        MutableLiveData()

    /**
     * Chips already completed by a comma or space; updateEmailInput skips addresses already
     * present, so each address appears at most once.
     */
    val enteredEmails: MutableLiveData<List<UserEnteredEmail>> = MutableLiveData()
    val emailInput: MutableLiveData<String> = MutableLiveData()

    val emailShareSheetData: MediatorLiveData<EmailShareSheetData> = MediatorLiveData()
    val displayReferralLink: MediatorLiveData<String> = MediatorLiveData()
    val sharableReferralLink: MediatorLiveData<String> = MediatorLiveData()

    val screenState: MediatorLiveData<ScreenState?> = MediatorLiveData()

    init {
        // Any of the three email inputs rebuilds the whole sheet object, and the sheet then
        // cascades into screenState below.
        emailShareSheetData.addSource(emailFeedback) { updateEmailShareSheet() }
        emailShareSheetData.addSource(enteredEmails) { updateEmailShareSheet() }
        emailShareSheetData.addSource(emailInput) { updateEmailShareSheet() }

        // Either link mediator's source callback recomputes both links at once.
        displayReferralLink.addSource(userRepository.userLiveData) { refreshReferralLinks() }
        sharableReferralLink.addSource(userRepository.userLiveData) { refreshReferralLinks() }

        screenState.addSource(messageAppIcon) { updateScreenState() }
        screenState.addSource(displayReferralLink) { updateScreenState() }
        screenState.addSource(emailShareSheetData) { updateScreenState() }

        // The refreshed user reaches this class through userLiveData, which re-runs
        // refreshReferralLinks.
        viewModelScope.launch {
            userRepository.refreshCurrentUser(false)
        }

        // Mediator sources forward values only while the mediator is observed, so these direct
        // calls give each derived value a first value immediately; links go first and the email
        // sheet second because updateScreenState reads both.
        refreshReferralLinks()
        updateEmailShareSheet()
        updateScreenState()
    }

    enum class BottomSheetMode {
        NONE,
        IN_APP_SHARE,
        CONTACTS_SHARE,
        QR_CODE,
        EMAIL_SHARE,
    }

    /**
     * isEmailValid is computed once, when updateEmailInput creates the chip.
     */
    data class UserEnteredEmail(
        val email: String,
        val isEmailValid: Boolean,
    )

    /**
     * Pairs what the share sheet shows with the handler for each of its six share actions.
     */
    data class ShareSheetData(
        val displayReferralLink: String,
        val sharableReferralLink: String,
        val messageAppIcon: Drawable?,
        val emailShareSheetData: EmailShareSheetData?,
        val referralLinkCopyAction: () -> Unit,
        val contactsClickAction: () -> Unit,
        val messageClickAction: () -> Unit,
        val emailClickAction: () -> Unit,
        val qrCodeClickAction: () -> Unit,
        val moreClickAction: () -> Unit,
    )

    data class EmailShareSheetData(
        val completedEmails: List<UserEnteredEmail>,
        val inProgressEmailText: String,
        val sendButtonData: ActionButtonData,
        val successMessage: String?,
        val errorMessage: String?,
        val onInProgressEmailTextUpdated: (String) -> Unit,
        val onCompletedEmailDismissClicked: (UserEnteredEmail) -> Unit,
        val onPreviewEmailClicked: () -> Unit,
    )

    data class HomeOption(
        val title: String,
        val clickAction: () -> Unit,
    )

    data class QRCodeSheetData(
        val avatarData: ProfileAvatarData?,
        val name: String,
        val referralLink: String,
    )

    /**
     * programOverviewAndRulesClickAction and shareClickAction are bound to previewReferralTCs and
     * onShowSystemShareSheet in updateScreenState.
     */
    data class ScreenState(
        val options: List<HomeOption>,
        val shareSheetData: ShareSheetData,
        val qrCodeSheetData: QRCodeSheetData,
        val programOverviewAndRulesClickAction: () -> Unit,
        val shareClickAction: () -> Unit,
    )

    /**
     * Writes emailShareSheetData, which is a source of screenState, so while observed it also
     * triggers updateScreenState.
     */
    private fun updateEmailShareSheet() {
        val emailFeedbackRes = emailFeedback.value
        val enteredEmailsList = enteredEmails.value ?: emptyList()
        val emailInputValue = emailInput.value ?: ""

        val resolvedSuccessMessage: String?
        val resolvedErrorMessage: String?

        val isSendButtonEnabled = emailFeedbackRes !is Loading &&
            (enteredEmailsList.isNotEmpty() || emailInputValue.length > 0)

        when (emailFeedbackRes) {
            is Success -> {
                // Entries with an error go to the error text, and entries with no error but an
                // address go to the success text, so an entry with neither appears in neither.
                val errorFeedback = emailFeedbackRes.data
                    .filter { it.error != null }

                val successfullySentTo = emailFeedbackRes.data
                    .filter { it.error == null && it.email != null }

                val successMessageTitle = resources.getString(R.string.review_invitations_success_message_title)
                resolvedSuccessMessage = if (successfullySentTo.isNotEmpty()) {
                    buildString {
                        append(successMessageTitle)
                        append("\n")
                        successfullySentTo.forEach {
                            it.email?.let { email -> append(email) }
                            append("\n")
                        }
                    }
                } else null

                // Entries are grouped by error text, and each group prints the reason, its
                // addresses one per line, then a blank line. Example: [(b@y, R), (c@z, R)] gives
                // R, b@y and c@z on separate lines plus trailing newlines, which trim removes.
                resolvedErrorMessage = if (errorFeedback.isNotEmpty()) {
                    buildString {
                        errorFeedback.groupBy { it.error }.forEach { (reason, entries) ->
                            append(reason)
                            append("\n")
                            entries.forEach { entry ->
                                entry.email?.let { email ->
                                    append(email)
                                    append("\n")
                                }
                            }
                            append("\n")
                        }
                    }
                        .trim()
                } else null
            }
            is ErrorResource -> {
                resolvedSuccessMessage = null
                // A failed request shows only the resource's own message and clears any earlier
                // success text.
                resolvedErrorMessage = emailFeedbackRes.message
            }
            else -> {
                resolvedSuccessMessage = null
                resolvedErrorMessage = null
            }
        }

        // The arguments are positional, so their order must match the EmailShareSheetData
        // constructor.
        emailShareSheetData.value = EmailShareSheetData(
            enteredEmailsList,
            emailInputValue,
            ActionButtonData(
                text = resources.getString(R.string.send_invites),
                isLoading = emailFeedbackRes is Loading,
                isEnabled = isSendButtonEnabled && emailFeedbackRes !is Loading,
                onClick = ::sendEmailInvites,
            ),
            resolvedSuccessMessage?.trimIndent(),
            resolvedErrorMessage?.trimIndent(),
            ::updateEmailInput,
            ::removeUserEnteredEmail,
            ::previewReferralEmail,
        )
    }

    /**
     * Both links use the same first name and user id; only the flags and the extra query differ.
     */
    private fun refreshReferralLinks() {
        // The name is null until the user has loaded. userId comes from the session, so a link
        // exists before the refresh completes.
        val firstName = userRepository.userLiveData.value?.data?.firstName
        val userId = store.getUserId()

        // The displayed form drops the scheme and query; the shared one carries the program version.
        displayReferralLink.value = neighborURLHelper.buildInvitedUrl(firstName, userId, skipDefaultQueryParams = true, skipHttpScheme = true)
        sharableReferralLink.value = neighborURLHelper.buildInvitedUrl(firstName, userId, setOf("program_version" to "202307"))
    }

    private fun updateScreenState() {
        // The how-it-works and program-rules options call the same method and so open the same
        // page.
        val options =
            listOf(
                HomeOption(
                    resources.getString(R.string.how_it_works),
                    ::launchProgramRulesPage,
                ),
                HomeOption(
                    resources.getString(R.string.review_invitations),
                    ::launchReviewingInvitesScreen,
                ),
                HomeOption(
                    resources.getString(R.string.leave_referral_program),
                    ::leaveReferralProgram,
                ),
                HomeOption(
                    resources.getString(R.string.program_rules),
                    ::launchProgramRulesPage,
                ),
            )
        // The trailing callbacks are positional after the named values, in this order: copy,
        // contacts, messages, email, QR code, and the system share sheet as the more action.
        val shareSheetData =
            ShareSheetData(
                displayReferralLink = displayReferralLink.value ?: "",
                sharableReferralLink = sharableReferralLink.value ?: "",
                messageAppIcon = messageAppIcon.value,
                emailShareSheetData = emailShareSheetData.value,
                ::copyLinkToClipBoard,
                ::onContactsClicked,
                ::onMessagesClicked,
                ::onEmailClicked,
                ::launchQrCode,
                ::onShowSystemShareSheet,
            )

        val user: User? = userRepository.userLiveData.value?.data

        // The user is null until userLiveData holds data, which gives an empty name here and a
        // null avatar below.
        val fullName: String = user?.formatName(false) ?: ""

        val qrCodeDataData =
            QRCodeSheetData(
                user?.let { ProfileAvatarData(it.initials, it.resolvedPhotoUrl) },
                fullName,
                sharableReferralLink.value ?: "",
            )

        // The state is rebuilt whole on each call, and any link not yet set appears as an empty
        // string.
        screenState.value =
            ScreenState(
                options,
                shareSheetData,
                qrCodeDataData,
                ::previewReferralTCs,
                ::onShowSystemShareSheet,
            )
    }

    /**
     * The guard plus the synchronous Loading write before launch make a second tap during a send
     * return at once, and Loading also disables the button through updateEmailShareSheet.
     */
    private fun sendEmailInvites() {
        if (emailFeedback.value is Loading) return
        emailFeedback.value = Loading()
        viewModelScope.launch {
            val enteredEmails = this@ReferralV3HomeViewModel.enteredEmails.value ?: emptyList()
            val currentEmail = emailInput.value ?: ""

            val unsentEmails =
                enteredEmails
                    .map { it.email }
                    .plus(currentEmail)
                    .filter { it.isNotBlank() }
            val sendEmailsResult =
                referralRepository.sendReferralEmails(
                    unsentEmails,
                    "202307",
                )

            // Emails absent from the response are reported as sent without an error.
            val emailFeedback =
                sendEmailsResult.mapResource { response ->
                    val missingEmails =
                        unsentEmails.filter {
                            // Matching uses exact string equality, so an address the response
                            // returns in a different case counts as missing.
                            response.none { feedback -> feedback.email == it }
                        }
                    missingEmails.map { ReferralEmailFeedback(it, null) } + response
                }

            // The sent chips, and the typed text unless it changed meanwhile, are cleared only on
            // success; on failure they stay so the same addresses can be sent again. emailFeedback
            // is set last, so the sheet rebuild it triggers already sees the cleared inputs.
            if (emailFeedback is Success) {
                // Only the addresses that were sent are removed, so chips added while the request
                // ran stay.
                this@ReferralV3HomeViewModel.enteredEmails.value =
                    this@ReferralV3HomeViewModel.enteredEmails.value.orEmpty().filter { it.email !in unsentEmails }
                if (emailInput.value == currentEmail) this@ReferralV3HomeViewModel.emailInput.value = ""
                this@ReferralV3HomeViewModel.emailFeedback.value = emailFeedback
            } else {
                this@ReferralV3HomeViewModel.emailFeedback.value = emailFeedback
            }
        }
    }

    private fun copyLinkToClipBoard() {
        // Copies the sharable form, which keeps the scheme and the program version, not the
        // shorter displayed one.
        events.value = ReferralEvent.CopyLinkToClipBoard(sharableReferralLink.value.orEmpty())
    }

    private fun onContactsClicked() {
        events.value = ReferralEvent.ContactsEvent
    }

    private fun onMessagesClicked() {
        // The SMS draft and the system share sheet use the same text from shareMessage.
        events.value = ReferralEvent.OpenSMSDraft(shareMessage())
    }

    private fun onEmailClicked() {
        events.value = ReferralEvent.EmailEvent
    }

    private fun launchQrCode() {
        events.value = ReferralEvent.QrCodeEvent
    }

    private fun onShowSystemShareSheet() {
        events.value = ReferralEvent.OpenSystemShareSheet(resources.getString(R.string.referral_v3_email_subject), shareMessage())
    }

    /**
     * The sharable link is passed as the format argument and is empty if the links have not been
     * set.
     */
    private fun shareMessage(): String = resources.getString(R.string.referral_v3_share_message, sharableReferralLink.value.orEmpty())

    private fun launchProgramRulesPage() {
        events.value = ReferralEvent.LaunchCustomerChromeTab(neighborURLHelper.referralProgramUrl())
    }

    private fun launchReviewingInvitesScreen() {
        events.value = ReferralEvent.ReviewEvent
    }

    private fun leaveReferralProgram() {
        // Makes no repository call; it only emits CloseEvent.
        events.value = ReferralEvent.CloseEvent
    }

    private fun previewReferralTCs() {
        // The terms preview opens the same URL as the program rules options.
        events.value = ReferralEvent.LaunchCustomerChromeTab(neighborURLHelper.referralProgramUrl())
    }

    /**
     * A comma or space completes each address in the text as a chip (lowercased, duplicates
     * dropped) and clears the field; other text just stays in the field.
     */
    private fun updateEmailInput(input: String) {
        if (input.contains(',') || input.contains(' ')) {
            val emails = input.lowercase(Locale.getDefault()).trim().split(", |,| ".toRegex())
            var entered = enteredEmails.value.orEmpty()
            emails.forEach { email ->
                if (email.isNotEmpty() && entered.none { it.email == email }) {
                    // Addresses that fail isValidEmail still become chips, flagged false.
                    entered = entered + UserEnteredEmail(email, email.isValidEmail())
                }
            }
            enteredEmails.value = entered
            // The field is emptied even of the piece after the last separator, since that piece
            // became a chip too.
            emailInput.value = ""
        } else {
            emailInput.value = input
        }
    }

    private fun removeUserEnteredEmail(email: UserEnteredEmail) {
        // List minus removes the first element equal to the given one, matching both address and
        // validity flag; because addresses are unique in this list, that is the tapped chip.
        enteredEmails.value = enteredEmails.value.orEmpty() - email
    }

    private fun previewReferralEmail() {
        // The draft event carries no subject or message of its own.
        events.value = ReferralEvent.OpenEmailDraft
    }
}
