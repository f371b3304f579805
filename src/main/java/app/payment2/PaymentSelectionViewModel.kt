/*
 * Runs a payment method selection screen. Its state lives in separate LiveData fields: the chosen
 * option id, the fetched payment methods, the billing address, card validity and params, the
 * Google Pay flag and source-creation progress. A MediatorLiveData rebuilds one ScreenState
 * whenever any registered field changes. Callbacks inside that state write back into the fields,
 * which triggers the next rebuild. The continue button either emits a save-and-exit result or
 * starts card submission in viewModelScope.
 */
package app.payment2

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.hasNoDigits
import animation.isFiveDigits
import app.links.PaymentMethodSelection
import app.models.ListingFormState
import app.payment.billing.BillingAddress
import app.payment.billing.BillingAddressState
import app.payment.billing.SourceCreator
import app.payment2.PaymentSelectionViewModel.SelectionOption.ExistingPaymentMethodSourceOption
import app.payment2.PaymentSelectionViewModel.SelectionOption.GooglePaySourceOption
import app.payment2.PaymentSelectionViewModel.SelectionOption.NewCardSourceOption
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.ui.theme.ActionButtonData
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.gardarel.js.R
import com.gardarel.repositories.network.payments.AllPaymentMethodsResponse
import com.gardarel.repositories.network.payments.ChargeMethod
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardParams
import countries.CountryNameMap
import environment.AppEnvironment
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class PaymentSelectionViewModel(
    internal val resources: Resources,
    internal val paymentsRepository: PaymentsRepository,
    internal val stripeWrapper: SourceCreator,
    private val appConfig: ListingFormState,
    appEnvironment: AppEnvironment
) : ViewModel() {

    /**
     * The first matching branch wins, so Test is used when appConfig.isEnabled() is true or the
     * build is a debug environment, and Production only when neither holds.
     */
    val environment: GooglePayEnvironment =
        when {
            appConfig.isEnabled() -> GooglePayEnvironment.Test
            appEnvironment is AppEnvironment.DebugAppEnvironment -> GooglePayEnvironment.Test
            else -> GooglePayEnvironment.Production
        }

    internal val resultEvent = SingleLiveEvent<ResultAction>()
    /**
     * Read on each rebuild but not registered as a source of screenState, so a new value here
     * appears only after one of the registered fields changes.
     */
    internal val errorMessage = MutableLiveData<String>()
    internal val googlePayEnabled = MutableLiveData(false)
    internal val paymentMethodsResource =
        MutableLiveData<Resource<AllPaymentMethodsResponse>>()
    /**
     * Holds the id of the chosen option: a charge method id, "googlePay" or "newCard". Rebuilds
     * compare against it to set isSelected, and the continue click compares against it to pick its
     * branch.
     */
    internal val selectedOption = MutableLiveData("")
    internal val title = resources.getString(R.string.select_a_payment_method)
    /**
     * Starts with all five fields null; each address callback replaces the value with a copy that
     * changes one field.
     */
    internal val billingAddress = MutableLiveData(BillingAddress(null, null, null, null, null))
    internal val cardValid = MutableLiveData(false)
    internal val cardParams = MutableLiveData<CardParams?>()
    internal val sourceCreationResource = MutableLiveData<Resource<String>>()
    /**
     * Built on first use from the country map's values, sorted, and passed as the state name list
     * for the billing form.
     */
    private val countryNameList by lazy {
        CountryNameMap.countryNames().map { it.value }.sorted()
    }

    /**
     * Every one of the seven sources runs a full rebuild, so a single field change produces a
     * whole new ScreenState.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        addSource(selectedOption) { rebuildScreenState() }
        addSource(paymentMethodsResource) { rebuildScreenState() }
        addSource(billingAddress) { rebuildScreenState() }
        addSource(cardValid) { rebuildScreenState() }
        addSource(cardParams) { rebuildScreenState() }
        addSource(googlePayEnabled) { rebuildScreenState() }
        addSource(sourceCreationResource) { rebuildScreenState() }
    }

    init {
        // Starts fetching at construction, so the first rebuilds may see no payment methods yet.
        viewModelScope.launch { FetchPaymentCoroutine(this@PaymentSelectionViewModel)() }
    }

    private fun rebuildScreenState() {
        // A null resource, data or chargeMethods list becomes an empty list. Options always end
        // with Google Pay and then new card, so two saved cards give four options in that order.
        val selectionOptions = paymentMethodsResource.value?.data?.chargeMethods?.map {
            // The label pairs the brand's display name with last4, and the icon comes from the
            // same CardBrand lookup.
            val cardBrand = CardBrand.fromCode(it.brand)
            ExistingPaymentMethodSourceOption(
                label = "${cardBrand.displayName} ${it.last4}",
                iconRes = cardBrand.icon,
                chargeMethod = it,
                isSelected = it.id == selectedOption.value
            )
        }.orEmpty().run {
            // Always listed. isEnabled stays false until googlePayEnabled is true, and a null
            // value counts as false.
            plus(
                GooglePaySourceOption(
                    isSelected = selectedOption.value == "googlePay",
                    isEnabled = googlePayEnabled.value ?: false
                )
            )
        }.run {
            plus(NewCardSourceOption(isSelected = selectedOption.value == "newCard"))
        }
        // Blank messages become null, so the screen shows no error for whitespace.
        val error = errorMessage.value?.takeIf { it.isNotBlank() }
        // Loading and the error text come from sourceCreationResource. The card callbacks write
        // straight into cardValid and cardParams, and each write triggers another rebuild.
        val newCardOptionStateData = NewCardOptionStateData(
            loadingInProgress = sourceCreationResource.value is Loading<*>,
            errorMessage = (sourceCreationResource.value as? ErrorResource<*>)?.message,
            billingAddress = BillingAddressState.BillingAddressStateFactory.create(
                address = billingAddress.value,
                allStateNames = countryNameList,
                onAddress1Updated = { street1 ->
                    billingAddress.value = billingAddress.value?.copy(street1 = street1)
                },
                onAddress2Updated = { street2 ->
                    billingAddress.value = billingAddress.value?.copy(street2 = street2)
                },
                onCityUpdated = CityInputHandler(this),
                onStateUpdated = StateInputHandler(this),
                onZipCodeUpdated = ZipCodeInputHandler(this)
            ),
            cardParams = cardParams.value,
            isValidCard = cardValid.value ?: false,
            onCardValidityUpdated = { cardValid.value = it },
            onCardParamsUpdated = { cardParams.value = it }
        )
        // Setting value on a MediatorLiveData must happen on the main thread, so every source
        // update must too.
        screenState.value = ScreenState(
            title = title,
            selectionOptions = selectionOptions,
            error = error,
            onSelectionOptionClicked = PaymentEventHandler(this),
            actionButtonData = run {
                // If several charge methods share the selected id, the first one in list order
                // wins.
                val selectedPaymentMethodOption = selectionOptions.firstOrNull { it.isSelected }
                // Saved card and Google Pay selections enable the button outright, while new card
                // depends on canSubmit. Any selection is disabled while source creation is
                // Loading.
                val isActionEnabled = when (selectedPaymentMethodOption) {
                    null -> false

                    is ExistingPaymentMethodSourceOption -> true

                    is GooglePaySourceOption -> true

                    is NewCardSourceOption -> newCardOptionStateData.canSubmit
                } && sourceCreationResource.value !is Loading<*>

                ActionButtonData(
                    text = resources.getString(R.string.continue_option),
                    isEnabled = isActionEnabled,
                    isVisible = true,
                    onClick = {
                        when {
                            // Google Pay returns a selection with true first and every other field
                            // null.
                            selectedOption.value == "googlePay" -> {
                                resultEvent.value = ResultAction.SaveSelectionResultAndExit(
                                    PaymentMethodSelection(true, null, null, null, null)
                                )
                            }

                            // Any id other than "newCard" is looked up among the charge methods.
                            // If none matches, the click does nothing.
                            selectedOption.value != "newCard" -> {
                                paymentMethodsResource.value?.data?.chargeMethods
                                    ?.firstOrNull { it.id == selectedOption.value }
                                    ?.let {
                                        // This label uses the raw brand code with last4, not the
                                        // display name shown in the option list.
                                        PaymentMethodSelection(
                                            false,
                                            "${it.brand} ${it.last4}",
                                            CardBrand.fromCode(it.brand).icon,
                                            null,
                                            it.id
                                        )
                                    }
                                    ?.let {
                                        resultEvent.value = ResultAction.SaveSelectionResultAndExit(it)
                                    }
                            }

                            else -> {
                                // Setting Loading first disables the button and flags loading
                                // through an immediate rebuild before submission starts.
                                sourceCreationResource.value = Loading()
                                viewModelScope.launch { SubmitCardCoroutine(this@PaymentSelectionViewModel)() }
                            }
                        }
                    }
                )
            },
            newCardOptionStateData = newCardOptionStateData
        )
    }

    /**
     * id is what gets compared with selectedOption. enabled carries each subtype's availability.
     */
    sealed class SelectionOption(
        val id: String,
        open val isSelected: Boolean,
        val enabled: Boolean
    ) {
        /**
         * Takes its id from the charge method and is always enabled.
         */
        data class ExistingPaymentMethodSourceOption(
            val label: String,
            val iconRes: Int?,
            val chargeMethod: ChargeMethod,
            override val isSelected: Boolean
        ) : SelectionOption(
            chargeMethod.id, isSelected, true
        )

        /**
         * Its enabled flag mirrors isEnabled, which follows googlePayEnabled.
         */
        data class GooglePaySourceOption(
            override val isSelected: Boolean,
            val isEnabled: Boolean
        ) : SelectionOption("googlePay", isSelected, isEnabled)

        data class NewCardSourceOption(
            override val isSelected: Boolean
        ) : SelectionOption("newCard", isSelected, true)
    }

    /**
     * PresentGooglePayLauncher defaults its currency code to "USD".
     */
    internal sealed class ResultAction {
        data class PresentGooglePayLauncher(
            val currencyCode: String = "USD"
        ) : ResultAction()

        data class SaveSelectionResultAndExit(
            val screenResult: PaymentMethodSelection
        ) : ResultAction()
    }

    data class NewCardOptionStateData(
        val billingAddress: BillingAddressState,
        val cardParams: CardParams?,
        val isValidCard: Boolean,
        val loadingInProgress: Boolean,
        val errorMessage: String?,
        val onCardValidityUpdated: (Boolean) -> Unit,
        val onCardParamsUpdated: (CardParams) -> Unit
    ) {
        /**
         * Computed once per instance, and each rebuild creates a new instance. Example: street1 "1
         * Main", city "Austin", state "Texas", zip "78701", a valid card and non-null params give
         * true. A city of "Apt 4" makes it false because of hasNoDigits.
         */
        val canSubmit = with(billingAddress) {
            !street1.isNullOrBlank() &&
                    hasNoDigits(city) &&
                    !state.isNullOrBlank() &&
                    isFiveDigits(zipCode)
        } && isValidCard && cardParams != null
    }

    /**
     * A fresh snapshot per rebuild. onSelectionOptionClicked passes the tapped option to
     * PaymentEventHandler.
     */
    data class ScreenState(
        val title: String,
        val selectionOptions: List<SelectionOption>,
        val actionButtonData: ActionButtonData,
        val newCardOptionStateData: NewCardOptionStateData,
        val error: String?,
        val onSelectionOptionClicked: (SelectionOption) -> Unit
    )
}
