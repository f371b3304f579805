/*
 * A ViewModel that runs a questionnaire page where a host sets a monthly base price and chooses
 * whether to discount the first month. Incoming LQState and User values are copied into local
 * LiveData. A MediatorLiveData rebuilds the row list whenever the local state, the price
 * recommendation, the renter payment text or the alert-dismissed flag changes. Price edits update
 * the local state and start a debounced fee lookup, and the discount answer can advance the page
 * automatically. Navigation, saving in edit mode and scrolling go out as one-shot LiveEvents, and
 * the form is valid only with a positive price and a chosen discount.
 */
package com.gardarel.listings.questionnaire.price

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQLaunchMode
import com.gardarel.listings.questionnaire.getStandardLQFooterText
import com.gardarel.listings.questionnaire.isEditMode
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.User
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.PriceRecommendation
import com.gardarel.utils.CoroutineContextProvider
import com.gardarel.utils.ui.list.SelectionOptionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LQBasePricePresenter(
    val launchMode: LQLaunchMode,
    val contextProvider: CoroutineContextProvider,
    val resources: Resources,
    val listingRepository: ListingRepository,
    val store: Store,
    val logger: NeighborLogger
) : ViewModel() {

    /**
     * Holds the page's working copy of the questionnaire state. Edits made on this page are
     * written here with copy(), so upstream updates must not blindly replace it.
     */
    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> get() = _localLqStateData

    private val _localUserData = MutableLiveData<User>()
    @Suppress("unused")
    val localUserData: LiveData<User> get() = _localUserData

    /**
     * Set to true only when leaving the page in create mode with a verified account.
     */
    val notifyAllRequiredStepsForPublishCompleted = LiveEvent<Boolean>()

    private val _priceRecommendation = MutableLiveData<PriceRecommendation>()
    private val priceRecommendation: LiveData<PriceRecommendation> get() = _priceRecommendation

    private val _renterMonthlyPayment = MutableLiveData<String>()
    private val renterMonthlyPayment: LiveData<String> get() = _renterMonthlyPayment

    /**
     * Starts false so the out-of-range alert can show. Once closeAlertCallback sets it true,
     * nothing resets it for the life of this presenter.
     */
    private val _discountAlertDismissed = MutableLiveData(false)
    private val discountAlertDismissed get() = _discountAlertDismissed

    private val ioContext = contextProvider.ioContext
    private val mainContext = contextProvider.mainContext

    /**
     * Keeps the pending fee lookup so that each price edit cancels the previous one. Together with
     * the one-second delay, only the last edit made within a second reaches the repository.
     */
    private var monthlyFeeJob: Job? = null

    /**
     * Decided only from the first state received: it is true when the form was not yet complete.
     * Finishing the form by picking a discount then moves on by itself. It is cleared when leaving
     * in create mode.
     */
    private var autoNext = false

    fun onLQStateUpdated(lqState: LQState) {
        if (localLqStateData.value == null) {
            autoNext = !isValidForm(lqState)
        }
        // After the first state, an upstream update replaces the local state only when its
        // firstMonthDiscount differs. Any other upstream change, such as a new price, is dropped.
        if (localLqStateData.value == null || isPriceDiscountUpdated(lqState)) {
            _localLqStateData.value = lqState
        }
        // Runs on every upstream update, but the fetch returns early once a recommendation is
        // stored.
        fetchPriceRecommendation()
    }

    fun onUserDataUpdated(user: User) {
        _localUserData.value = user
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun fetchPriceRecommendation() {
        viewModelScope.launch(ioContext) {
            val lqState = localLqStateData.value ?: return@launch
            // A stored recommendation stops any further fetch. A failed fetch leaves the value
            // null, so the next state update tries again.
            if (priceRecommendation.value != null) return@launch
            // With no listing id, no request is made. The NetworkError result means no
            // recommendation gets stored.
            val recommendationResponse: Resource<PriceRecommendation> =
                lqState.id?.let { listingRepository.getRecommendedListingPrice(it.toInt()) }
                    ?: NetworkError("Missing listing info")
            val localPrice = lqState.monthlyPrice
            val postalCode = lqState.postalCode
            // The fee lookup needs both a price and a postal code; without them the payment text
            // stays unset.
            val monthlyFeeResponse = if (localPrice != null && postalCode!= null) {
                listingRepository.getMonthlyFees(localPrice, postalCode, store.userId)
            } else {
                null
            }

            // The LiveData values are written on the main context.
            withContext(mainContext) {
                if (recommendationResponse is Success) {
                    val recommendation = recommendationResponse.data
                    _priceRecommendation.value =
                        PriceRecommendation(recommendation.max, recommendation.min, recommendation.mid)
                }
                if (monthlyFeeResponse is Success) {
                    _renterMonthlyPayment.value =
                        monthlyFeeResponse.data.monthlyTotal.formattedCurrency(store.locale)
                }
            }
        }
    }

    private fun isPriceDiscountUpdated(newState: LQState): Boolean {
        return newState.firstMonthDiscount != localLqStateData.value?.firstMonthDiscount
    }

    /**
     * Every source feeding items calls this, so the rows are always rebuilt from the current
     * values of all four sources.
     */
    private fun refreshItems() {
        viewModelScope.launch {
            localLqStateData.value?.let { newState ->
                val rows = prepareRows(newState)
                items.value = rows
            }
        }
    }

    val footerButtonText = getStandardLQFooterText(launchMode, resources)

    val saveEdit = LiveEvent<Boolean>()

    /**
     * Sources are only observed while items has an active observer, so rows are built only while
     * the page observes them.
     */
    val items = MediatorLiveData<List<LQBasePriceItem>>().apply {
        addSource(localLqStateData) { refreshItems() }
        addSource(priceRecommendation) { refreshItems() }
        addSource(renterMonthlyPayment) { refreshItems() }
        addSource(discountAlertDismissed) { refreshItems() }
    }

    val navigationEvent = LiveEvent<NavDirections>()

    val scrollToBottom = LiveEvent<Boolean>()

    /**
     * The footer is visible exactly when the local state passes isValidForm.
     */
    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(localLqStateData) { newData ->
            value = isValidForm(newData)
        }
    }

    //region Actions

    fun onBasePriceChanged(updatedPrice: String) {
        // Both sides are compared as parsed numbers, so "1200" and "1200.0" both give 1200.0 and
        // count as no change. Unparsable text gives null, which clears monthlyPrice.
        if (updatedPrice.toDoubleOrNull() != localLqStateData.value?.monthlyPrice) {
            _localLqStateData.value =
                localLqStateData.value?.copy(
                    monthlyPrice = updatedPrice.toDoubleOrNull()
                )
            refreshRenterPayment(updatedPrice)
        }
    }

    private fun refreshRenterPayment(updatedPrice: String) {
        monthlyFeeJob?.cancel()
        // The payment text is cleared at once so the row shows nothing while a lookup is pending.
        _renterMonthlyPayment.value = ""
        // Empty, non-numeric, zero or negative input makes no request. For example, "abc" becomes
        // 0.0 and returns here, leaving the payment blank.
        if ((updatedPrice.toDoubleOrNull() ?: 0.0) <= 0) return
        monthlyFeeJob = viewModelScope.launch(ioContext) {
            delay(1000L) // debounce the request
            // The state is read after the delay so the postal code used is the current one.
            val lqState = localLqStateData.value
            if (lqState == null || updatedPrice.isEmpty()) return@launch

            val postalCode = lqState?.postalCode
            val monthlyFeeResponse =
                if (lqState != null && postalCode != null) {
                    listingRepository.getMonthlyFees(
                        updatedPrice.toDouble(),
                        postalCode,
                        store.userId
                    )
                } else {
                    null
                }

            withContext(mainContext) {
                if (monthlyFeeResponse is Success) {
                    _renterMonthlyPayment.value =
                        monthlyFeeResponse.data.monthlyTotal.formattedCurrency(store.locale)
                }
            }
        }
    }

    /**
     * Requires a stored recommendation, a positive price, the alert not yet dismissed, and a price
     * outside min..max. For example, with min 800 and max 1200, a price of 1300 shows the alert
     * and 1000 does not.
     */
    private fun shouldShowPriceOutOfRanceAlert(monthlyPrice: Double?): Boolean {
        return (priceRecommendation.value != null) &&
            (monthlyPrice != null && monthlyPrice > 0.0) &&
            (discountAlertDismissed.value == false) &&
            (monthlyPrice > priceRecommendation.value!!.max || monthlyPrice < priceRecommendation.value!!.min)
    }

    fun closeAlertCallback() {
        // Dismissal is permanent. The flag change also triggers a rebuild through the items
        // source.
        _discountAlertDismissed.value = true
        refreshItems()
    }

    private fun makePriceOutOfRangeAlert() = LQBasePriceItem.BasePriceRecommendationAlert(
        alertText = resources.getString(R.string.lq_base_price_alert),
        callback = { closeAlertCallback() }
    )

    @Suppress("NAME_SHADOWING")
    private fun prepareRows(lqDataState: LQState): List<LQBasePriceItem> {
        // The list is built as nullable and then filtered before it is returned.
        val items = mutableListOf<LQBasePriceItem?>()
        val priceRecommendation = priceRecommendation.value
        val localPrice = lqDataState.monthlyPrice

        items.add(
            LQBasePriceItem.LQPageTitleWithDescription(
                titleRes = R.string.lq_base_price_title,
                description = R.string.lq_base_price_description
            )
        )

        // The min/max row appears only after a recommendation arrives. It formats each Double with
        // a dollar prefix, so 800.0 becomes "$800.0".
        priceRecommendation?.let {
            items.add(
                LQBasePriceItem.MinMaxBasePriceBulletInfo(
                    "\$${it.min}",
                    "\$${it.max}",
                    R.drawable.ic_lightbulb_flash
                )
            )
        }

        items.add(LQBasePriceItem.BasePriceDivider("dividerBeforePriceQue"))

        items.add(
            LQBasePriceItem.BasePriceWithRecommendedPrice(
                lqDataState.monthlyPrice,
                priceRecommendation?.mid,
                renterMonthlyPayment.value
            ) {
                // The text typed in the price field goes to onBasePriceChanged.
                whoCalls: String -> onBasePriceChanged(whoCalls)
            }
        )

        if (shouldShowPriceOutOfRanceAlert(localPrice)) {
            items.add(makePriceOutOfRangeAlert())
        }

        // The discount question appears only once the price is positive.
        if (localPrice != null && localPrice > 0.0)  {
            items.add(makeBasePriceDiscountQuestions(lqDataState))
        }

        return items.filterNotNull()
    }

    private fun makeBasePriceDiscountQuestions(lqState: LQState): LQBasePriceItem {
        // Reflection on the sealed class's nested objects builds one option per object. Sorting by
        // the negated tag puts the true option (key false) before the false one, so Yes is listed
        // before No.
        val optionsList = LQBasePricePresenter.FirstMonthDiscountOptionData::class.nestedClasses.map {
            it.objectInstance as LQBasePricePresenter.FirstMonthDiscountOptionData
        }.map { optionData: LQBasePricePresenter.FirstMonthDiscountOptionData ->
            SelectionOptionData(
                optionData.tagObject,
                resources.getString(optionData.optionNameRes),
                resources.getString(optionData.optionDescRes)
            )
        }.sortedBy { !(it.tagObject as Boolean) }

        val question = LQSelectionQuestionData(
            title = R.string.lq_base_price_discount_title,
            description = R.string.lq_base_price_discount_desc,
            optionsList
        )

        // The initial selection is the option whose tag equals the stored discount, or null when
        // no choice has been made yet.
        @Suppress("RemoveExplicitTypeArguments")
        val initialSelection = optionsList.map { optionData: SelectionOptionData<Boolean> ->
            optionData.tagObject as Boolean
        }.firstOrNull { lqState.firstMonthDiscount == it }

        val footerDescription = resources.getString(R.string.lq_base_price_discount_desc)
        return LQBasePriceItem.BasePriceDiscountQuestion(
            question,
            initialSelection,
            footerDescription,
        ) { whoCalls: Boolean -> onBasePriceDiscountOptionUpdated(whoCalls) }
    }

    /**
     * Each option object carries a Boolean tag, which is the value stored as firstMonthDiscount,
     * plus its name and description string resources.
     */
    sealed class FirstMonthDiscountOptionData private constructor(
        val tagObject: Boolean,
        val optionNameRes: Int,
        val optionDescRes: Int
    ) {
        object YesOption : FirstMonthDiscountOptionData(
            tagObject = true,
            optionNameRes = R.string.option_text_yes_discount_first_month,
            optionDescRes = R.string.lq_discount_yes_description
        )

        object NoOption : FirstMonthDiscountOptionData(
            tagObject = false,
            optionNameRes = R.string.option_text_no_keep_full_price,
            optionDescRes = R.string.lq_discount_no_description
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun onBasePriceDiscountOptionUpdated(discount50Off: Boolean) {
        viewModelScope.launch {
            localLqStateData.value?.let { localState ->
                val initialSelection = localState.firstMonthDiscount
                // The state is updated first so the validity check in goToNextPage sees the chosen
                // discount.
                _localLqStateData.value = localState.copy(firstMonthDiscount = discount50Off)
                // The page scrolls down on the first answer and whenever No is chosen.
                if (initialSelection == null) {
                    scrollToBottom.value = true
                }
                if (!discount50Off) {
                    scrollToBottom.value = true
                }
                // Auto-advance happens only if the form was incomplete when the page first
                // received state.
                if (autoNext) {
                    logger.setSourceComponent("autoAdvance")
                    goToNextPage()
                }
            }
        }
    }

    //endregion

    //region Observer Callbacks

    fun onNextClicked() {
        // The source component is logged before navigating.
        logger.setSourceComponent("next")
        goToNextPage()
    }

    private fun goToNextPage() {
        // Does nothing while the form is invalid.
        if (isValidForm()) {
            // In edit mode this only emits saveEdit, and autoNext is left unchanged.
            if (isEditMode(launchMode)) {
                saveEdit.value = true
            } else {
                autoNext = false
                scrollToBottom.value = false
                //an already verified account has completed all steps required for publishing
                if (_localUserData.value?.accountVerified() == true) {
                    notifyAllRequiredStepsForPublishCompleted.value = true
                }
                // Opens the section page with no arguments.
                navigationEvent.value = LQBasePriceFragmentDirections.actionLQBasePriceFragmentToLQSectionFragment(
                )
            }
        }
    }

    /**
     * The default reads the current local state. For example, a state with a discount chosen but a
     * price of 0.0 or null is invalid.
     */
    private fun isValidForm(newData: LQState? = localLqStateData.value): Boolean {
        return newData?.firstMonthDiscount != null && (newData?.monthlyPrice ?: 0.0) > 0.0
    }
    //endregion
}
