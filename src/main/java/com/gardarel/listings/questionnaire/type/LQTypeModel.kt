/*
 * Defines the row kinds the storage-type page can show, one subclass per question plus a header
 * and a loading placeholder. The data-carrying classes hand-write value equality over their
 * constructor fields, so two instances built from equal data compare equal. Their hashCode follows
 * the same fields, so equal items hash alike.
 */
package com.gardarel.listings.questionnaire.type

import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingStorageType
import app.question.dropdown.DropdownQuestionData
import app.models.ListingStorageExposure
import app.questionnaire.LQSelectionQuestionData

/**
 * Sealed, so every row kind is one of the subclasses in this file.
 */
sealed class LQTypeModel {

  /**
   * The only kind carrying an id, which the controller uses as its row id; the id also takes part
   * in equality, so two selections with the same data but different ids differ.
   */
  class SelectionStorageType(
    val selectionId: String,
    val questionData: LQSelectionQuestionData<ListingStorageType>,
    val currentSelection: ListingStorageType?
  ) : LQTypeModel() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelectionStorageType) return false
      if (selectionId != other.selectionId) return false
      if (questionData != other.questionData) return false
      if (currentSelection != other.currentSelection) return false
      return true
    }

    override fun hashCode(): Int {
      // Example: with selectionId hashing to 2, questionData to 5 and a null selection, the result
      // is 31*(31*2+5)+0 = 2077.
      var result = selectionId.hashCode()
      result = 31 * result + questionData.hashCode()
      result = 31 * result + (currentSelection?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LQTypeSelectionStorageType(" +
        "id=$selectionId, " +
        "questionData=$questionData, " +
        "currentSelection=$currentSelection)"
    }
  }

  /**
   * Carries no id of its own; the controller gives it the fixed row id QStorageTypeDropDown.
   */
  class DropdownStorageType(
    val questionData: DropdownQuestionData<ListingStorageType>,
    val currentSelection: ListingStorageType?
  ) : LQTypeModel() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DropdownStorageType) return false
      if (questionData != other.questionData) return false
      if (currentSelection != other.currentSelection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = questionData.hashCode()
      // Same 31-multiplier scheme as above, with a null selection adding 0.
      result = 31 * result + (currentSelection?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LQTypeDropdownStorageType(" +
        "questionData=$questionData, " +
        "currentSelection=$currentSelection)"
    }
  }

  class CanStoreVehicle(
    val questionData: LQSelectionQuestionData<Boolean>,
    val currentSelection: Boolean?
  ) : LQTypeModel() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CanStoreVehicle) return false
      if (questionData != other.questionData) return false
      if (currentSelection != other.currentSelection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = questionData.hashCode()
      result = 31 * result + (currentSelection?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LQTypeCanStoreVehicle(" +
        "questionData=$questionData, " +
        "currentSelection=$currentSelection)"
    }
  }

  /**
   * Mirrors CanStoreVehicle but for an exposure choice; the fragment stores only its paramValue.
   */
  class Exposure(
    val questionData: LQSelectionQuestionData<ListingStorageExposure>,
    val currentSelection: ListingStorageExposure?
  ) : LQTypeModel() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Exposure) return false
      if (questionData != other.questionData) return false
      if (currentSelection != other.currentSelection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = questionData.hashCode()
      result = 31 * result + (currentSelection?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LQTypeExposure(" +
        "questionData=$questionData, " +
        "currentSelection=$currentSelection)"
    }
  }

  /**
   * textRes is the same constant for every Header, so any two Headers are equal and share the hash
   * textRes.
   */
  class Header : LQTypeModel() {
    val textRes = R.string.lq_type_page_header

    override fun toString(): String {
      return "LQTypeHeader(textRes=$textRes)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Header) return false
      if (textRes != other.textRes) return false
      return true
    }

    override fun hashCode(): Int {
      return textRes
    }
  }

  /**
   * A single stateless instance, so it needs no equals override.
   */
  object Loading : LQTypeModel()
}
