package com.gardarel.listings.reservation.decline

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.listings.reservation.decline.DeclineViewModel.IssueOption.*
import com.gardarel.listings.reservation.decline.DeclineViewModel.ReasonOption.*
import com.gardarel.listings.reservation.decline.DeclineViewModel.SubmitState.*
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.reservation.ReservationRepository
import events.SingleLiveEvent
import kotlin.random.Random
import app.links.UrlBuilder
import seeds.ShuffleSeeds
import app.selection.CustomTypedAnswer
import app.selection.SelectionOption
import app.selection.SelectionQuestion

/**
 * Builds the decline screen from an issue, a reason under that issue, optional detail text and the
 * submit state.
 */
class DeclineViewModel(
  private val resources: Resources,
  private val reservationRepository: ReservationRepository,
  private val reservationDataBundle: ReservationDataBundle,
  private val navigator: UrlBuilder
) : ViewModel() {

  /**
   * Different questions in the decline screen are shuffled with a seed that is kept between
   * configuration changes. The seed is created every time the view model is instantiated.
   */
  private val shuffleSeed: Int = ShuffleSeeds.seedRange.random()

  //region Inputs
  private val issueSelection = MutableLiveData<IssueOption>(NoIssueSelected)
  private val reasonSelection = MutableLiveData<ReasonOption>(NoReason)
  private val reasonInput = MutableLiveData("")
  /**
   * This is the same instance as reasonInput, so writes through it also trigger a rebuild.
   */
  val reasonText = reasonInput
  //end region

  //region Events
  val navigationEvents = SingleLiveEvent<NavigationEffect>()
  /**
   * This is also a source of screenState, so moving to LoadingState disables decline and shows its
   * spinner.
   */
  val submitState = MutableLiveData<SubmitState>(IdleState)
  //end region

  //region Outputs
  val screenState = MediatorLiveData<ScreenState>().apply {
    // Any change to selection, text or submit state rebuilds the whole screen state.
    // MediatorLiveData only listens to its sources while it is itself observed.
    addSource(issueSelection) { publishScreenState() }
    addSource(reasonSelection) { publishScreenState() }
    addSource(reasonText) { publishScreenState() }
    addSource(submitState) { publishScreenState() }
  }
  //end region

  private fun onIssueSelected(issue: IssueOption) {
    if (issue != issueSelection.value) reasonSelection.value = NoReason
    issueSelection.value = issue
  }

  private fun onReasonSelected(reason: ReasonOption) {
    reasonSelection.value = reason
  }

  private fun onReasonTextChanged(text: String) {
    reasonInput.value = text
  }

  private fun onPaymentWarningClicked() {
  }

  private fun onDeclineClicked() {
  }

  private fun publishScreenState() {

    val selectedIssue = issueSelection.value
    // The issue options are shuffled with the kept seed on every rebuild, so their order stays the
    // same each time any input changes and the list never reorders under the user.
    val issueQuestion = SelectionQuestion(
      title = resources.getString(R.string.what_are_you_declining_this_reservation),
      optionItems = listOf<IssueOption>(
        ReservationIssue,
        SpaceIssue,
        RenterIssue,
        SituationChangedIssue,
        RenterCancelIssue
      ).shuffled(Random(shuffleSeed)).map { issueOption ->
        SelectionOption(
          tagObject = issueOption,
          name = resources.getString(issueOption.labelRes),
          onOptionClicked = ::onIssueSelected,
          isSelected = issueOption == selectedIssue,
          customTypedAnswer = null
        )
      }
    )

    // The reason is read as stored; onIssueSelected clears it when the issue changes.
    val selectedReason = reasonSelection.value

    // No issue, or NoIssueSelected, gives a null reason question. Reasons are shuffled with the
    // same seed, so each issue's list keeps a fixed order across rebuilds.
    val reasonQuestion = selectedIssue
      ?.let {
        when (it) {
          NoIssueSelected -> null
          ReservationIssue -> listOf(
            NeedDifferentListingReason,
            UpdateStartOrDurationReason,
            MoveInUnavailableReason,
            StoringDurationReason,
            ReservationPriceReason
          )
          SpaceIssue -> listOf(
            SpaceUnavailableReason,
            InaccurateListingReason,
            NeedToIncreasePriceReason,
            IncompatibleSpaceForItemsReason
          )
          RenterIssue -> listOf(
            RenterUnresponsiveReason,
            NotSafeWithRenterReason,
            CantWorkOrLiveInSpaceReason,
            CantAccommodateNeedsReason,
            RenterPaymentIssuesReason
          )
          // SpaceUnavailableReason appears under both SpaceIssue and here. It is the same object,
          // so its archive warning shows whichever issue it was picked under.
          SituationChangedIssue -> listOf(
            SpaceUnavailableReason,
            DontWantToHostAnymoreReason,
            AlternativePaymentMethodReason
          )
          RenterCancelIssue -> listOf<ReasonOption>(
            UncomfortableWithListingReason,
            NotSafeNeighborhoodReason,
            LocationTooFarReason,
            DidntMeetExpectationsReason,
            StorageNotNeededReason,
            BetterSpaceReason,
          )
        }
      }
      ?.shuffled(Random(shuffleSeed))
      ?.map { reason ->

        // ask for an explanation when the reason needs detail
        val customTypedAnswer =
          if (reason.needsDetail)
            // All reasons that need detail share the one reasonText value, so text already typed
            // stays when the user switches to another such reason.
            CustomTypedAnswer(
              hint = resources.getString(R.string.explain_your_reason_here),
              input = reasonText.value ?: "",
              onReasonTextChanged = ::onReasonTextChanged
            ) else null

        SelectionOption(
          tagObject = reason,
          name = resources.getString(reason.labelRes),
          onOptionClicked = ::onReasonSelected,
          isSelected = reason == selectedReason,
          customTypedAnswer = customTypedAnswer
        )
      }
      ?.let {
        // SituationChangedIssue and RenterCancelIssue each have their own title. Every other issue
        // uses the generic issue title.
        SelectionQuestion<ReasonOption>(
          title = resources.getString(
            when (selectedIssue) {
              SituationChangedIssue -> R.string.what_best_describes_your_situation
              RenterCancelIssue -> R.string.why_does_the_renter_want_to_cancel
              else -> R.string.what_best_describes_the_issue
            }
          ),
          dropDownHint = resources.getString(R.string.select_an_option),
          optionItems = it
        )
      }

    // The payment warning only appears for AlternativePaymentMethodReason, and it carries the
    // click handler.
    val paymentWarning =
      if (selectedReason == AlternativePaymentMethodReason)
        PaymentWarning.Show(clickAction = ::onPaymentWarningClicked)
      else PaymentWarning.NoPaymentWarning

    // SpaceUnavailableReason warns that this listing will be archived, and
    // DontWantToHostAnymoreReason warns that all listings will be.
    val listingWillBeArchivedWarning = when (selectedReason) {
      SpaceUnavailableReason -> ListingWarning.Show(
        resources.getString(R.string.listingWillBeArchivedWarning)
      )
      DontWantToHostAnymoreReason -> ListingWarning.Show(
        resources.getString(R.string.allListingsWillBeArchivedWarning)
      )
      else -> ListingWarning.NoListingWarning
    }

    // Decline is enabled only when a real reason is picked, any required detail is non-blank, and
    // submission is neither loading nor finished. For example, a detail reason with "  " as its
    // text stays disabled.
    screenState.value = ScreenState(
      issueQuestion = issueQuestion,
      reasonQuestion = reasonQuestion,
      paymentWarning = paymentWarning,
      listingWillBeArchivedWarning = listingWillBeArchivedWarning,
      declineButtonState = DeclineButtonState(
        text = resources.getString(R.string.decline),
        clickAction = ::onDeclineClicked,
        enabled = selectedReason != null &&
          selectedReason != NoReason &&
          (!selectedReason.needsDetail || !reasonText.value.isNullOrBlank()) &&
          submitState.value != LoadingState &&
          submitState.value != SucceededState,
        loading = submitState.value == LoadingState
      ),
      errorMessage = if (submitState.value is Failed)
        (submitState.value as Failed).message else null
    )
  }

  /**
   * reasonQuestion is null until an issue other than NoIssueSelected is chosen. errorMessage is
   * set only while submitState is Failed.
   */
  data class ScreenState(
    val issueQuestion: SelectionQuestion<IssueOption>,
    val reasonQuestion: SelectionQuestion<ReasonOption>?,
    val paymentWarning: PaymentWarning,
    val listingWillBeArchivedWarning: ListingWarning,
    val declineButtonState: DeclineButtonState,
    val errorMessage: String?
  )

  //region Events
  sealed class NavigationEffect {
    data class OpenCustomChromeTab(val url: String) : NavigationEffect()
    data class NotifyParentAboutSuccessfulDenial(
      val reservation: Reservation,
      val launchPriceUpdateDialog: Boolean
    ) : NavigationEffect()
  }
  //end region

  sealed class SubmitState {
    object IdleState : SubmitState()
    object LoadingState : SubmitState()
    object SucceededState : SubmitState()
    /**
     * The message is shown as the screen's errorMessage.
     */
    data class Failed(val message: String) : SubmitState()
  }

  data class DeclineButtonState(
    val text: String,
    val enabled: Boolean,
    val loading: Boolean,
    val clickAction: () -> Unit,
  )

  sealed class ReasonOption(
    @StringRes val labelRes: Int,
    val key: String
  ) {

    /**
     * Reasons that set this to true get a free-text answer and need non-blank text before decline
     * is enabled.
     */
    open val needsDetail: Boolean = false

    /**
     * This is the initial placeholder. While it is selected, decline stays disabled.
     */
    object NoReason : ReasonOption(R.string.select_from, "")

    // space
    object SpaceUnavailableReason :
      ReasonOption(R.string.listing_is_no_longer_available, "space_unavailable")

    object IncompatibleSpaceForItemsReason : ReasonOption(
      R.string.space_doesnt_work_with_renter_items,
      "incompatible_space_for_items"
    )

    object NeedToIncreasePriceReason :
      ReasonOption(R.string.i_want_to_increase_the_price, "need_to_increase_price")

    object InaccurateListingReason :
      ReasonOption(R.string.listing_was_inaccurate, "inaccurate_listing")

    // personal
    object AlternativePaymentMethodReason : ReasonOption(
      R.string.agreed_with_renter_on_diff_payment_method,
      "alternative_payment_method"
    )

    object DontWantToHostAnymoreReason :
      ReasonOption(R.string.no_longer_want_to_be_a_neighbor_host, "dont_want_to_host_anymore")

    // reservation
    object StorageNotNeededReason : ReasonOption(
      R.string.renter_no_longer_needs_to_store_items,
      "storage_not_needed"
    )
    object StoringDurationReason : ReasonOption(
      R.string.renter_need_longer_shorter_than_I_prefer,
      "storing_duration"
    )
    object MoveInUnavailableReason : ReasonOption(
      R.string.renter_needs_to_move_when_im_not_available,
      "move_in_unavailable"
    )
    object NeedDifferentListingReason : ReasonOption(
      R.string.renter_needs_to_reserve_diff_listing,
      "need_different_listing"
    )
    object UpdateStartOrDurationReason : ReasonOption(
      R.string.renter_needs_to_update_start_date_duration,
      "update_start_or_duration"
    )
    object ReservationPriceReason : ReasonOption(
      R.string.price_is_lower_than_expected,
      "reservation_price"
    )

    // renter
    object RenterUnresponsiveReason : ReasonOption(
      R.string.renter_didnt_respond_quickly,
      "renter_unresponsive"
    )
    object NotSafeWithRenterReason :
      ReasonOption(R.string.dont_feel_safe_renting_with_the_renter, "not_safe_with_renter")
    object CantWorkOrLiveInSpaceReason :
      ReasonOption(R.string.renter_wants_to_live_work_in_space, "cant_work_or_live_in_space")
    object CantAccommodateNeedsReason :
      ReasonOption(R.string.cant_accommodate_renter_needs, "cant_accommodate_needs")
    object RenterPaymentIssuesReason : ReasonOption(
      R.string.renter_experiencing_payment_issues,
      "renter_payment_issues"
    )
    object UncomfortableWithListingReason : ReasonOption(
      R.string.renter_feel_uncomfortable_with_listing,
      "uncomfortable_with_listing"
    )
    object NotSafeNeighborhoodReason : ReasonOption(
      R.string.renter_feels_unsafe_in_neighborhood,
      "not_safe_neighborhood"
    )
    object LocationTooFarReason : ReasonOption(
      R.string.location_further_than_renter_expected,
      "location_too_far"
    )
    object DidntMeetExpectationsReason : ReasonOption(
      R.string.listing_wasnt_what_renter_expected,
      "didnt_meet_expectations"
    )
    object BetterSpaceReason : ReasonOption(R.string.renter_found_different_space, "better_space")
  }

  /**
   * The constructor order here is key then label, which is the reverse of ReasonOption.
   */
  sealed class IssueOption(val key: String, @StringRes val labelRes: Int) {
    /**
     * This is the initial placeholder. It produces no reason question.
     */
    object NoIssueSelected : IssueOption("", R.string.select_from)
    object SpaceIssue : IssueOption("issue_with_space", R.string.issue_with_physical_space)
    object ReservationIssue :
      IssueOption("issue_with_reservation", R.string.issue_with_reservation)
    object RenterIssue : IssueOption("issue_with_renter", R.string.issue_with_the_renter)
    object SituationChangedIssue :
      IssueOption("situation_changed", R.string.my_situation_changed)
    object RenterCancelIssue :
      IssueOption("renter_wants_to_cancel", R.string.issue_renter_wants_to_cancel)
  }

  sealed class PaymentWarning {
    object NoPaymentWarning : PaymentWarning()
    data class Show(val clickAction: () -> Unit) : PaymentWarning()
  }

  sealed class ListingWarning {
    object NoListingWarning : ListingWarning()
    data class Show(val text: String) : ListingWarning()
  }
}
