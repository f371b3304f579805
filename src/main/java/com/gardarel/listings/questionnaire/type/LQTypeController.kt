/*
 * Renders a questionnaire page as Epoxy rows from a list of LQTypeModel items: a fixed header
 * spacer, one row per item in list order, then a fixed footer spacer. Each question row forwards
 * user input to the ListingStorageListener passed in, so the controller keeps no answer state of
 * its own. A new list passed through setData rebuilds every row.
 */
package com.gardarel.listings.questionnaire.type

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.repositories.network.listing.ListingStorageType
import app.question.dropdown.DropdownQuestionModel
import app.listing3.ListingStorageListener
import app.models.ListingStorageExposure
import app.questionnaire.BasePriceQuestionModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.ShimmerQuestionModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQTypeController(
  private val clickDelegate: ListingStorageListener
) : TypedEpoxyController<List<LQTypeModel>>() {

  /**
   * Null data still yields the header and footer spacers, so the list is never fully empty. Epoxy
   * diffs rows by their ids, which is why each row kind below sets an id that stays the same
   * across rebuilds.
   */
  override fun buildModels(data: List<LQTypeModel>?) {

    EmptyHeaderSpaceModel().id("HeaderSpace").addTo(this)

    data?.forEach { model ->
      when (model) {
        // Loading is a singleton object, so this branch matches by equality rather than with is.
        LQTypeModel.Loading -> {
          ShimmerQuestionModel()
            .id("loading")
            .addTo(this)
        }

        is LQTypeModel.Header -> {
          // The string resource id doubles as the row id, converted with toLong for the numeric id
          // overload.
          TitleTextQuestionModel(model.textRes, null)
            .id(model.textRes.toLong())
            .addTo(this)
        }

        is LQTypeModel.CanStoreVehicle -> {

          // The listener receives only the selected Boolean; the second callback argument is
          // dropped.
          BasePriceQuestionModel(
            questionData = model.questionData,
            selectedValue = model.currentSelection,
            onPrimaryChanged = { selected, _ ->
              clickDelegate.setStorageVisible(selected)
            },
            onSecondaryChanged = null
          )
            .id("qCanStoreVehicle")
            .addTo(this)
        }

        is LQTypeModel.Exposure -> {
          BasePriceQuestionModel(
            questionData = model.questionData,
            selectedValue = model.currentSelection,
            onPrimaryChanged = { selected: ListingStorageExposure, _ ->
              clickDelegate.onStorageResult(selected)
            },
            onSecondaryChanged = null
          )
            .id("vehicleExposure")
            .addTo(this)
        }


        is LQTypeModel.DropdownStorageType -> {
          DropdownQuestionModel<ListingStorageType>(
            questionData = model.questionData,
            selectedValue = model.currentSelection,
            onOptionSelected = { optionId, optionLabel ->
              clickDelegate.onStorageRemoved(optionId, optionLabel)
            },
            onCustomTextChanged = { it, text: String ->
              clickDelegate.onStorageTextChanged(it, text)
            }
          )
            .id("QStorageTypeDropDown")
            .addTo(this)
        }

        is LQTypeModel.SelectionStorageType -> {

          // Several selection rows may appear in one list, so each takes its own selectionId as
          // row id instead of a fixed string.
          BasePriceQuestionModel<ListingStorageType>(
            questionData = model.questionData,
            selectedValue = model.currentSelection,
            onPrimaryChanged = { selected: ListingStorageType, text: String ->
              clickDelegate.onStorageRemoved(selected, text)
            },
            onSecondaryChanged = { selected: ListingStorageType, text: String ->
              clickDelegate.onStorageTextChanged(selected, text)
            }
          )
            .id(model.selectionId)
            .addTo(this)
        }
      }
    }

    EmptyFooterSpaceModel().id("FooterSpace").addTo(this)
  }
}
