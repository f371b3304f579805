/*
 * Combines the checkout state, the chosen payment method, host terms-of-service acceptance and the
 * sales tax quote into one Resource<ScreenState> for the rental payments screen, and turns the
 * user's submit into one-shot effects. In init, MediatorLiveData sources wire the inputs. isQmi,
 * paymentMethodResult and allPaymentMethods feed updatePaymentMethodState, and checkoutState,
 * tosAccepted and additionalTosAcceptance feed updateAdditionalTosStatus. Those two results, along
 * with other inputs, feed updateScreenState. submitPayment checks the Minnesota secondary-contact
 * rules before emitting a CheckoutEffect through effects. updateSecondaryContactFormData writes a
 * new checkoutState, which makes the mediators recompute the screen.
 */
package com.gardarel.checkout.rentalpayments

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.ProtectionSelection.Selected
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.AdditionalTosStatus.TosNotRequired
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.AdditionalTosStatus.TosRequired
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.CheckoutEffect.InitiatePayment
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.CheckoutEffect.ShowReceipt
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.CheckoutEffect.ShowZipCodeError
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.PaymentMethodLoadState.PaymentMethodIdle
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.PaymentMethodLoadState.PaymentMethodLoaded
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.PaymentMethodState.CardMethod
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.PaymentMethodState.GooglePayMethod
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.PaymentMethodState.NoPaymentMethod
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.StateUiMode.California
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.StateUiMode.General
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.StateUiMode.Hawaii
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.StateUiMode.Minnesota
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.SubmitButtonState.GooglePayButtonState
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.SubmitButtonState.RegularButtonState
import com.gardarel.js.R
import com.gardarel.models.ListingFeeType
import com.gardarel.models.ListingPriceInfo
import com.gardarel.repositories.network.payments.AllPaymentMethodsResponse
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.SalesTaxPPPInfo
import com.gardarel.repositories.network.reservation.SalesTaxQuote
import com.gardarel.repositories.network.reservation.SalesTaxQuoteRequest
import com.gardarel.repositories.network.user.AdditionalTosAcceptanceResponse
import com.gardarel.repositories.network.user.UserRepository
import checkout.flow.CheckoutStepViewModel
import checkout.flow.SecondaryContactFormData
import app.checkout.di.LoadTosAcceptanceCoroutine
import app.checkout.di.PrivacyPolicyLinkRef
import app.checkout.di.SubmitTosAcceptanceAction
import app.checkout.di.TermsOfServiceLinkRef
import app.checkout.di.ToggleCheckedAction
import app.links.PaymentMethodSelection
import app.links.UrlBuilder
import app.models.ListingFormState
import app.models.findFeeOfType
import app.pricing.ReservationReceipt
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import kotlinx.coroutines.launch
import regions.stateNames
import com.stripe.android.model.CardBrand
import livedata.SingleLiveEvent
import environment.AppEnvironment
import com.stripe.android.googlepaylauncher.GooglePayEnvironment

/**
 * View model for the rental payments screen
 */
