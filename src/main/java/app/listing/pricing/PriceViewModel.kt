/*
 * Holds the state of the listing questionnaire's price screen and turns user input into new copies
 * of the LQDataBundle held in mutableBundle. Any change to the bundle, recommendation, price
 * error, minimums or opt-out state re-runs recalculate, which hands the work to PriceStateBuilder
 * in a coroutine. Price edits take one of two paths. A single monthly price is checked against the
 * minimums and then fetched in a cancellable job. Draft-storage listings instead get per-spot
 * prices. Switching between smart and fixed pricing prefills missing prices from the
 * recommendation. onNextClicked gates on canProceed, logs the chosen pricing, and then shows
 * success or navigates.
 */
package app.listing.pricing

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.listing.repository.LQState
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import animation.LazyDispatchers
import livedata.SingleLiveEvent
import app.remoteconfig.RemoteConfigRepository
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.models.Minimums
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.PriceRecommendationBundle
import com.gardarel.repositories.network.listing.MeltaFenRecommendation
import com.gardarel.repositories.network.listing.SpotType
import com.gardarel.repositories.network.user.UserRepository
import meltafen.MeltaFenViewModel
import meltafen.MeltaFenViewModel.MeltaFenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlin.math.max

/**
 * Opens on LQScreen.PriceScreen. launchMode decides the button label, whether the opt-out state is
 * mirrored, and whether a passing Next shows success or navigates.
 */
