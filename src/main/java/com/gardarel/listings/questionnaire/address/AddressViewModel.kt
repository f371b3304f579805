/*
 * Drives the address step of a listing questionnaire. The current LQState lives in
 * addressStateSource. Whenever that state, the street input, the validity flag or the type
 * options' loading flag changes, the model rebuilds the list of AddressRow items. Field edits, the
 * type choice and geocoder results all copy the current state and publish the copy, and that copy
 * triggers the next refresh. Error text stays hidden until hasValidAddress becomes true. Nothing
 * happens until a first LQState has been set, because updates and refreshes both return early on a
 * null state.
 */
package com.gardarel.listings.questionnaire.address

import app.analytics.Logger
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import animation.hasNoDigits
import animation.isFiveDigits
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.address.AddressRow.AddressInputRow
import com.gardarel.listings.questionnaire.address.AddressRow.AddressPermissionRow
import com.gardarel.listings.questionnaire.address.AddressRow.AddressTypeErrorRow
import com.gardarel.listings.questionnaire.address.AddressRow.AddressTypeQuestion
import com.gardarel.listings.questionnaire.address.AddressRow.AutoFillAddressRow
import com.gardarel.listings.questionnaire.address.AddressRow.ErrorFeedbackData
import com.gardarel.listings.questionnaire.address.AddressRow.PageTitleRow
import com.gardarel.listings.questionnaire.address.AddressRow.WeWillBeInTouchRow
import com.gardarel.listings.questionnaire.isFinalScreen
import kotlin.Pair
import kotlinx.coroutines.launch
import address.lambdas.AddressTextListener
import address.lambdas.AddressViewModelEnableAction
import address.lambdas.AddressViewModelMarkAction
import app.layout.SelectionOptionData
import livedata.SingleLiveEvent
import app.questionnaire.LQSelectionQuestionData
import regions.Options
import app.listing.repository.LQState

