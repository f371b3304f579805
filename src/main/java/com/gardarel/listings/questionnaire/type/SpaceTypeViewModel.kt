/*
 * Drives a listing questionnaire screen that asks whether a space can store a vehicle, which
 * exposure it has, and which storage type best describes it. Every change to answerState or
 * storageTypesByKey rebuilds screenItems through buildItems, and canContinue tracks isValid of the
 * same answers. Storage types are looked up under the pair of the vehicle answer and the exposure
 * value. When no list exists for that pair, saveSelection launches ParkingCacheCoroutine and a
 * Loading item is shown. onNextClicked either emits navigateBackEvent or moves forward, depending
 * on launchMode.
 */
package com.gardarel.listings.questionnaire.type

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import app.question.dropdown.DropdownQuestionData
import livedata.SingleLiveEvent
import app.models.ListingStorageExposure
import kotlinx.coroutines.launch
import app.listing3.ParkingCacheCoroutine
import app.analytics.Logger
import app.questionnaire.LQSelectionQuestionData
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Success
import app.layout.SelectionOptionData
import app.listing.repository.LQState

class SpaceTypeViewModel(
  internal val launchMode: QuestionnaireStep,
  internal val listingRepository: ListingRepository,
  private val resources: Resources,
  internal val flowHelper: Logger,
  remoteConfigRepository: RemoteConfigRepository,
) : QuestionnaireViewModel(LQScreen.TypeScreen) {
  /**
   * Memo for loadSpaceTypes, filled on its first call and returned unchanged afterwards.
   */
  private var exposures: List<ListingStorageExposure>? = null
  /**
   * Keyed by (canStoreVehicle, exposure param value); after a "no" answer the key is (false,
   * exposureParamValue), whose second part may be null.
   */
  internal val storageTypesByKey = MutableLiveData<Map<Pair<Boolean?, String?>,
      List<ListingStorageType>>>()

  val dialogEvent: SingleLiveEvent<Pair<ErrorResource<*>, () -> Unit>> =
      SingleLiveEvent()

  val booleanEvent = SingleLiveEvent<Boolean>()
  val navigateBackEvent = SingleLiveEvent<Boolean>()

  /**
   * Computed once at construction from launchMode, so later changes to launchMode's label source
   * are not reflected.
   */
  val toolbarTitle = ButtonLabelProvider.labelFor(launchMode, resources)

  internal val mutableAnswerState = MutableLiveData<LQState>()
  val answerState: MutableLiveData<LQState> = mutableAnswerState
  val screenItems = MediatorLiveData<List<LQTypeModel>>()
  val continueEvent = SingleLiveEvent<Boolean>()
  val canContinue = MediatorLiveData<Boolean>()

  /**
   * Becomes false only once onNextClicked moves forward past this screen.
   */
  var isFirstPage = true

  /**
   * The three exposures are fixed here, so the result is never null despite the nullable return
   * type.
   */
  private suspend fun loadSpaceTypes(): List<ListingStorageExposure>? {
    exposures?.let { return it }
    val data = Success(
      listOf(
        ListingStorageExposure(R.drawable.ic_indoor_garage, "indoor", "Indoor", "Garages, warehouses, etc."),
        ListingStorageExposure(R.drawable.ic_outdoor_cover_car, "outdoor_covered", "Outdoor, covered", "Pavilion, underground parking, etc."),
        ListingStorageExposure(R.drawable.ic_outdoor, "outdoor_uncovered", "Outdoor, uncovered", "Driveway, parking, etc.")
      )
    ).data
    exposures = data
    return data
  }

  /**
   * buildItems suspends, so each rebuild runs in viewModelScope; a null answerState leaves
   * screenItems as it was.
   */
  init {
    screenItems.addSource(answerState) {
      viewModelScope.launch {
        answerState.value?.let { screenItems.value = buildItems(it) }
      }
    }

    // Rebuilding when storage types change lets a Loading item be replaced by the matching option
    // list.
    screenItems.addSource(storageTypesByKey) {
      viewModelScope.launch {
        answerState.value?.let { screenItems.value = buildItems(it) }
      }
    }

    // Runs synchronously, so canContinue updates on the same answerState change that triggers a
    // rebuild.
    canContinue.addSource(answerState) {
      canContinue.value = isValid(it)
    }
  }

  /**
   * Each call launches a new coroutine; buildItems calls this on every rebuild whose key is still
   * missing, so several may run before data arrives.
   */
  fun saveSelection(parkingCharacteristic: String?, canStoreVehicle: Boolean?) {
    viewModelScope.launch {
      ParkingCacheCoroutine(this@SpaceTypeViewModel, canStoreVehicle, parkingCharacteristic)(this)
    }
  }

  /**
   * Invalid answers make this a no-op, with no event emitted.
   */
  fun onNextClicked() {
    if (isValid(answerState.value)) {
        // On the final screen the user is sent back instead of advancing.
        if (launchMode.isFinalScreen()) {
          navigateBackEvent.value = true
        } else {
          isFirstPage = false
          navigate()
        }
      }
  }

  /**
   * For example, canStoreVehicle true, exposure "indoor", storageType "Other" and a blank
   * otherStorageTypeName gives false.
   */
  fun isValid(answerState: LQState?): Boolean {
    val state = answerState ?: return false

    return when (state.canStoreVehicle) {
      true -> !state.exposureParamValue.isNullOrBlank()
      false -> true
      else -> return false
    } && when (state.storageType) {
      "Other" -> !state.otherStorageTypeName.isNullOrBlank()
      else -> !state.storageType.isNullOrBlank()
    }
  }

  @Suppress("ComplexMethod")
  internal suspend fun buildItems(answerState: LQState): List<LQTypeModel> {
    // Nullable entries accept buildStorageSelection's possible null; they are filtered out on
    // return.
    val items = mutableListOf<LQTypeModel?>()
    items.add(LQTypeModel.Header())

    val optionList = listOf(
      SelectionOptionData(
        true,
        resources.getString(R.string.option_text_yes),
        resources.getString(R.string.can_store_vehicle_yes_desc)
      ),
      SelectionOptionData(
        false,
        resources.getString(R.string.option_text_no),
        resources.getString(R.string.can_store_vehicle_no_desc)
      )
    )

    val canStoreVehicleQuestion =
        LQTypeModel.CanStoreVehicle(
          LQSelectionQuestionData(titleRes = R.string.can_store_vehicle_question, optionItems = optionList),
          answerState.canStoreVehicle
        )
    items.add(canStoreVehicleQuestion)

    // The exposure question appears only after a "yes" answer.
    if (answerState.canStoreVehicle == true) {
      items.add(buildStorageSelection(answerState))
    }

    // After "yes" with no exposure chosen, the list holds only the header, the yes/no question and
    // the exposure question.
    val showTypeSelection =
        answerState.canStoreVehicle == false || !answerState.exposureParamValue.isNullOrBlank()

    if (showTypeSelection) {
      val paramValue = answerState.exposureParamValue
      val storageTypeList =
          storageTypesByKey.value?.get(answerState.canStoreVehicle to paramValue)

      // No cached list for this key yet, so one is requested and a placeholder is shown.
      if (storageTypeList == null) {
        saveSelection(paramValue, answerState.canStoreVehicle)
        items.add(LQTypeModel.Loading)
      } else {
        // Duplicates are removed first. Only the "Other" option gets a description, an input hint
        // and the previously typed name; others get empty custom text.
        val mappedOptions = storageTypeList.distinct().map { option ->
          val details = if (option.label == "Other") {
            resources.getString(R.string.storage_type_other_desc)
          } else {
            null
          }
          val title = option.label
          val inputHint = R.string.what_should_we_call_your_space
              .takeIf { option.label == "Other" }
          val inputValue = answerState.otherStorageTypeName.takeIf { option.label == "Other" } ?: ""
          SelectionOptionData(
            option,
            title,
            details,
            option.iconUrl,
            typeCustomAnswer = option.label == "Other",
            typeCustomAnswerHintRes = inputHint,
            enteredCustomText = inputValue
          )
        }

        val viewItem = when {
          // The title follows the exposure: indoor has its own wording, both outdoor values share
          // one, and anything else falls back to the generic one.
          answerState.canStoreVehicle == false || paramValue == null -> R.string.which_best_desc_space
          paramValue == "indoor" -> R.string.which_best_desc_indoor_vehicle_storage
          paramValue == "outdoor_covered" || paramValue == "outdoor_uncovered" ->
              R.string.which_best_desc_outdoor_vehicle_storage
          else -> R.string.which_best_desc_space
        }

        val question = LQSelectionQuestionData(titleRes = viewItem, optionItems = mappedOptions)
        // The current answer is matched by label, so a storageType absent from this list shows no
        // selection.
        val answer = storageTypeList.firstOrNull {
          it.label == answerState.storageType
        }

        // The id embeds both key parts, e.g. "StorageTypetrue,indoor", so each key gets its own
        // item.
        LQTypeModel.SelectionStorageType("StorageType${answerState.canStoreVehicle},$paramValue",
            question, answer).let {
          // Long option lists are shown as a dropdown instead
          if (mappedOptions.size > 6) {
            // Seven or more options switch to the dropdown, which carries no such id.
            LQTypeModel.DropdownStorageType(DropdownQuestionData(titleRes = viewItem, optionItems = mappedOptions), answer)
          } else {
            it
          }
        }.let {
          items.add(it)
        }
      }
    }

    return items.filterNotNull()
  }

  /**
   * Returns null when the vehicle answer is not "yes"; the caller already checks this.
   */
  private suspend fun buildStorageSelection(answerState: LQState): LQTypeModel? {
    return if (answerState.canStoreVehicle == true) {
      // The current selection is matched by paramValue and is null when no exposure has been
      // chosen.
      val exposures = loadSpaceTypes() ?: return null
      LQTypeModel.Exposure(
        questionData = LQSelectionQuestionData(
          titleRes = R.string.which_best_desc_space,
          optionItems = exposures.map { exposure ->
            SelectionOptionData(exposure, exposure.label, exposure.desc,
                iconRes = exposure.iconRes)
          }
        ),
        currentSelection = exposures.find { it.paramValue == answerState.exposureParamValue }
      )
    } else {
      null
    }
  }
}
