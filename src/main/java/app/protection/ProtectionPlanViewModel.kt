/*
 * Loads a reservation's protection plan, available quotes, metadata and the reservation itself in
 * parallel, then turns them into one screen state that lets the renter choose, change or cancel a
 * plan. loadData fills four LiveData holders and sets currentDecision, the choice stored on the
 * server. uiState is a mediator that rebuilds through updateUiState whenever the plan, the quotes
 * or the pending decision changes. Clicks on the built option rows write a new pending decision
 * into decisionLiveData, which rebuilds the state and shows a Next button once that decision
 * differs from currentDecision. The Next, contact and learn-more actions go out as one-shot
 * navigationEvents, and the Next action's bundle carries both decisions.
 */
package app.protection

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.links.ProtectionPlanInfoDialogData
import app.links.UrlBuilder
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import org.joda.time.DateTime
import protection.PPManagementDataBundle
import protection.PlanOption

/**
 * Built through the assisted Factory below, so reservationId is supplied at creation while the
 * other dependencies come from injection.
 */
class ProtectionPlanViewModel @AssistedInject constructor(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val neighborURLHelper: UrlBuilder,
    private val store: UserPreferences,
    private val neighborLogger: Logger,
    @Assisted private val reservationId: Int,
) : ViewModel() {

    /**
     * Latest result of the protection plan request: Loading while a load runs, then the
     * repository's Success or ErrorResource.
     */
    private val protectionPlanLiveData = MutableLiveData<Resource<RentalProtectionPlanResponse>>()
    /**
     * Reservation result. It is not a source of uiState, so a write here alone never rebuilds the
     * screen, and it must be written before the sources that are.
     */
    private val reservationLiveData = MutableLiveData<Resource<Reservation>>()
    /**
     * Latest result of the available quotes request, the list the option rows are built from.
     */
    private val quotesLiveData = MutableLiveData<Resource<AvailableQuotesResponse>>()
    /**
     * Pending decision shown on screen. It starts equal to currentDecision after each load and
     * changes as the user taps rows, while currentDecision keeps the loaded value.
     */
    private val decisionLiveData = MutableLiveData<PlanOption>()

    var currentDecision: PlanOption = PlanOption.PlanOptionNotYetSelected // Decision as last loaded from the server
    /**
     * One-shot navigation requests raised by click actions built in updateUiState and by
     * onShowUpdateProtectionPlanDialog.
     */
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    /**
     * Rebuilds the whole ViewState on any change to the plan, the quotes or the pending decision;
     * each source callback passes this mediator to updateUiState.
     */
    val uiState = MediatorLiveData<ViewState>().apply {
        addSource(protectionPlanLiveData) { updateUiState(this) }
        addSource(quotesLiveData) { updateUiState(this) }
        addSource(decisionLiveData) { updateUiState(this) }

        // does nothing until every source holds a value
        updateUiState(this)
    }

    /**
     * Starts the first load at creation. Until it finishes, decisionLiveData is empty, so uiState
     * stays without a value rather than showing Loading.
     */
    init {
        loadData()
    }

    /**
     * Returns without emitting while any of the four holders is still null; otherwise it maps them
     * to one ViewState through router and sets it on the mediator. Errors win over loading, and a
     * full screen is built only when both the plan and the quotes are Success.
     */
    private fun updateUiState(mediator: MediatorLiveData<ViewState>) {
        val protectionPlanResource: Resource<RentalProtectionPlanResponse> =
            protectionPlanLiveData.value ?: return
        val quotesResource: Resource<AvailableQuotesResponse> = quotesLiveData.value ?: return
        val decision = decisionLiveData.value ?: return
        val reservationResource: Resource<Reservation> = reservationLiveData.value ?: return

        fun router(): ViewState {
            return when {
                // Errors are checked in a fixed order, plan, then quotes, then reservation, so
                // only the first failure's message is shown. Every retry reruns loadData for all
                // four requests.
                protectionPlanResource is ErrorResource -> {
                    ViewState.Error(protectionPlanResource.message) { loadData() }
                }

                quotesResource is ErrorResource -> {
                    ViewState.Error(quotesResource.message) { loadData() }
                }

                reservationResource is ErrorResource -> {
                    ViewState.Error(reservationResource.message) { loadData() }
                }

                // A Loading reservation is not checked here. loadData writes the reservation
                // before the plan and the quotes, so it is already final whenever both of those
                // have finished.
                protectionPlanResource is Loading || quotesResource is Loading -> {
                    ViewState.LoadingState
                }

                (quotesResource is Success) && (protectionPlanResource is Success) -> {
                    // Local copy of the loaded decision, so it can be smart-cast below and cannot
                    // change while the state is built. The name shadows the property for the rest
                    // of this branch, including the Next button check.
                    val currentDecision = currentDecision

                    val quotes = quotesResource.data

                    // Compares calendar days only, and the deadline day itself counts as inside
                    // the window: a deadline of today gives true, one of yesterday gives false.
                    val isInUpgradingWindow =
                        quotes.upgradeDeadlineDate.toLocalDate().toDate() >= DateTime().toLocalDate().toDate()

                    val isPlanSelected =
                        currentDecision is PlanOption.PlanOptionSelected

                    // Two facts pick one of four states. Inside the window with a loaded plan, the
                    // user manages it; inside without one, the user chooses. Outside with one, the
                    // user can only downgrade or cancel; outside without one, the sorry screen
                    // appears. isPlanSelected reads the loaded decision, not the pending one.
                    val decisionState: DecisionState = when {
                        (isInUpgradingWindow && isPlanSelected) ->
                            DecisionState.ManagePlanState

                        (isInUpgradingWindow && !isPlanSelected) ->
                            DecisionState.ChoosePlanState

                        (!isInUpgradingWindow && isPlanSelected) ->
                            DecisionState.DownsellState

                        else -> DecisionState.SorryState
                    }

                    // Downsell reuses the manage title, so only the sorry state gets its own
                    // heading.
                    val title = when (decisionState) {
                        DecisionState.ChoosePlanState -> resources.getString(R.string.choose_your_protection_plan)
                        DecisionState.ManagePlanState -> resources.getString(R.string.manage_your_protection_plan)
                        DecisionState.SorryState -> resources.getString(R.string.we_are_sorry)
                        DecisionState.DownsellState -> resources.getString(R.string.manage_your_protection_plan)
                    }

                    // Only the sorry state shows the passed deadline, formatted as the full month
                    // name, a two-digit day and a four-digit year.
                    val subtitle: ViewState.SubtitleState = when (decisionState) {
                        DecisionState.SorryState -> ViewState.SubtitleState.PassedDeadLine(
                            readableDate = quotes.upgradeDeadlineDate.toString("MMMM dd, yyyy"),
                        )

                        else -> ViewState.SubtitleState.ClosedSubtitle
                    }

                    val optionItems: MutableList<OptionItem> = mutableListOf<OptionItem>()

                    // No plan rows are listed once the window has closed with nothing loaded.
                    if (decisionState != DecisionState.SorryState) {
                        // The pending decision decides which row is marked selected; a cancelled
                        // or undecided choice marks none.
                        val maybeSelectedPlanQuote: ProtectionPlanQuote? = when (decision) {
                            PlanOption.PlanOptionCancel -> null
                            is PlanOption.PlanOptionSelected -> decision.planQuote
                            PlanOption.PlanOptionNotYetSelected -> null
                        }

                        val planOptions: List<OptionItem> = quotes.quotes.map { optionQuote ->
                            val isSelected = optionQuote == maybeSelectedPlanQuote

                            // A quote without an eligibility flag is shown disabled.
                            val isEnabled = optionQuote.eligibleForUpgrade ?: false

                            val listOfQuotes = quotes.quotes

                            // The quote with the smallest protectionLimit gets the decline note.
                            // An empty list gives null, and on a tie the first such quote in the
                            // list wins.
                            val lowestQuote: ProtectionPlanQuote? =
                                listOfQuotes.minByOrNull { it.protectionLimit }

                            // Matched by equals against the lowest quote. In the manage state the
                            // note names the deadline as month name and day; in every other state
                            // it uses the out-of-window text.
                            val attentionNote = when (optionQuote) {
                                lowestQuote -> when (decisionState) {
                                    DecisionState.ManagePlanState -> resources.getString(
                                        R.string.decline_protection_option_body,
                                        quotes.upgradeDeadlineDate.toString("MMMM d")
                                    )
                                    else -> resources.getString(R.string.decline_protection_option_body_out_window)
                                }

                                else -> null
                            }

                            // Warns only in the downsell state, and only for rows whose limit is
                            // below the loaded plan's. With a loaded limit of 5000, a 2000 row
                            // gets the warning, while a 5000 or 8000 row does not.
                            val warningNote = when {
                                isPlanSelected -> {
                                    val selectedDecision = currentDecision
                                    when {
                                        optionQuote.protectionLimit < selectedDecision.planQuote.protectionLimit -> {
                                            when (decisionState) {
                                                DecisionState.DownsellState -> resources.getString(R.string.if_you_downgrade_now_more)
                                                else -> null
                                            }
                                        }
                                        else -> null
                                    }
                                }
                                else -> null
                            }

                            val readableDeductible: String = optionQuote.deductible.toDisplayText(resources)

                            // Each row's click stores a PlanOptionSelected for the tapped quote as
                            // the pending decision; if it equals the loaded decision, the loaded
                            // instance is stored instead. Storing it rebuilds uiState, where the
                            // Next button appears only while the pending and loaded decisions
                            // differ.
                            OptionItem.PlanOptionItem(
                                planQuote = optionQuote,
                                isSelected = isSelected,
                                isEnabled = isEnabled,
                                readableDeductible = readableDeductible,
                                attentionNote = attentionNote,
                                warningNote = warningNote,
                                onOptionClickedAction = {
                                    val newDecision = PlanOption.PlanOptionSelected(it)
                                    val resultDecision = if (newDecision == this@ProtectionPlanViewModel.currentDecision) {
                                        this@ProtectionPlanViewModel.currentDecision
                                    } else {
                                        newDecision
                                    }

                                    decisionLiveData.value = resultDecision
                                }
                            )
                        }

                        optionItems.addAll(planOptions)
                    }

                    // The cancel row appears only when a plan is loaded, in the manage and
                    // downsell states; choosing a first plan offers no cancel.
                    if (decisionState == DecisionState.ManagePlanState || decisionState == DecisionState.DownsellState) {
                        val footerItem: OptionItem =
                            when (decision) {
                                // A pending cancel shows as the selected cancel row. In the manage
                                // state it carries the deadline as month name and day; in downsell
                                // it carries the cancel warning. Exactly one of the two is
                                // therefore set.
                                PlanOption.PlanOptionCancel -> OptionItem.SelectedCancelOptionItem(
                                    upgradeDeadline = when (decisionState == DecisionState.ManagePlanState) {
                                        true -> quotes.upgradeDeadlineDate.toString("MMMM d")
                                        false -> null
                                    },
                                    warningText = when (decisionState == DecisionState.DownsellState) {
                                        true -> resources.getString(R.string.if_you_cancel_now_more)
                                        false -> null
                                    }
                                )
                                is PlanOption.PlanOptionSelected,
                                PlanOption.PlanOptionNotYetSelected ->
                                    OptionItem.DeselectedCancelOptionItem {
                                        // Tapping the unselected cancel row makes cancel the
                                        // pending decision, which rebuilds uiState with the
                                        // selected cancel row and, since it differs from the
                                        // loaded plan, the Next button.
                                        val newDecision = PlanOption.PlanOptionCancel
                                        val resultDecision = if (newDecision == this@ProtectionPlanViewModel.currentDecision) {
                                            this@ProtectionPlanViewModel.currentDecision
                                        } else {
                                            newDecision
                                        }

                                        decisionLiveData.value = resultDecision
                                    }
                            }
                        optionItems.add(footerItem)
                    }

                    // Only the downsell state gets the upgrade info, with the deadline as month
                    // name, day and year.
                    val hopingToUpgradeInfo = when (decisionState == DecisionState.DownsellState) {
                        true -> HopingToUpgradeInfo(
                            upgradeDeadline = quotes.upgradeDeadlineDate.toString("MMMM d, yyyy")
                        )
                        false -> null
                    }

                    // The sorry state replaces the Next button with phone and email contact
                    // actions; the email draft opens with an empty subject and body.
                    val footer: Footer = when (decisionState == DecisionState.SorryState) {
                        true -> Footer.ContactUsFooter(
                            phoneCallClickAction = {
                                navigationEvents.value = NavigationEvent.InitiatePhoneDialer(phoneNumber = "5550100000")
                            },
                            emailClickAction = {
                                navigationEvents.value = NavigationEvent.OpenEmailDraft(
                                        emailAddress = resources.getString(R.string.protection_help_email),
                                        subject = "",
                                        body = ""
                                    )
                            }
                        )
                        false -> {
                            Footer.RegularFooter(
                                actionButtonData = when (decision != currentDecision) {
                                    true -> ActionButtonData(
                                        text = resources.getString(R.string.next),
                                        onClick = {
                                            onShowUpdateProtectionPlanDialog()
                                        }
                                    )
                                    false -> null
                                }
                            )
                        }
                    }

                    // A new Successful with new click lambdas is built on every rebuild. The
                    // learn-more action appends a utm_source query string to a fixed help page and
                    // asks for it in a custom tab.
                    ViewState.Successful(
                        title = title,
                        subtitle = subtitle,
                        selectionOptionItems = optionItems,
                        hopingToUpgradeInfo = hopingToUpgradeInfo,
                        footer = footer,
                        protectionPlanInfoDialogData = ProtectionPlanInfoDialogData(
                            learnMoreClickAction = {
                                val url = "https://help.storage-rentals.example/renter-property-protection-plan-BynvvnkcK" +
                                    UrlBuilder.QueryEncoder.toQueryString(setOf("utm_source" to "androidapp"))
                                navigationEvents.value = NavigationEvent.OpenCustomChromeTab(url = url)
                            }
                        )
                    )
                }

                else -> ViewState.Error(
                    errorMessage = resources.getString(R.string.something_went_wrong),
                    retryClickAction = { loadData() }
                )
            }
        }

        // The result is set even when it equals the current value, and LiveData dispatches every
        // set, so observers receive each rebuild.
        val router = router()
        mediator.value = router
    }

    /**
     * Marks three holders Loading, runs four repository calls concurrently in viewModelScope,
     * derives the loaded decision from their results and publishes everything in a fixed order.
     * Each retry calls it again and repeats the whole sequence.
     */
    private fun loadData() {
        viewModelScope.launch {
            // On a retry, decisionLiveData still holds a value, so these writes reach the mediator
            // and the screen moves to Loading. On the first load it is still empty, and nothing is
            // emitted.
            protectionPlanLiveData.value = Loading()
            quotesLiveData.value = Loading()
            reservationLiveData.value = Loading()
            // The four calls run concurrently. Awaiting them in sequence below only fixes the
            // order in which results are read, not the order in which they finish.
            val protectionPlanJob = async {
                reservationRepository.getRentalProtectionPlan(reservationId = reservationId)
            }
            val allQuotesJob = async {
                reservationRepository.fetchAvailableQuotes(reservationId = reservationId)
            }
            val metaDataJob = async {
                reservationRepository.getReservationMetadata(reservationId = reservationId, forceRefresh = false)
            }
            val reservationJob = async {
                reservationRepository.getReservation(reservationId = reservationId)
            }

            val protectionPlanResource = protectionPlanJob.await()
            val quotesResource = allQuotesJob.await()
            val metaData = metaDataJob.await()
            val reservationResource = reservationJob.await()

            // Unless both the plan and the quotes are Success, there is nothing to match, so the
            // decision falls back to not yet selected and the router shows an error or fallback
            // state.
            val decision = if (
                protectionPlanResource is Success &&
                quotesResource is Success
            ) {
                // The first quote in the plan response is taken as the active plan.
                when (val activeProtectionPlanQuote = protectionPlanResource.data.quotes.firstOrNull()) {
                    null -> {
                        // With no active quote, metadata decides between cancel and undecided. A
                        // protection_plan_decline entry whose value reads true, in any letter
                        // case, means cancel; a missing entry, any other value or missing data
                        // means undecided.
                        val isCancelledPlan = metaData.data?.find {
                            it.key == "protection_plan_decline"
                        }?.value?.toBoolean() ?: false

                        when (isCancelledPlan) {
                            true -> PlanOption.PlanOptionCancel
                            false -> PlanOption.PlanOptionNotYetSelected
                        }
                    }
                    else -> {
                        // The active quote is matched to an available quote by lazyBlankIdQuote,
                        // so the selected decision holds the same object that appears in the
                        // option list and the row equality check marks it selected. No match
                        // leaves the plan undecided.
                        val selectedPlan = quotesResource.data.quotes.firstOrNull { quote ->
                            quote.lazyBlankIdQuote == activeProtectionPlanQuote.lazyBlankIdQuote
                        }

                        when (selectedPlan) {
                            null -> PlanOption.PlanOptionNotYetSelected
                            else -> PlanOption.PlanOptionSelected(selectedPlan)
                        }
                    }
                }
            } else {
                PlanOption.PlanOptionNotYetSelected
            }

            // Note: State updates are done in this order to ensure that the [uiState] has a valid state.
            this@ProtectionPlanViewModel.currentDecision = decision
            // currentDecision goes first because the router reads it, and the reservation goes
            // next so every rebuild sees it. Writing the decision and then the plan still leaves
            // the quotes Loading, so unless an error arrives those emissions show Loading; only
            // the final quotes write builds the full screen.
            reservationLiveData.value = reservationResource
            decisionLiveData.value = decision
            protectionPlanLiveData.value = protectionPlanResource
            quotesLiveData.value = quotesResource
        }
    }

    /**
     * Does nothing unless quotes and the reservation loaded and a pending decision exists. The
     * bundle carries the decision loaded from the server beside the pending one.
     */
    private fun onShowUpdateProtectionPlanDialog() {
        val quotesResource = quotesLiveData.value
        val planOption = decisionLiveData.value
        val reservation = reservationLiveData.value?.data
        if (quotesResource !is Success || planOption == null || reservation == null) return

        viewModelScope.launch {
            val quotes = quotesResource.data

            navigationEvents.value = NavigationEvent.UpdateDataBundle(
                    dataBundle = PPManagementDataBundle(
                        reservation = reservation,
                        selectionAtLaunch = currentDecision,
                        updatedSelection = planOption,
                        availableQuotesResponse = quotes,
                    )
                )
        }
    }

    /**
     * Everything the screen renders: a loading marker, a full successful layout, or an error with
     * a retry action.
     */
    sealed class ViewState {
        object LoadingState : ViewState()

        data class Successful(
            val title: String,
            val subtitle: SubtitleState,
            val selectionOptionItems: List<OptionItem>,
            val hopingToUpgradeInfo: HopingToUpgradeInfo?,
            val footer: Footer,
            val protectionPlanInfoDialogData: ProtectionPlanInfoDialogData,
        ) : ViewState() {
            /**
             * Equality covers every property, as a generated data class would. Click lambdas
             * inside the items and footer compare by reference, and each rebuild creates new ones.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Successful) return false

                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (selectionOptionItems != other.selectionOptionItems) return false
                if (hopingToUpgradeInfo != other.hopingToUpgradeInfo) return false
                if (footer != other.footer) return false
                if (protectionPlanInfoDialogData != other.protectionPlanInfoDialogData) return false

                return true
            }

            /**
             * Combines the same properties with the usual 31 multiplier, with null adding 0, so
             * states that are equal hash alike.
             */
            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + subtitle.hashCode()
                result = 31 * result + selectionOptionItems.hashCode()
                result = 31 * result + (hopingToUpgradeInfo?.hashCode() ?: 0)
                result = 31 * result + footer.hashCode()
                result = 31 * result + protectionPlanInfoDialogData.hashCode()
                return result
            }
        }

        /**
         * The retry action is compared by reference in equals below, so two errors with the same
         * message but different retry lambdas are unequal.
         */
        data class Error(
            val errorMessage: String,
            val retryClickAction: () -> Unit,
        ) : ViewState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (errorMessage != other.errorMessage) return false
                if (retryClickAction != other.retryClickAction) return false

                return true
            }

            override fun hashCode(): Int {
                var result = errorMessage.hashCode()
                result = 31 * result + retryClickAction.hashCode()
                return result
            }
        }

        /**
         * Subtitle variants; PassedDeadLine carries the deadline already formatted for display.
         */
        sealed class SubtitleState {
            object EmptySubtitle : SubtitleState()
            object ClosedSubtitle : SubtitleState()
            data class PassedDeadLine(
                val readableDate: String,
            ) : SubtitleState() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is PassedDeadLine) return false

                    if (readableDate != other.readableDate) return false

                    return true
                }

                override fun hashCode(): Int {
                    return readableDate.hashCode()
                }
            }
        }
    }

    /**
     * Rows of the selection list: one per plan quote, then at most one cancel row, either selected
     * or not.
     */
    sealed class OptionItem {
        data class PlanOptionItem(
            val planQuote: ProtectionPlanQuote,
            val isSelected: Boolean,
            val isEnabled: Boolean,
            val attentionNote: String?,
            val warningNote: String?,
            val readableDeductible: String,
            val onOptionClickedAction: (ProtectionPlanQuote) -> Unit,
        ) : OptionItem() {
            /**
             * Any change to the notes, the selection, the enabled flag or the click lambda makes
             * two rows unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PlanOptionItem) return false

                if (planQuote != other.planQuote) return false
                if (isSelected != other.isSelected) return false
                if (isEnabled != other.isEnabled) return false
                if (attentionNote != other.attentionNote) return false
                if (warningNote != other.warningNote) return false
                if (readableDeductible != other.readableDeductible) return false
                if (onOptionClickedAction != other.onOptionClickedAction) return false

                return true
            }

            override fun hashCode(): Int {
                var result = planQuote.hashCode()
                result = 31 * result + isSelected.hashCode()
                result = 31 * result + isEnabled.hashCode()
                result = 31 * result + (attentionNote?.hashCode() ?: 0)
                result = 31 * result + (warningNote?.hashCode() ?: 0)
                result = 31 * result + readableDeductible.hashCode()
                result = 31 * result + onOptionClickedAction.hashCode()
                return result
            }
        }

        /**
         * Shown when cancel is the pending decision. It holds preformatted text only, so it has no
         * click action.
         */
        data class SelectedCancelOptionItem(
            val upgradeDeadline: String?,
            val warningText: String?,
        ) : OptionItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SelectedCancelOptionItem) return false

                if (upgradeDeadline != other.upgradeDeadline) return false
                if (warningText != other.warningText) return false

                return true
            }

            override fun hashCode(): Int {
                var result = upgradeDeadline?.hashCode() ?: 0
                result = 31 * result + (warningText?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * Unselected cancel row. Its only property is the click that makes cancel pending, so
         * equality rests on that lambda's identity.
         */
        data class DeselectedCancelOptionItem(
            val clickAction: () -> Unit,
        ) : OptionItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DeselectedCancelOptionItem) return false

                if (clickAction != other.clickAction) return false

                return true
            }

            override fun hashCode(): Int {
                return clickAction.hashCode()
            }
        }
    }

    /**
     * Preformatted deadline, shown only in the downsell state.
     */
    data class HopingToUpgradeInfo(
        val upgradeDeadline: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HopingToUpgradeInfo) return false

            if (upgradeDeadline != other.upgradeDeadline) return false

            return true
        }

        override fun hashCode(): Int {
            return upgradeDeadline.hashCode()
        }
    }

    /**
     * A RegularFooter with a null button means there is no pending change; ContactUsFooter is used
     * only in the sorry state.
     */
    sealed class Footer {
        data class RegularFooter(
            val actionButtonData: ActionButtonData?,
        ) : Footer() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RegularFooter) return false

                if (actionButtonData != other.actionButtonData) return false

                return true
            }

            override fun hashCode(): Int {
                return actionButtonData?.hashCode() ?: 0
            }
        }

        data class ContactUsFooter(
            val phoneCallClickAction: () -> Unit,
            val emailClickAction: () -> Unit,
        ) : Footer() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ContactUsFooter) return false

                if (phoneCallClickAction != other.phoneCallClickAction) return false
                if (emailClickAction != other.emailClickAction) return false

                return true
            }

            override fun hashCode(): Int {
                var result = phoneCallClickAction.hashCode()
                result = 31 * result + emailClickAction.hashCode()
                return result
            }
        }
    }

    /**
     * Derived in updateUiState from the upgrade window and from whether a plan was loaded; it is
     * not exposed in ViewState.
     */
    sealed class DecisionState {
        object ManagePlanState : DecisionState()
        object ChoosePlanState : DecisionState()
        object DownsellState : DecisionState()
        object SorryState : DecisionState()
    }

    /**
     * One-shot requests delivered through navigationEvents. UpdateDataBundle carries the loaded
     * and pending decisions for the update dialog.
     */
    sealed class NavigationEvent {
        object NoOpNavigation : NavigationEvent()

        data class UpdateDataBundle(
            val dataBundle: PPManagementDataBundle,
        ) : NavigationEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpdateDataBundle) return false

                if (dataBundle != other.dataBundle) return false

                return true
            }

            override fun hashCode(): Int {
                return dataBundle.hashCode()
            }
        }

        data class OpenCustomChromeTab(
            val url: String,
        ) : NavigationEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenCustomChromeTab) return false

                if (url != other.url) return false

                return true
            }

            override fun hashCode(): Int {
                return url.hashCode()
            }
        }

        data class OpenEmailDraft(
            val emailAddress: String,
            val subject: String,
            val body: String,
        ) : NavigationEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenEmailDraft) return false

                if (emailAddress != other.emailAddress) return false
                if (subject != other.subject) return false
                if (body != other.body) return false

                return true
            }

            override fun hashCode(): Int {
                var result = emailAddress.hashCode()
                result = 31 * result + subject.hashCode()
                result = 31 * result + body.hashCode()
                return result
            }
        }

        data class InitiatePhoneDialer(
            val phoneNumber: String,
        ) : NavigationEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InitiatePhoneDialer) return false

                if (phoneNumber != other.phoneNumber) return false

                return true
            }

            override fun hashCode(): Int {
                return phoneNumber.hashCode()
            }
        }
    }

    /**
     * Lets injection create the view model with a reservationId known only at runtime, the
     * assisted parameter of the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(reservationId: Int): ProtectionPlanViewModel
    }
}