class AddressViewModel(
    val geocoder: Geocoder,
    val mapEnabled: Boolean,
    val resources: Resources,
    val logger: Logger,
    val launchMode: QuestionnaireStep,
) : QuestionnaireViewModel(LQScreen.AddressScreen) {

    var formState: LQState? = null

    /**
     * Each emission here re-runs refreshItems(false) through the items mediator.
     */
    internal val streetInput = SingleLiveEvent<String>()
    internal val loadingFlag = MutableLiveData(false)
    internal val cityInput = SingleLiveEvent<String>()
    internal val coordinates = SingleLiveEvent<Pair<Double?, Double?>>()
    internal val commercialFlag = SingleLiveEvent<Boolean>()
    internal val apartmentFlag = SingleLiveEvent<Boolean>()
    internal val validFlag = SingleLiveEvent<Boolean>()

    val addressStateSource = MutableLiveData<LQState>()
    /**
     * This is the same object as addressStateSource, so a write through either name reaches the
     * items and canProceed observers.
     */
    val addressState: MutableLiveData<LQState> = addressStateSource

    /**
     * Gates buildValidation: while this is not true, validation is null and no row shows error
     * text.
     */
    internal val hasValidAddress = MutableLiveData(false)

    /**
     * Its loadingFlag is a source of items, and its typeOptions collection decides whether the
     * type error is set.
     */
    val typeOptions = AddressQuestionnaireViewModel(launchMode)

    val items = MediatorLiveData<List<AddressRow>>()

    val canProceed = MediatorLiveData<Boolean>()

    /**
     * As with any MediatorLiveData, these sources are only observed while items or canProceed
     * itself has an active observer.
     */
    init {
        items.addSource(addressState) { refreshItems(false) }
        items.addSource(streetInput) { refreshItems(false) }
        items.addSource(hasValidAddress) { refreshItems(false) }
        items.addSource(typeOptions.loadingFlag) { refreshItems(false) }
        // Any emitted state sets canProceed to true, whatever its field values are.
        canProceed.addSource(addressState) {
            canProceed.value = true
        }
    }

    /**
     * If addressState holds no value, the updater is not run. Otherwise the updated copy replaces
     * the state, which triggers a refresh.
     */
    internal fun updateState(updater: LQState.() -> LQState) {
        addressState.value?.let { addressStateSource.value = it.updater() }
    }

    /**
     * Runs in viewModelScope and publishes nothing if there is no state yet. With justAddress
     * true, only the title and autofill rows are emitted.
     */
    fun refreshItems(justAddress: Boolean) {
        viewModelScope.launch {
            val state = addressState.value ?: return@launch

            val rows =
                mutableListOf<AddressRow?>(
                    PageTitleRow(),
                    AutoFillAddressRow(AddressViewModelEnableAction(this@AddressViewModel), mapEnabled, AddressViewModelMarkAction(this@AddressViewModel)),
                )

            if (!justAddress) {
                // This is null until hasValidAddress is true. After that, each field gets an error
                // resource or null. For example, postal code "1234" fails isFiveDigits and gets
                // the zip error, and a city containing a digit gets the city error. The type error
                // is set when addressType is not in typeOptions.typeOptions.
                val validation = buildValidation(state)

                with(state) {
                    rows.add(
                        AddressInputRow(
                            street1,
                            street2,
                            city,
                            this.state,
                            postalCode,
                            Options.stateAbb.map { it.value }.sorted(),
                            validation,
                            { text: String -> updateState { copy(street1 = text) } },
                            { text: String -> updateState { copy(street2 = text) } },
                            { text: String -> updateState { copy(city = text) } },
                            { text: String -> updateState { copy(state = text) } },
                            { text: String -> updateState { copy(postalCode = text) } },
                        ),
                    )

                    val typeOptionItems =
                        listOf(AddressQuestionnaireViewModel.TypeOption.Residential, AddressQuestionnaireViewModel.TypeOption.Commercial).map { type ->
                            SelectionOptionData(type.value, resources.getString(type.titleRes), resources.getString(type.descRes))
                        }
                    // Only preselect a type that is one of the offered options
                    val selectedType = typeOptionItems.map { it.tagObject }.firstOrNull { it == addressType }

                    rows.add(
                        AddressTypeQuestion(
                            LQSelectionQuestionData(
                                titleRes = R.string.address_type_question_title,
                                optionItems = typeOptionItems,
                            ),
                            selectedType,
                            SelectionUpdateHandler(AddressTextListener(this@AddressViewModel)),
                        ),
                    )

                    val commercial = "commercial"

                    // The row appears only when the type is "commercial", the loading flag is
                    // exactly false (null counts as not loaded) and the launch mode is not a final
                    // screen. Otherwise a null placeholder is added.
                    rows.add(
                        if (addressType == commercial && typeOptions.loadingFlag.value == false && !launchMode.isFinalScreen()) WeWillBeInTouchRow(WeWillBeInTouchDismissAction(typeOptions))
                        else null,
                    )

                    rows.add(if (validation?.showTypeError == true) AddressTypeErrorRow(validation) else null)

                    // TertiaryStep shows no permission row, which matches buildValidation skipping
                    // the permission error in that mode.
                    if (launchMode != QuestionnaireStep.TertiaryStep.instance) {
                        val validation = buildValidation(state)
                        rows.add(
                            AddressPermissionRow(
                                permissionToListAck,
                                validation,
                                { addressStateSource.value?.let { state -> addressStateSource.value = state.copy(permissionToListAck = it) } },
                            ),
                        )
                    }
                }
            }

            // filterNotNull drops the optional rows that were added as null, so the list contains
            // only rows to render.
            items.value = rows.filterNotNull()
        }
    }

    // Returns null while errors are not to be shown yet
    fun buildValidation(state: LQState): ErrorFeedbackData? =
        if (hasValidAddress.value != true) null
        else ErrorFeedbackData(
            if (state.street1.isNullOrBlank()) R.string.lq_address_street1_error else null,
            if (!hasNoDigits(state.city)) R.string.lq_address_city_error else null,
            if (state.state.isNullOrBlank()) R.string.lq_address_state_error else null,
            if (isFiveDigits(state.postalCode)) null else R.string.lq_address_zip_error,
            state.addressType !in typeOptions.typeOptions,
            state.permissionToListAck != true && launchMode != QuestionnaireStep.TertiaryStep.instance,
        )

    /**
     * Overwrites street, city, state and postal code from the geocoder result, but only if a state
     * already exists. The Address must have a first address line, because the !! throws otherwise.
     * street2 takes the second line, which may be null.
     */
    fun applyGeocodeResult(address: Address) {
        // Cut the first address line off before ", <locality>,"
        val streetAddress = address.getAddressLine(0)!!.let {
            val indexOf = it.indexOf(", ${address.locality},", startIndex = 0)
            // Index 0 or -1 (locality not found) keeps the whole line. For example, "12 Oak St,
            // Springfield, IL 62701" with locality "Springfield" matches at 9 and yields "12 Oak
            // St".
            if (indexOf > 0) it.substring(0, indexOf)
            else it
        }

        addressState.value?.let {
            addressStateSource.value = it.copy(
                street1 = streetAddress,
                street2 = address.getAddressLine(1),
                city = address.locality,
                state = address.adminArea,
                postalCode = address.postalCode,
            )
        }
    }
}
