/*
 * Builds and drives a storage-inquiry form for one listing, covering rental duration, what will be
 * stored (a vehicle choice or free text) and a message to the host. Seven LiveData inputs feed a
 * MediatorLiveData that rebuilds a full ScreenState on every change, including headers, questions,
 * error texts and click handlers. The duration, inventory text and message are prefilled from the
 * helper's store at construction. The companion's submit checks the fields and asks the user to
 * log in when needed. It then starts a conversation with the host and sends the inquiry, reporting
 * progress through conversationResult and the outcome through navigationEvents.
 */
package app.di.chat

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.FormatUtils
import app.analytics.Logger
import app.factory.setupViewModel
import app.links.InquiryDataBundle
import app.links.VehicleInfoCache
import app.links.listingLabel
import app.links.mapResource
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.selection.SelectionOption
import app.selection.SelectionQuestion
import app.di.chatviewmodel.StartConversationDependencies
import app.di.chatviewmodel.StartConversationUseCase
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.chat.ChatRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class StorageQuestionnaireViewModel(
    private val resources: Resources,
    private val store: UserPreferences,
    private val neighborLogger: Logger,
    private val sessionManager: SessionManager,
    val rentalQuestionnaireHelper: VehicleInfoCache,
    private val getOrCreateConversationUseCase: StartConversationUseCase,
    private val chatRepository: ChatRepository,
    val dataBundle: InquiryDataBundle,
) : ViewModel() {

    /**
     * One-shot navigation requests posted on navigationEvents; submit emits LaunchCheckoutFlow,
     * GoToMessageSentAckScreen or PromptToLogin, and LaunchAuthScreen is not emitted anywhere in
     * this class.
     */
    sealed class ScreenNavigation {
        data object LaunchAuthScreen : ScreenNavigation()
        data class GoToMessageSentAckScreen(val autoStartCheckoutFlow: Boolean) : ScreenNavigation()
        /**
         * Carries no data; equals treats every instance as equal to every other instance.
         */
        class LaunchCheckoutFlow : ScreenNavigation() {
            override fun equals(other: Any?): Boolean = this === other || other is LaunchCheckoutFlow

            // Hashing is not supported for this event.
            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "LaunchCheckoutFlow(listing=null, listingPosition=null, searchId=null)"
        }
        /**
         * submit fills the callback with a ShowIdleStateAction built around this view model.
         */
        data class PromptToLogin(val onContinueClicked: () -> Unit) : ScreenNavigation()
    }

    /**
     * Prefilled from the stored "checkout-duration" value; null means no duration is chosen, and
     * both the error text and validation treat that as missing.
     */
    val checkoutDuration =
        MutableLiveData<String?>(rentalQuestionnaireHelper.store.readString("checkout-duration"))

    /**
     * Starts with no value, so every `== true` check stays false and no field errors show until a
     * submit fails validation; nothing here sets it back to false.
     */
    private val submitAttempted = MutableLiveData<Boolean>()

    // Preselect the first saved vehicle type that this listing also offers.
    val selectedVehicleOption =
        MutableLiveData(
            rentalQuestionnaireHelper.getVehicleInfoList().find { saved ->
                dataBundle.vehicleTypes.any { it.key == saved.vehicleType }
            }?.vehicleType,
        )

    val inquiryMessage =
        MutableLiveData<String?>(rentalQuestionnaireHelper.store.readString("inquiry-message"))

    /**
     * Free-text answer, required only when the listing cannot store a vehicle; prefilled from
     * "checkout-storage".
     */
    val checkoutStorage =
        MutableLiveData<String?>(
            rentalQuestionnaireHelper.store.readString("checkout-storage"),
        )

    /**
     * Holds the latest send attempt; while it is a Loading both action controls are disabled, and
     * afterwards it holds either the start-conversation error or the send result mapped to a
     * String.
     */
    private val conversationResult = MutableLiveData<Resource<String>>()

    /**
     * Starts as UncheckedAvailability and is only read here, by the two isLoading flags that
     * decide which control shows a spinner.
     */
    val spaceAvailability =
        MutableLiveData<SpaceAvailability>(SpaceAvailability.UncheckedAvailability)

    /**
     * Rebuilt from scratch by refreshScreenState whenever any source below changes, so the UI
     * always renders one consistent snapshot.
     */
    val screenState = MediatorLiveData<ScreenState>()

    val navigationEvents = SingleLiveEvent<ScreenNavigation>()

    init {
        for (source in listOf(
            checkoutDuration,
            selectedVehicleOption,
            submitAttempted,
            inquiryMessage,
            checkoutStorage,
            conversationResult,
            spaceAvailability,
        )) {
            // Every source shares one callback that ignores the emitted value and rereads all
            // fields.
            screenState.addSource(source) { refreshScreenState() }
        }
        // Builds the first state at once, so screenState has a value right after construction
        // instead of waiting for a source to emit to an active observer.
        refreshScreenState()
    }

    /**
     * Reads the current value of every input plus the data bundle, builds each section and
     * replaces screenState.value in one step; because it sets LiveData values directly it must run
     * on the main thread.
     */
    private fun refreshScreenState() {
        val screen = dataBundle.listing

        // The monthly price is truncated, not rounded, to cents before formatting: 12.349 becomes
        // 1234 and then 12.34, and a missing price shows as 0.
        val headerData =
            HeaderData(
                title = screen.listingLabel(dataBundle.listingMetadata),
                subtitle =
                resources.getString(
                    R.string.x_slash_month,
                    FormatUtils.formatCurrency(2, ((screen.monthlyPrice ?: 0.0) * 100).toInt() / 100.0),
                ),
                listingPhotoUrl = screen.imageUrl,
                rating =
                dataBundle.hostReviews
                    .let { hostReviews ->
                        hostReviews.map { it.star }
                            .toIntArray()
                            .average()
                    }.takeIf {
                        // An empty array would average to NaN, so the rating is dropped when there
                        // are no reviews; stars 4, 5 and 5 average 4.666… and show as "4.7".
                        dataBundle.hostReviews.isNotEmpty()
                    }?.let { "%.1f".format(it) },
            )
        // One option per duration from the helper, marked selected when it equals
        // checkoutDuration; the click handler wraps this view model.
        val rentalDurationOptions =
            rentalQuestionnaireHelper.getRentalDurations().map { rentalDuration ->
                SelectionOption(
                    tagObject = rentalDuration,
                    name = rentalDuration,
                    isSelected = rentalDuration == checkoutDuration.value,
                    onOptionClicked = CheckoutDurationChangedHandler(this),
                )
            }

        // Shown only after a failed submit while no duration is set.
        val durationSelectionErrorMessage =
            resources
                .getString(R.string.please_select_an_option)
                .takeIf { submitAttempted.value == true && checkoutDuration.value == null }

        val durationSelectionQuestion =
            SelectionQuestion(
                title = resources.getString(R.string.how_long_do_you_need_storage),
                desc = resources.getString(R.string.give_us_a_quick_estimate),
                errorMessage = durationSelectionErrorMessage,
                optionItems = rentalDurationOptions,
            )

        // A canStoreVehicle of null or false counts as not storing vehicles, so exactly one of
        // this question and nonVehicleInventoryQuestion is non-null.
        val vehicleInventoryQuestion =
            if (screen.canStoreVehicle == true) {
                // Options are the listing's vehicle types; selection is matched on key, the value
                // that selectedVehicleOption holds.
                val vehicleTypeOptions =
                    dataBundle.vehicleTypes.map { rentalVehicleType ->
                        SelectionOption(
                            tagObject = rentalVehicleType,
                            name = rentalVehicleType.displayNames.positiveSingular,
                            isSelected = rentalVehicleType.key == selectedVehicleOption.value,
                            onOptionClicked = VehicleOptionSelectedHandler(this),
                        )
                    }
                // The error appears after a failed submit while no vehicle type is selected.
                val vehicleTypeErrorMessage =
                    resources
                        .getString(R.string.please_select_an_option)
                        .takeIf {
                            submitAttempted.value == true &&
                                screen.canStoreVehicle == true &&
                                selectedVehicleOption.value == null
                        }

                SelectionQuestion(
                    title = resources.getString(R.string.what_will_you_be_storing),
                    desc = resources.getString(R.string.select_storage_type),
                    errorMessage = vehicleTypeErrorMessage,
                    optionItems = vehicleTypeOptions,
                )
            } else {
                null
            }

        val nonVehicleInventoryQuestion =
            if (screen.canStoreVehicle != true) {
                // Only a null value triggers the error; the text field shows null as empty text.
                val shouldShowEmptyFieldError =
                    submitAttempted.value == true &&
                        screen.canStoreVehicle != true &&
                        checkoutStorage.value == null

                NonVehicleInventoryQuestion(
                    title = resources.getString(R.string.what_will_you_be_storing),
                    inventoryText = checkoutStorage.value.orEmpty(),
                    errorMessage =
                    resources
                        .getString(R.string.please_enter_information)
                        .takeIf { shouldShowEmptyFieldError },
                    onInventoryTextUpdated = CheckoutStorageChangedHandler(this),
                )
            } else {
                null
            }

        // The same rule applies to the host message: the error shows only after a failed submit
        // while the message is null.
        val shouldShowMessageEmptyError = submitAttempted.value == true && inquiryMessage.value == null

        val messageComposerQuestion =
            CustomInquiryMessageQuestion(
                title = resources.getString(R.string.message_to_the_host),
                subtitle = resources.getString(R.string.if_storing_a_vehicle_try_to_include_the_length),
                inquiryMessageText = inquiryMessage.value.orEmpty(),
                errorMessage =
                resources
                    .getString(R.string.please_enter_information)
                    .takeIf { shouldShowMessageEmptyError },
                onTextUpdated = InquiryMessageChangedHandler(this),
            )

        // The row exists only for bookable listings; it and the send button are both disabled
        // while conversationResult is a Loading.
        val spaceIsAvailableRow =
            if (dataBundle.isBookable) {
                // Its spinner needs a running load with UnavailableSpace, while the send button's
                // spinner needs AvailableSpace, so at most one of them spins.
                SpaceIsAvailableRow(
                    hostFirstName = dataBundle.host.firstName,
                    onBookHereClicked = ConfirmCheckoutAction(this),
                    isEnabled = conversationResult.value !is Loading<*>,
                    isLoading = conversationResult.value is Loading<*> && spaceAvailability.value == SpaceAvailability.UnavailableSpace,
                )
            } else {
                null
            }

        // The send-message button; its click handler is a DismissCheckoutAction around this view
        // model.
        val originalActionButton =
            ActionButtonData(
                text = resources.getString(R.string.send_message),
                isLoading = conversationResult.value is Loading<*> && spaceAvailability.value == SpaceAvailability.AvailableSpace,
                isEnabled = conversationResult.value !is Loading<*>,
                onClick = DismissCheckoutAction(this),
            )

        // One assignment, so observers never see a half-built state.
        screenState.value =
            ScreenState(
                header = headerData,
                durationQuestion = durationSelectionQuestion,
                vehicleInventoryQuestion = vehicleInventoryQuestion,
                nonVehicleInventoryQuestion = nonVehicleInventoryQuestion,
                customInquiryMessageQuestion = messageComposerQuestion,
                spaceIsAvailableRow = spaceIsAvailableRow,
                actionButtonData = originalActionButton,
            )
    }

    /**
     * Immutable form snapshot; the two inventory questions are nullable because only one applies
     * to a listing, and spaceIsAvailableRow is null for listings that are not bookable.
     */
    data class ScreenState(
        val header: HeaderData,
        val durationQuestion: SelectionQuestion<String>,
        val vehicleInventoryQuestion: SelectionQuestion<VehicleOption>?,
        val nonVehicleInventoryQuestion: NonVehicleInventoryQuestion?,
        val customInquiryMessageQuestion: CustomInquiryMessageQuestion,
        val spaceIsAvailableRow: SpaceIsAvailableRow?,
        val actionButtonData: ActionButtonData,
    )

    /**
     * rating is a one-decimal average string, or null when the host has no reviews.
     */
    data class HeaderData(
        val title: String,
        val subtitle: String,
        val listingPhotoUrl: String?,
        val rating: String?,
    )

    data class CustomInquiryMessageQuestion(
        val title: String,
        val subtitle: String,
        val inquiryMessageText: String,
        val errorMessage: String?,
        val onTextUpdated: (String) -> Unit,
    )

    data class NonVehicleInventoryQuestion(
        val title: String,
        val inventoryText: String,
        val errorMessage: String?,
        val onInventoryTextUpdated: (String) -> Unit,
    )

    data class SpaceIsAvailableRow(
        val hostFirstName: String,
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val onBookHereClicked: () -> Unit,
    )

    /**
     * Three-state flag read only by the two loading indicators.
     */
    sealed class SpaceAvailability {
        object UncheckedAvailability : SpaceAvailability()

        object AvailableSpace : SpaceAvailability()

        object UnavailableSpace : SpaceAvailability()
    }

    /**
     * Only the inquiry data bundle varies per instance; the implementation supplies the other
     * constructor arguments.
     */
    fun interface ViewModelFactory {
        fun create(dataBundle: InquiryDataBundle): StorageQuestionnaireViewModel
    }

    companion object {
        /**
         * Entry point for a submit tap; autostartCheckoutFlow chooses the screen that follows a
         * successful send, and invalid input only sets submitAttempted so the next refresh shows
         * the field errors.
         */
        fun submit(
            viewModel: StorageQuestionnaireViewModel,
            autostartCheckoutFlow: Boolean,
        ) {
            val isDurationValid = viewModel.checkoutDuration.value != null
            // A vehicle choice is required only when canStoreVehicle is true; otherwise this check
            // passes.
            val isInventoryTypeValid =
                viewModel.dataBundle.listing.canStoreVehicle != true || viewModel.selectedVehicleOption.value != null
            // Free-text inventory is required whenever canStoreVehicle is not true, so a listing
            // with canStoreVehicle null needs checkoutStorage.
            val isCustomInventoryValid =
                viewModel.dataBundle.listing.canStoreVehicle == true || viewModel.checkoutStorage.value != null
            val isAddtionalInquiryMessageValid = viewModel.inquiryMessage.value != null

            if (isDurationValid && isInventoryTypeValid && isCustomInventoryValid && isAddtionalInquiryMessageValid) {
                // A logged-out user gets a login prompt instead of a send; nothing is sent until
                // submit runs again.
                if (viewModel.sessionManager.isLoggedIn()) {
                    // The send runs in viewModelScope, so it is cancelled along with the view
                    // model, and no navigation event is posted after that.
                    viewModel.viewModelScope.launch {
                        val isSuccess = createConversationAndSend(viewModel)

                        // When the send fails, no navigation is posted; the error stays in
                        // conversationResult for the screen to show.
                        if (isSuccess) {
                            if (autostartCheckoutFlow) {
                                viewModel.navigationEvents.value = ScreenNavigation.LaunchCheckoutFlow()
                            } else {
                                // autostartCheckoutFlow is always false in this branch.
                                viewModel.navigationEvents.value = ScreenNavigation.GoToMessageSentAckScreen(autostartCheckoutFlow)
                            }
                        }
                    }
                } else {
                    // prompt to login
                    viewModel.navigationEvents.value =
                        ScreenNavigation.PromptToLogin(
                            onContinueClicked = ShowIdleStateAction(viewModel),
                        )
                }
            } else {
                // Marks the attempt so the screen re-renders with an error under each missing
                // field.
                viewModel.submitAttempted.value = true
            }
        }

        /**
         * Repeats submit's validation because it is public and can be called on its own; it
         * returns true only when the inquiry was sent and the repository returned a Success.
         */
        suspend fun createConversationAndSend(viewModel: StorageQuestionnaireViewModel): Boolean {
            val isDurationValid = viewModel.checkoutDuration.value != null
            val isInventoryTypeValid =
                viewModel.dataBundle.listing.canStoreVehicle != true || viewModel.selectedVehicleOption.value != null
            val isCustomInventoryValid =
                viewModel.dataBundle.listing.canStoreVehicle == true || viewModel.checkoutStorage.value != null
            val isAddtionalInquiryMessageValid = viewModel.inquiryMessage.value != null

            return if (isDurationValid && isInventoryTypeValid && isCustomInventoryValid && isAddtionalInquiryMessageValid) {
                // setupViewModel is called on conversationResult before any network work starts.
                viewModel.conversationResult.setupViewModel()
                val emailRequestPreprocessor =
                    viewModel
                        .getOrCreateConversationUseCase
                        .startConversationById(
                            correspondentUserId = viewModel.dataBundle.listing.userId,
                        )

                // Starting the conversation failed, so the error is stored for the screen and no
                // message is sent.
                if (emailRequestPreprocessor is ErrorResource<*>) {
                    viewModel.conversationResult.value = emailRequestPreprocessor.withData(null)

                    return false
                }
                // The code relies on the use case returning either an ErrorResource or a Success;
                // after the cast, the conversation data can be read.
                emailRequestPreprocessor as Success<StartConversationDependencies>

                val conversationId = emailRequestPreprocessor.data.conversationId
                // The duration fills one metadata slot; the other carries the selected vehicle key
                // when one is set and otherwise the free-text inventory.
                val result =
                    viewModel.chatRepository.sendListingInquiry(
                        conversationId = conversationId,
                        senderId = viewModel.store.getUserId(),
                        listing = viewModel.dataBundle.listing,
                        // The two metadata slots are sent as the message's duration and storage_type.
                        metadataImageUri = viewModel.checkoutDuration.value.orEmpty(),
                        metadataTitle =
                            (viewModel.selectedVehicleOption.value ?: viewModel.checkoutStorage.value).orEmpty(),
                        message =
                            viewModel.inquiryMessage.value.orEmpty(),
                    )
                // Whatever the send returns, success or error, is stored with its payload turned
                // into a String so that it fits Resource<String>.
                viewModel.conversationResult.value =
                    result.mapResource {
                        it.toString()
                    }

                // Only a Success lets submit navigate.
                result is Success<*>
            } else {
                // Invalid input sends nothing and leaves conversationResult as it was.
                false
            }
        }
    }
}