class RentalPaymentsViewModel(
    val store: UserPreferences,
    val neighborUrlHelper: UrlBuilder,
    val userRepository: UserRepository,
    val resources: Resources,
    val paymentsRepository: PaymentsRepository,
    val reservationRepository: ReservationRepository,
    val appConfig: ListingFormState,
    appEnvironment: AppEnvironment
) : CheckoutStepViewModel(COFlowStep.ConfirmAndPayStep) {

    var viewState: ReservationCheckoutState? = null

    /**
     * Chosen once at construction: the Google Pay test environment when appConfig.isEnabled is
     * true or the app runs in the debug environment, and production otherwise.
     */
    val environment: GooglePayEnvironment =
        if (appConfig.isEnabled || appEnvironment is AppEnvironment.DebugAppEnvironment) {
            GooglePayEnvironment.Test
        } else {
            GooglePayEnvironment.Production
        }

    /**
     * Source for both additionalTosStatus and screenState. While it is null, updateScreenState
     * returns early and screenState keeps its last value, or stays unset.
     */
    val checkoutState = MutableLiveData<ReservationCheckoutState>()
    /**
     * While this holds Loading, hasValidPayment in updateScreenState is false, so the submit
     * button is disabled. Its data is also passed to buildPricingState and into
     * ScreenState.salesTaxQuote.
     */
    val salesTaxQuote = MutableLiveData<Resource<SalesTaxQuote>>()
    /**
     * updateScreenState reads this as the TOS checkbox state (tosBoxChecked). When needToAskForTos
     * is true, the submit button also requires it to be true.
     */
    val isSecondaryContactExpanded = MutableLiveData(false)
    /**
     * State names in the iteration order of stateNames(), offered as the form's state
     * options.
     */
    val stateNames = stateNames().map { it.value }.toList()
    /**
     * Copied into ScreenState.isProcessing. While true, it also forces the secondary contact form
     * into its expanded state.
     */
    val isProcessing = MutableLiveData(false)

    /**
     * Loading sets TosRequired.inFlight, and ErrorResource supplies TosRequired.errorMessage.
     * Either one makes that status's clickAction false.
     */
    val additionalTosAcceptance = MutableLiveData<Resource<AdditionalTosAcceptanceResponse>>()
    val tosAccepted = MutableLiveData(false)
    val isQmi = MutableLiveData(false)

    /**
     * Starts as PaymentMethodIdle. Once it holds PaymentMethodLoaded, that selection takes
     * priority over the saved methods in allPaymentMethods.
     */
    val paymentMethodResult = MutableLiveData<PaymentMethodLoadState>(PaymentMethodIdle)
    val allPaymentMethods = MutableLiveData<Resource<AllPaymentMethodsResponse>>()

    /**
     * Sources of a MediatorLiveData are observed only while it has active observers. This mediator
     * and additionalTosStatus stay live because screenState lists them as sources.
     */
    val paymentMethodState = MediatorLiveData<PaymentMethodState>()

    val additionalTosStatus = MediatorLiveData<AdditionalTosStatus>()
    val screenState = MediatorLiveData<Resource<ScreenState>>()
    /**
     * Each value is delivered to observers once as a single event, so a rotation does not replay a
     * payment start or an error.
     */
    val effects = SingleLiveEvent<CheckoutEffect>()

    init {
        // Payment method status
        paymentMethodState.addSource(isQmi) { updatePaymentMethodState() }
        paymentMethodState.addSource(paymentMethodResult) { updatePaymentMethodState() }
        paymentMethodState.addSource(allPaymentMethods) { updatePaymentMethodState() }
        // Seeded so that updateScreenState reads NoPaymentMethod before any load finishes, which
        // keeps the submit button disabled.
        paymentMethodState.value = NoPaymentMethod

        // Additional TOS status
        additionalTosStatus.addSource(checkoutState) { updateAdditionalTosStatus() }
        additionalTosStatus.addSource(tosAccepted) { updateAdditionalTosStatus() }
        additionalTosStatus.addSource(additionalTosAcceptance) { updateAdditionalTosStatus() }
        // Seeded with TosNotRequired. A missing TOS link then never blocks the submit button
        // before the first update.
        additionalTosStatus.value = TosNotRequired

        // Load additional TOS acceptance status
        viewModelScope.launch { LoadTosAcceptanceCoroutine(this@RentalPaymentsViewModel)() }

        // Screen state
        screenState.addSource(checkoutState) { updateScreenState() }
        // Each listed source recomputes the whole ScreenState. A change to any of them rebuilds
        // every button state, the form state and the receipt.
        screenState.addSource(isSecondaryContactExpanded) { updateScreenState() }
        screenState.addSource(additionalTosStatus) { updateScreenState() }
        screenState.addSource(paymentMethodState) { updateScreenState() }
        screenState.addSource(isProcessing) { updateScreenState() }
        screenState.addSource(salesTaxQuote) { updateScreenState() }
    }

    /**
     * Returns null for a null state. When protection is Selected, the request carries that quote's
     * ID, the policy ID and the type PROTECTION_TYPE_PP. Otherwise both IDs are null and the type
     * is an empty string. A missing startDate is sent as an empty string, and any present date is
     * formatted with the pattern yyyy-MM-dd.
     */
    fun buildSalesTaxQuoteRequest(state: ReservationCheckoutState?): SalesTaxQuoteRequest? {
        if (state == null) return null

        val protectionSelected = state.protectionSelection
        val ppPolicyId = if (protectionSelected is Selected) protectionSelected.policyId else null
        val ppQuoteId = if (protectionSelected is Selected) protectionSelected.selectedQuote.quoteId else null

        with(state) {
            val listing = state.listing
            val startDate = state.startDate?.toString("yyyy-MM-dd") ?: ""

            return SalesTaxQuoteRequest(
                listingId = listing.id,
                startDate = startDate,
                pppInfo = SalesTaxPPPInfo(ppQuoteId, ppPolicyId, if (protectionSelected is Selected) PROTECTION_TYPE_PP else ""),
                storageClasses = toVehicleStorageClasses(),
                storingItems = isStorageUnspecified(),
                firstMonthDiscount = listing.hasAdjustedFeeList
            )
        }
    }

    /**
     * Picks the method in this priority order: a loaded native selection, then a saved charge
     * method, then Google Pay, then NoPaymentMethod. A native selection becomes GooglePayMethod
     * when isGooglePay is set. Otherwise it becomes a CardMethod that keeps the card token.
     */
    fun updatePaymentMethodState() {
        val methodState = when (val nativeMethod = paymentMethodResult.value) {
            is PaymentMethodLoaded -> when {
                nativeMethod.result.isGooglePay -> GooglePayMethod
                else -> CardMethod(
                    label = nativeMethod.result.cardLabel.orEmpty(),
                    icon = nativeMethod.result.cardIcon,
                    token = nativeMethod.result.cardToken,
                    chargeMethodId = nativeMethod.result.chargeMethodId
                )
            }
            else -> {
                // This local name shadows the paymentMethodResult property. From here on it refers
                // to the saved-methods response.
                val paymentMethodResult = allPaymentMethods.value
                val methodsList = paymentMethodResult?.data?.chargeMethods
                val defaultId = paymentMethodResult?.data?.defaultId

                when {
                    // Use the default saved payment method, or the first one
                    methodsList.isNullOrEmpty().not() -> {
                        // The branch is entered only for a non-empty list, so first() has an
                        // element. Example: with methods a and b and defaultId b, b is chosen. If
                        // defaultId matches no entry, a is chosen.
                        val charge = methodsList?.firstOrNull { it.id == defaultId } ?: methodsList!!.first()
                        val label = charge.displayLabel
                        val icon = CardBrand.fromCode(charge.brand).icon
                        val chargeMethodId = charge.id

                        // Saved methods carry no token, so a later InitiatePayment is sent with
                        // only the charge method ID.
                        CardMethod(label = label, icon = icon, token = null, chargeMethodId = chargeMethodId)
                    }

                    // Fall back to Google Pay once payment methods have finished loading
                    isQmi.value == true && (paymentMethodResult is Success<*> || paymentMethodResult is ErrorResource<*>) -> {
                        // Google Pay is offered only for quick move-in, and only after the
                        // saved-methods request has ended as a Success or an ErrorResource. While
                        // the request is Loading or absent, the state falls through to
                        // NoPaymentMethod.
                        GooglePayMethod
                    }

                    // Default to no payment method configured
                    else -> NoPaymentMethod
                }
            }
        }

        paymentMethodState.value = methodState
    }

    /**
     * The location's TOS link is preferred over the host organization's link. The host
     * organization's name is preferred over the host's formatted name, and the name becomes an
     * empty string when neither exists.
     */
    fun updateAdditionalTosStatus() {
        val hostOrg = checkoutState.value?.hostOrganization
        val locationTosData = checkoutState.value?.locationTosData

        val tosUrl = locationTosData?.tosLink ?: hostOrg?.tosLink
        val hostName = hostOrg?.name ?: checkoutState.value?.host?.formatName(true)

        // Without any TOS link the status is TosNotRequired, so acceptance, errors and in-flight
        // requests are ignored.
        additionalTosStatus.value = if (tosUrl != null) {
            val checkboxInFlight = additionalTosAcceptance.value is Loading<*>
            val errorMessage = (additionalTosAcceptance.value as? ErrorResource<*>)?.message

            // The last two arguments are positional. They fill onHostToSCheckboxToggled and
            // onToSLinkClicked, in that order.
            TosRequired(
                name = hostName.orEmpty(),
                link = tosUrl,
                tosAccepted = tosAccepted.value ?: false,
                errorMessage = errorMessage,
                inFlight = checkboxInFlight,
                SubmitTosAcceptanceAction(this),
                PaymentSourceClickAction(this, tosUrl)
            )
        } else {
            TosNotRequired
        }
    }

    /**
     * The result is always wrapped in Success. This method never writes Loading or an error to
     * screenState.
     */
    fun updateScreenState() {
        val curCheckoutState = checkoutState.value ?: return
        screenState.value = Success(
            with (curCheckoutState) {
                val protectionPriceBreakdown = ListingPriceInfo(listing.fees ?: emptyList())
                val currentQuote = if (protectionSelection is Selected) protectionSelection.selectedQuote else null
                val adjustedFeeList = if (listing.hasAdjustedFeeList) listing.firstAdjustedFee else null
                val neighborFee = protectionPriceBreakdown.getFee(ListingFeeType.NEIGHBOR)
                val hostAndStripeFees = protectionPriceBreakdown.getHostAndStripeFees()
                if (adjustedFeeList != null) {
                    val adjustedFees = adjustedFeeList.fees
                    adjustedFees.findFeeOfType(ListingFeeType.HOST)
                    adjustedFees.findFeeOfType(ListingFeeType.NEIGHBOR)
                    adjustedFees.findFeeOfType(ListingFeeType.STRIPE)
                }

                // Overall button enabled states
                with(isSecondaryContactExpanded) {
                    val tosAccepted = !needToAskForTos || this.value == true
                    // A null status counts as accepted. TosRequired counts as accepted only when
                    // it is accepted, has no blank-free error message and is not in flight.
                    val additionalTosAccepted = additionalTosStatus.value?.clickAction ?: true
                    val paymentMethod = paymentMethodState.value
                    // Example: a CardMethod while salesTaxQuote is Loading gives false, and so
                    // does NoPaymentMethod with any quote. Either way the submit button is
                    // disabled.
                    val hasValidPayment = paymentMethod != null
                            && paymentMethod != NoPaymentMethod
                            && this@RentalPaymentsViewModel.salesTaxQuote.value !is Loading<*>

                    // The same enabled rule applies to both button kinds. Only the button shape
                    // and the attached action differ.
                    if (paymentMethod is GooglePayMethod) {
                        // Google Pay button
                        GooglePayButtonState(
                            enabled = tosAccepted && additionalTosAccepted && hasValidPayment,
                            clickAction = ReloadAction(this@RentalPaymentsViewModel)
                        )
                    } else {
                        // Regular button
                        RegularButtonState(
                            data = ActionButtonData(
                                text = resources.getString(R.string.submit_reservation),
                                isEnabled = tosAccepted && additionalTosAccepted && hasValidPayment,
                                onClick = ReloadRetryAction(this@RentalPaymentsViewModel)
                            )
                        )
                    }
                }.run {
                    // Inside run, this is the submit button state just built. showInfoGraphics is
                    // true unless hideInfoGraphics is exactly true, so a null
                    // advancedListingConfig still shows the graphics.
                    ScreenState(
                        isQMI = curCheckoutState.isQuickMoveIn,
                        isProcessing = this@RentalPaymentsViewModel.isProcessing.value == true,
                        submitReservationButtonState = this,
                        askToS = curCheckoutState.needToAskForTos,
                        tosBoxChecked = isSecondaryContactExpanded.value ?: false,
                        tosBoxClicked = ToggleCheckedAction(this@RentalPaymentsViewModel),
                        tosLinkClicked = TermsOfServiceLinkRef(this@RentalPaymentsViewModel),
                        privacyPolicyLinkClicked = PrivacyPolicyLinkRef(this@RentalPaymentsViewModel),
                        isPreApproved = curCheckoutState.isPreApproved,
                        additionalTosStatus = additionalTosStatus.value ?: TosNotRequired,
                        appliedPaymentMethod = paymentMethodState.value ?: NoPaymentMethod,
                        showInfoGraphics = listing.advancedListingConfig?.hideInfoGraphics != true,
                        secondaryContactFormState = with(curCheckoutState.secondaryContactFormData) {
                            // The listing state may be stored as a code or as a full name, so each
                            // case matches both. Example: "MN" or the name that stateNames() maps
                            // "MN" to gives Minnesota, and any other value gives General.
                            val stateNamesByCode = stateNames()
                            val stateUiMode = when (listing.state) {
                                "CA", stateNamesByCode["CA"] -> California
                                "HI", stateNamesByCode["HI"] -> Hawaii
                                "MN", stateNamesByCode["MN"] -> Minnesota
                                else -> General
                            }

                            // True while processing, or when any of the eight contact fields has
                            // non-blank text. Example: all fields null or blank while not
                            // processing gives false, and a non-blank email alone gives true. This
                            // value feeds both expanded and the expand button's action.
                            val isProcessing = this@RentalPaymentsViewModel.isProcessing.value == true ||
                                    listOf(firstName, lastName, address, city, state, zipCode, phoneNumber, email).all { it.isNullOrBlank() }.not()

                            // The eight trailing handlers are positional. They fill
                            // onFirstNameUpdated through onEmailUpdated in declaration order.
                            SecondaryContactFormState(
                                firstName = firstName.orEmpty(),
                                lastName = lastName.orEmpty(),
                                addressLine = address.orEmpty(),
                                city = city.orEmpty(),
                                state = state.orEmpty(),
                                zipCode = zipCode.orEmpty(),
                                phoneNumber = phoneNumber.orEmpty(),
                                email = email.orEmpty(),
                                uiMode = stateUiMode,
                                expanded = isProcessing,
                                expandButtonData = ActionButtonData(
                                    text = resources.getString(R.string.add),
                                    isEnabled = true,
                                    iconRes = R.drawable.ic_plus_circle,
                                    onClick = SetEnabledAction(this@RentalPaymentsViewModel, isProcessing)
                                ),
                                allStateOptions = stateNames,
                                FieldUpdateHandlerOne(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerTwo(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerThree(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerFour(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerFive(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerSix(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerSeven(this@RentalPaymentsViewModel),
                                FieldUpdateHandlerEight(this@RentalPaymentsViewModel)
                            )
                        },
                        reservationReceipt = buildPricingState(resources, this@RentalPaymentsViewModel.salesTaxQuote.value),
                        salesTaxQuote = this@RentalPaymentsViewModel.salesTaxQuote.value?.data,
                        paymentMethodActionButtonClick = ShowReceiptAction(this@RentalPaymentsViewModel)
                    )
                }
            }
        )
    }

    /**
     * A CardMethod emits InitiatePayment with its token, which is null for saved methods, and its
     * charge method ID. GooglePayMethod emits ShowReceipt. NoPaymentMethod or a null state emits
     * nothing.
     */
    fun emitPaymentAction() {
        when (val payment = paymentMethodState.value) {
            is CardMethod -> {
                effects.value = InitiatePayment(payment.token, payment.chargeMethodId)
            }
            GooglePayMethod -> {
                effects.value = ShowReceipt
            }
            else -> Unit
        }
    }

    fun submitPayment() {
        val state = checkoutState.value
        val formData = state?.secondaryContactFormData
        // The listing state can hold either the code or the full name, so both forms count as
        // Minnesota.
        val minnesotaCodes = setOf("MN", stateNames()["MN"])
        val listingState = state?.listing?.state

        // Minnesota listings need a complete secondary contact with a valid zip code
        var secondaryContactIncomplete = false
        // The check applies only to Minnesota listings that have form data. Other listings, or a
        // null checkoutState, go straight to emitPaymentAction.
        if (minnesotaCodes.contains(listingState) && formData != null) {
            // First name, last name, address, city, state and zip code must be non-blank, and the
            // zip code must have at least five characters. Phone number and email are not checked.
            // Example: zip "1234" fails and "12345" passes.
            val isComplete = !formData.firstName.isNullOrBlank() &&
                    !formData.lastName.isNullOrBlank() &&
                    !formData.address.isNullOrBlank() &&
                    !formData.city.isNullOrBlank() &&
                    !formData.state.isNullOrBlank() &&
                    !formData.zipCode.isNullOrBlank() &&
                    (formData.zipCode?.length ?: 0) >= 5
            if (!isComplete) {
                secondaryContactIncomplete = true
            }
        }

        if (secondaryContactIncomplete) {
            // Any incomplete Minnesota contact emits ShowZipCodeError, not only a short zip code,
            // and no payment effect is emitted.
            effects.value = ShowZipCodeError
        } else {
            emitPaymentAction()
        }
    }

    /**
     * Does nothing while checkoutState is null. Otherwise it replaces only the secondary contact
     * data, and the new checkoutState value makes additionalTosStatus and screenState recompute.
     */
    fun updateSecondaryContactFormData(function: (SecondaryContactFormData) -> SecondaryContactFormData) {
        val state = checkoutState.value
        if (state != null) {
            checkoutState.value = checkoutState.value?.copy(
                secondaryContactFormData = function(state.secondaryContactFormData)
            )
        }
    }

    /**
     * One snapshot of everything the screen renders. It is rebuilt whole by updateScreenState
     * whenever any source changes.
     */
    data class ScreenState(
        val isQMI: Boolean,
        val isProcessing: Boolean,
        val submitReservationButtonState: SubmitButtonState,
        val askToS: Boolean,
        val tosBoxChecked: Boolean,
        val tosBoxClicked: () -> Unit,
        val tosLinkClicked: () -> Unit,
        val privacyPolicyLinkClicked: () -> Unit,
        val isPreApproved: Boolean,
        val additionalTosStatus: AdditionalTosStatus,
        val appliedPaymentMethod: PaymentMethodState,
        val showInfoGraphics: Boolean,
        val secondaryContactFormState: SecondaryContactFormState,
        val reservationReceipt: ReservationReceipt,
        val salesTaxQuote: SalesTaxQuote?,
        val paymentMethodActionButtonClick: () -> Unit
    )

    /**
     * enabled and clickAction are shared by both variants, so the UI can read them without
     * checking which button it has.
     */
    sealed class SubmitButtonState(
        open val enabled: Boolean,
        open val clickAction: () -> Unit
    ) {
        data class GooglePayButtonState(
            override val enabled: Boolean,
            override val clickAction: () -> Unit
        ) : SubmitButtonState(enabled, clickAction) {

            override fun toString(): String = "GooglePayButton(" +
                    "enabled=$enabled, clickAction=$clickAction)"
        }

        data class RegularButtonState(
            val data: ActionButtonData
        ) : SubmitButtonState(data.isEnabled, data.onClick) {

            override fun toString(): String = "RegularButton(" +
                    "data=$data)"
        }
    }

    /**
     * Chosen in updateScreenState from the listing's state. Every state other than the three named
     * ones maps to General.
     */
    sealed class StateUiMode {
        data object California : StateUiMode() {
            override fun toString(): String = "California"
        }

        data object Hawaii : StateUiMode() {
            override fun toString(): String = "Hawaii"
        }

        data object Minnesota : StateUiMode() {
            override fun toString(): String = "Minnesota"
        }

        data object General : StateUiMode() {
            override fun toString(): String = "General"
        }
    }

    data class SecondaryContactFormState(
        val firstName: String,
        val lastName: String,
        val addressLine: String,
        val city: String,
        val state: String,
        val zipCode: String,
        val phoneNumber: String,
        val email: String,
        val uiMode: StateUiMode,
        val expanded: Boolean,
        val expandButtonData: ActionButtonData,
        val allStateOptions: List<String>,
        val onFirstNameUpdated: (String) -> Unit,
        val onLastNameUpdated: (String) -> Unit,
        val onAddressLineUpdated: (String) -> Unit,
        val onCityUpdated: (String) -> Unit,
        val onStateUpdated: (String) -> Unit,
        val onZipCodeUpdated: (String) -> Unit,
        val onPhoneNumberUpdated: (String) -> Unit,
        val onEmailUpdated: (String) -> Unit
    )

    /**
     * Only CardMethod carries details. Its token is non-null only when the card came from a loaded
     * native selection.
     */
    sealed class PaymentMethodState {

        data class CardMethod(val label: String, val icon: Int?, val token: String?, val chargeMethodId: String?) : PaymentMethodState() {
            override fun toString(): String =
                "Card(label=$label, icon=$icon, token=$token, chargeMethodId=$chargeMethodId)"
        }

        object GooglePayMethod : PaymentMethodState()

        object NoPaymentMethod : PaymentMethodState()
    }

    /**
     * clickAction tells whether this status lets the submit button be enabled.
     */
    sealed class AdditionalTosStatus {

        object TosNotRequired : AdditionalTosStatus() {
            /**
             * Always true, so a missing TOS requirement never blocks submission.
             */
            override val clickAction: Boolean
                get() = true
        }

        data class TosRequired(
            val name: String,
            val link: String,
            val tosAccepted: Boolean,
            val errorMessage: String?,
            val inFlight: Boolean,
            val onHostToSCheckboxToggled: () -> Unit,
            val onToSLinkClicked: () -> Unit
        ) : AdditionalTosStatus() {

            override val clickAction: Boolean
                get() = tosAccepted && errorMessage.isNullOrBlank() && inFlight.not()

            override fun toString(): String = "Required(" +
                    "name=$name, link=$link, tosAccepted=$tosAccepted, errorMessage=$errorMessage, inFlight=$inFlight, " +
                    "onHostToSCheckboxToggled=$onHostToSCheckboxToggled, onToSLinkClicked=$onToSLinkClicked)"
        }

        abstract val clickAction: Boolean
    }

    /**
     * Delivered once through effects for the screen to act on.
     */
    sealed class CheckoutEffect {
        data class InitiatePayment(
            val cardToken: String?,
            val chargeMethodId: String?
        ) : CheckoutEffect()

        object ShowReceipt : CheckoutEffect()

        object ShowPaymentMethods : CheckoutEffect()

        object ShowZipCodeError : CheckoutEffect()

        data class OpenCustomChromeTab(
            val url: String
        ) : CheckoutEffect()

        data class PromptErrorMessage(
            val message: String
        ) : CheckoutEffect()
    }

    /**
     * Idle until a native selection arrives. Loaded then overrides the saved methods in
     * updatePaymentMethodState.
     */
    sealed class PaymentMethodLoadState {
        object PaymentMethodIdle : PaymentMethodLoadState()
        data class PaymentMethodLoaded(val result: PaymentMethodSelection) : PaymentMethodLoadState() {
            override fun toString(): String = "PaymentMethod(result=$result)"
        }
    }

    companion object {
        /**
         * Sent as the pppInfo type in the sales tax request only when a protection quote is
         * selected.
         */
        const val PROTECTION_TYPE_PP = "PPP"
    }
}