class PriceViewModel constructor(
    val launchMode: QuestionnaireStep,
    lazyDispatchers: LazyDispatchers,
    val resources: Resources,

    val listingRepository: ListingRepository,
    userRepository: UserRepository,

    private val prefs: UserPreferences,
    val analytics: Logger,
    remoteConfigRepository: RemoteConfigRepository,

    ) : QuestionnaireViewModel(LQScreen.PriceScreen) {
    /**
     * One-shot events sent through events3; the only case carries the url handed over by
     * smartPriceOptOut's callback.
     */
    sealed class PriceEvent {
        data class LaunchSmartPriceUpdateOptOutScreen(val url: String) : PriceEvent()
    }


    /**
     * The edited listing; every assignment in this class replaces it with a copied bundle, so
     * bundleLive observers and combinedState see each change.
     */
    val mutableBundle = MutableLiveData<LQDataBundle?>()
    val bundleLive: LiveData<LQDataBundle?> = mutableBundle

    /**
     * Holds the fetch started by updatePrice, so a later entry can cancel a pending one.
     */
    private var recalcJob: Job? = null

    /**
     * In this class it is set only by initOptIn; onNextClicked reports it as "opted in", "opted
     * out" or "none".
     */
    var optedIn: Boolean? = null


    /**
     * Set to the prefilled smart minimum by fillSmartPrices; onNextClicked reports it as text, or
     * as an empty string when null.
     */
    var enteredPrice: Double? = null

    val events3 = SingleLiveEvent<PriceEvent>()
    /**
     * The callback turns an opt-out url into a LaunchSmartPriceUpdateOptOutScreen event on
     * events3.
     */
    val smartPriceOptOut = MeltaFenViewModel(userRepository, resources) { url ->
        events3.value = PriceEvent.LaunchSmartPriceUpdateOptOutScreen(url)
    }


    private val tracker = ListingsViewModel(analytics, launchMode)

    val recommendationData = MutableLiveData<PriceRecommendationBundle?>()
    val recommendationLive: LiveData<PriceRecommendationBundle?> = recommendationData

    val minimumsData = MutableLiveData<Minimums?>()
    val minimumsLive: LiveData<Minimums?> = minimumsData

    val priceErrorData = MutableLiveData<Resource<String?>?>()
    val priceErrorLive: LiveData<Resource<String?>?> = priceErrorData

    /**
     * Mirrors smartPriceOptOut.state only for final-screen launches; for other launches it keeps
     * the Hidden value set in init.
     */
    val optOutStateLive = MediatorLiveData<MeltaFenState>()


    /**
     * updatePrice runs its fetch on ioDispatcher, which is taken from fallbackDispatcher.
     */
    val ioDispatcher: CoroutineContext = lazyDispatchers.fallbackDispatcher
    val mainDispatcher: CoroutineContext = lazyDispatchers.dispatcher

    val combinedState = MediatorLiveData<PriceScreenState>()

    val showSuccessEvent = SingleLiveEvent<Boolean>()
    val screenState = ButtonLabelProvider.labelFor(launchMode, resources)


    init {
        // this is only relevant when launched from edit mode.
        optOutStateLive.addSource(smartPriceOptOut.state) {
            if (launchMode.isFinalScreen()) {
                // A null state from smartPriceOptOut is shown as Hidden.
                optOutStateLive.value =
                    smartPriceOptOut.state.value ?: MeltaFenState.Hidden
            }
        }
        // Gives the mediator a value from the start, so combinedState's source fires once
        // combinedState is observed, even if the opt-out state never emits.
        optOutStateLive.value = MeltaFenState.Hidden


        // Each of the five sources re-runs recalculate, so one burst of changes can launch several
        // separate builds.
        combinedState.addSource(bundleLive) { recalculate() }
        combinedState.addSource(recommendationLive) { recalculate() }
        combinedState.addSource(priceErrorLive) { recalculate() }
        combinedState.addSource(minimumsLive) { recalculate() }
        combinedState.addSource(optOutStateLive) { recalculate() }

    }

    fun updatePrice(text: String) {
        // Keeps only digits and at most five of them. For example, "$1,234.56" becomes "12345",
        // which is the price 12345.0. Text with no digits gives a null price.
        val clean = text.asSequence().filter(Char::isDigit).joinToString("").take(5)
        // Returns early when the cleaned value equals the stored price, so repeated text-change
        // callbacks with the same digits do nothing.
        if (clean.toDoubleOrNull() == bundleLive.value?.lqState?.monthlyPriceDollars) {
            return
        }

        // swap out update here
        mutableBundle.value?.let {
            mutableBundle.value = it.copy(
                lqState = it.lqState.copy(
                    monthlyPriceDollars = clean.toDoubleOrNull()
                )
            )
        }
        // The earlier fetch is cancelled before validation, so it cannot finish after newer text,
        // even when that text is rejected below.
        if (recalcJob != null) {
            recalcJob?.cancel()
        }
        // Zero, empty, or below minimums.price.usd is invalid; with no minimums loaded the floor
        // is 0.0. For example, minimum 25 and entry 20 set the error to Success with an empty
        // string, and nothing is fetched.
        if ((clean.toDoubleOrNull() ?: 0.0) <= 0.0 || (clean.toDoubleOrNull() ?: 0.0) < (minimumsLive.value?.price?.usd ?: 0.0))
        {
            priceErrorData.value = Success(data = "")
            return
        }
        // Loading is posted before the fetch starts; fetchPrice receives this view model and the
        // cleaned text.
        priceErrorData.postValue(Loading())


        recalcJob = viewModelScope.launch(ioDispatcher) {
            fetchPrice(this@PriceViewModel, clean)
        }

    }

    /**
     * Replaces only the spot whose label matches and converts whole dollars to cents, e.g. "12"
     * gives 1200; empty text clears the price to null.
     */
    private fun List<SpotType>.copyWithPrice(type: SpotType, clean: String): List<SpotType> {
        return this.map {
            if (type.label == it.label) {
                it.copy(fixedPriceCents = if(clean.isEmpty()) null else clean.toInt() * 100)
            } else {
                it
            }
        }
    }

    /**
     * Acts only when smart pricing is not already false, so repeated calls do nothing. It then
     * prefills fixed prices, which applies only to draft-storage listings.
     */
    fun disableMeltaFen() {
        bundleLive.value?.let {
            if (it.lqState.smartPriceEnabled != false) {
                val newState = it.lqState.copy(smartPriceEnabled = false)
                mutableBundle.value = it.copy(
                    lqState = newState
                )
                fillFixedPrices(newState)
            }
        }

    }

    fun updateSpotPrice(type: SpotType, text: String) {
        val clean = text.asSequence().filter(Char::isDigit).joinToString("").take(5)
        // Compares against the passed type's own cents, so re-entering the same whole-dollar value
        // returns early.
        if (clean.toIntOrNull()?.times(100) == type.fixedPriceCents) {
            return
        }
        mutableBundle.value = bundleLive.value?.let {
            it.lqState.spotTypes?.let { newState ->
                it.copy(
                    lqState = it.lqState.copy(
                        spotTypes = newState.copyWithPrice(type, clean)
                    )
                )

            }

        }
    }

    /**
     * Acts only when smart pricing is not already true, then prefills smart prices from the
     * recommendation.
     */
    fun enableMeltaFen() {
        bundleLive.value?.let {
            if (it.lqState.smartPriceEnabled != true) {
                val newState = it.lqState.copy(smartPriceEnabled = true)
                mutableBundle.value = it.copy(
                    lqState = newState
                )
                fillSmartPrices(newState)
            }
        }
    }

    // Prefills missing per-spot prices: smart minimums at 70% of the recommended mid price, fixed prices at the recommended mid price.
    private fun List<SpotType>.updateIfNeededWithSmartPrice(smartPrice: Boolean): List<SpotType> {
        // Existing values are kept. For example, a smart mid of 50 gives ceil(35.0) × 100 = 3500
        // cents, and a fixed mid of 40 gives 4000 cents.
        return this.map {
            if (smartPrice) {
                if (it.minimumSmartPriceCents == null) {
                    it.copy(minimumSmartPriceCents = (ceil(it.priceRecommendationBundle.smartPriceRecommendation.midDollars * 0.7) * 100).toInt())
                } else {
                    it
                }
            } else {
                if (it.fixedPriceCents == null) {
                    it.copy(fixedPriceCents = it.priceRecommendationBundle.fixedPriceRecommendation.midDollars * 100)
                } else {
                    it
                }
            }
        }
    }



    /**
     * Launches on viewModelScope with no dispatcher override; nothing here merges overlapping
     * calls.
     */
    fun recalculate() {
        viewModelScope.launch {
            PriceStateBuilder(this@PriceViewModel).build()
        }
    }


    /**
     * Draft-storage listings are checked per spot type and need a non-empty list. Other listings
     * are checked on their single monthly price or minimum smart price. A null state, or no
     * smart-pricing choice yet, fails.
     */
    fun canProceed(currentState: LQState?): Boolean {
        val minimums = minimumsLive.value
        if (currentState?.isDraftStorageType == true) {
            return when (currentState.smartPriceEnabled) {
                true -> {
                    when (val st = currentState.spotTypes) {
                        null -> false
                        else -> {
                            for (type in st) {
                                val minimumSmartPrice = type.minimumSmartPriceCents
                                val recommendation = type.priceRecommendationBundle

                                // A spot passes when its minimum is at most ceil(0.85 × mid) in
                                // cents. For example, mid 50 gives 4300, so 4300 passes and 4400
                                // fails.
                                if (minimumSmartPrice == null || minimumSmartPrice > (ceil(0.85 * recommendation.smartPriceRecommendation.midDollars.toDouble()) * 100)) {
                                    return@canProceed false
                                }

                            }
                            st.isNotEmpty()
                        }
                    }
                }
                false -> {
                    when (val st = currentState.spotTypes) {
                        null -> false
                        else -> {
                            for (type in st) {
                                val fixedPriceCents = type.fixedPriceCents
                                // Every spot needs a fixed price at or above the loaded minimum in
                                // dollars; the check fails when minimums are not loaded.
                                if (fixedPriceCents == null || minimums == null || fixedPriceCents.toDouble() / 100 < minimums.price.usd) {
                                    return@canProceed false
                                }

                            }
                            st.isNotEmpty()
                        }
                    }
                }
                null -> {
                    false
                }
            }
        } else {
            return when (currentState?.isDraftStorageType) {
                true -> false
                false -> {

                    return when (currentState?.smartPriceEnabled) {
                        true -> {
                            val recommendationState = recommendationLive.value
                            val didSetMinimum = currentState.minimumSmartPriceDollars != null
                            val recommendedMidPrice = recommendationState?.smartPriceRecommendation?.midDollars

                            val minimumSmartPriceState = currentState.minimumSmartPriceDollars


                            // The minimum must be at most ceil(0.85 × recommended mid); for
                            // example, mid 40 gives 34. Any missing value makes the result false.
                            val isLessThan10 = recommendedMidPrice?.let { mdp ->
                                minimumSmartPriceState?.let { msp ->
                                    val minimumSmartPrice = ceil(0.85 * mdp.toDouble())
                                    msp <= minimumSmartPrice

                                }
                            } ?: false
                            didSetMinimum && recommendedMidPrice != null && isLessThan10
                        }
                        // Fixed pricing needs a monthly price at or above minimums.price.usd.
                        false -> {
                            (currentState.monthlyPriceDollars != null &&
                                    minimums != null && currentState.monthlyPriceDollars >= minimums.price.usd)
                        }
                        else -> false
                    }
                }

                null -> {
                    return false
                }
            }
        }

    }


    fun onNextClicked() {
        analytics.setSourceComponent("next")
        // Nothing is saved, logged or navigated unless the current state passes canProceed.
        if (canProceed(bundleLive.value?.lqState)) {
            if (bundleLive.value?.lqState?.smartPriceEnabled == true) {
                bundleLive.value?.lqState?.let {
                    val recommendedMidPrice =
                        recommendationLive.value?.smartPriceRecommendation
                    val prefilledSmartPrice: Double? = recommendedMidPrice?.midDollars?.toDouble()
                    val minimumSmartPrice = it.minimumSmartPriceDollars
                    // The monthly price becomes the larger of the recommended mid and the minimum,
                    // or whichever one exists. For example, mid 50 and minimum 35 give 50; if both
                    // are missing the price is null.
                    val smartPrice = if (prefilledSmartPrice == null && minimumSmartPrice != null) {
                        minimumSmartPrice
                    } else if (prefilledSmartPrice != null && minimumSmartPrice == null) {
                        prefilledSmartPrice
                    } else if (prefilledSmartPrice != null && minimumSmartPrice != null) {
                        max(prefilledSmartPrice, minimumSmartPrice)
                    } else {
                        null
                    }
                    mutableBundle.value = mutableBundle.value?.copyWithLQStateUpdate {
                        copy(monthlyPriceDollars = smartPrice)
                    }
                }
            }

            // Analytics are sent only for non-draft listings. Missing recommendation values go out
            // as empty strings and a missing id as -1.
            if (bundleLive.value?.lqState?.isDraftStorageType == false) {
                bundleLive.value?.lqState?.let {
                    val screenType = if (launchMode.isFinalScreen())
                        "edit listing"
                    else
                        "listing creation flow"

                    val settledOption = when (it.smartPriceEnabled) {
                        true -> "smart pricing"
                        false -> "fixed price"
                        null -> "unexpected"
                    }

                    val enteredOption = when (optedIn) {
                        true -> "opted in"
                        false -> "opted out"
                        null -> "none"
                    }
                    val enteredPrice = enteredPrice?.toString() ?: ""
                    // Uses toString on a nullable value, so an unset minimum is sent as the text
                    // "null".
                    val totalPrice =
                        if (it.smartPriceEnabled == true) it.minimumSmartPriceDollars.toString() else ""

                    val smartPriceEnabled = it.smartPriceEnabled == true

                    val priceRecommendationsFixed = recommendationLive.value?.fixedPriceRecommendation
                    val priceRecommendationsSmart : MeltaFenRecommendation? =
                        recommendationLive.value?.smartPriceRecommendation
                    // Min, mid and max come from the smart or the fixed recommendation set,
                    // matching the chosen mode.
                    val recommendedMin =
                        if(smartPriceEnabled) priceRecommendationsSmart?.minDollars else
                            priceRecommendationsFixed?.minDollars


                    val recommendedMid =
                        if(smartPriceEnabled) priceRecommendationsSmart?.midDollars  else
                            priceRecommendationsFixed?.midDollars

                    val recommendedMax =
                        if(smartPriceEnabled) priceRecommendationsSmart?.maxDollars else
                            priceRecommendationsFixed?.maxDollars

                    // Likewise, a missing monthly price is sent as "null" when fixed pricing is in
                    // effect.
                    val fixedPrice = if (it.smartPriceEnabled != true) it.monthlyPriceDollars.toString() else ""

                    tracker.pricingInfoPageEvent(
                        it.id?.toInt() ?: -1,
                        screenType,
                        settledOption,
                        enteredOption,
                        enteredPrice,
                        totalPrice,
                        recommendedMin?.toString() ?: "",
                        recommendedMid?.toString() ?: "",
                        recommendedMax?.toString() ?: "",
                        fixedPrice
                    )

                }

            }



            // Final-screen launches signal success instead of navigating.
            if (launchMode.isFinalScreen()) {
                showSuccessEvent.value = true
            } else {
                navigate()
            }
        }

    }


    fun fillFixedPrices(currentState: LQState) {
        // Runs only for draft-storage listings with fixed pricing chosen; each spot missing a
        // fixed price gets the recommended mid in cents.
        if (currentState.smartPriceEnabled != false || !currentState.isDraftStorageType) {
            return
        }

        val spotTypesWithPrefillPrice = currentState.spotTypes?.updateIfNeededWithSmartPrice(false)

        // Builds from the passed state rather than the bundle's current lqState, so any lqState
        // change not present in currentState is overwritten.
        mutableBundle.value = bundleLive.value?.copy(
            lqState = currentState.copy(
                spotTypes = spotTypesWithPrefillPrice
            )
        )


    }


    /**
     * Runs only when smart pricing is on. Draft-storage listings get per-spot smart minimums.
     * Other listings get one minimum of ceil(0.7 × mid), e.g. mid 50 gives 35, but only when none
     * is set and a recommendation is loaded.
     */
    fun fillSmartPrices(currentState: LQState) {
        if (currentState.smartPriceEnabled != true) {
            return
        }

        if (currentState.isDraftStorageType) {
            val spotTypesWithPrefillPrice = currentState.spotTypes?.updateIfNeededWithSmartPrice(true)

            mutableBundle.value = bundleLive.value?.copy(
                lqState = currentState.copy(
                    spotTypes = spotTypesWithPrefillPrice
                )
            )
        } else {
            recommendationLive.value?.smartPriceRecommendation?.midDollars?.also { midPrice ->
                if (currentState.minimumSmartPriceDollars == null) {
                    val smartPrice = ceil(0.7 * midPrice)
                    // Keeps the prefilled minimum so onNextClicked can report it as the entered
                    // price.
                    enteredPrice = smartPrice
                    mutableBundle.value = bundleLive.value?.copy(
                        lqState = currentState.copy(
                            minimumSmartPriceDollars = smartPrice
                        )
                    )
                }
            }

        }
    }


    /**
     * Defaults an undecided listing to smart pricing and records it as opted in; an explicit true
     * or false is left untouched.
     */
    fun initOptIn(currentState: LQState) {
        if (currentState.smartPriceEnabled == null) {
            optedIn = true
            mutableBundle.value = bundleLive.value?.copy(
                lqState = currentState.copy(
                    smartPriceEnabled = true
                )
            )
        }
    }


}
