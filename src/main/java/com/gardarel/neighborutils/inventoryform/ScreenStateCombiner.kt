/*
 * Turns the listing form state, an optional domain selection and the checkout state into one
 * FormUiState for the inventory form screen. The invoke operator can end three ways. With no
 * listing it returns Empty. A listing that requires inventory, with nothing staged and no class
 * filter, returns Ready with the domain selection, or Empty when there is none. Anything else
 * returns Loaded with a list of form items. Most inputs for those items are read from the shared
 * InventoryFormHelper at call time (formState, stagedClasses, searchQuery, isEditable,
 * canAddItems, editMode). Each built item carries listener objects made with the helper, so user
 * actions on rendered items route back into it.
 */
package com.gardarel.neighborutils.inventoryform

import com.gardarel.listings.reservationmgmttab.ReservationTabListener
import com.gardarel.neighborutils.storagedomainselection.StorageDomainSelection

/**
 * Holds no state of its own; every call reads fresh values from the helper, so one instance can
 * serve each recomputation.
 */
internal class ScreenStateCombiner(private val helper: InventoryFormHelper) {
    /**
     * checkoutState and listingData only choose the branch; the item list itself is drawn from
     * helper.formState, so a null formState yields Loaded with an empty list.
     */
    @Suppress("LongMethod")
    suspend operator fun invoke(
        listingData: FormState?,
        domainState: StorageDomainSelection?,
        checkoutState: InventoryFormHelper.InventoryFormCheckoutState,
        canAddItems: Boolean,
        editable: Boolean,
    ): FormUiState {
        @Suppress("LocalVariableName")
        val r = helper.resources
        // isEditable is a state holder read through .value below; error flags on fields, questions
        // and checks can only be set while it is true.
        val isEditable = helper.isEditable
        return if (listingData == null) {
            FormUiState.Empty
        } else {
            // A null storageClasses list counts as empty, so a missing checkout list and an empty
            // one take the same branch.
            val stagedClasses = checkoutState.storageClasses.orEmpty()
            // Nothing staged and no filter on a listing that requires inventory: show the domain selection
            if (stagedClasses.isEmpty() && listingData.listing.isInventoryRequired == true &&
                checkoutState.classFilter.isNullOrBlank()
            ) {
                // Ready carries whether the helper is editing, the domain selection and
                // helper.addItemAction; with no selection there is nothing to show yet.
                if (domainState != null) {
                    FormUiState.Ready(helper.editMode is EditMode.Editing, domainState, helper.addItemAction)
                } else {
                    FormUiState.Empty
                }
            } else {
                val isEditing = helper.editMode is EditMode.Editing
                val formData = helper.formState.value
                val items =
                    formData?.let { data ->
                        val list = mutableListOf<FormItem?>()
                        val staged = checkoutState.storageClasses.orEmpty()
                        // Items-area entries are left out of the cards; they appear instead as the
                        // action on the ListingItem built further down.
                        val stagedDomainItems = staged.map { it }.filterNot { it.isItemsArea() }
                        // A staged class becomes a card only if its parentDomainParamValue matches
                        // a domain in formState; unmatched entries map to null and are dropped by
                        // filterNotNull, so there can be fewer cards than staged entries.
                        val cards =
                            stagedDomainItems.map { staged ->
                                helper.formState.value?.storageDomains.orEmpty()
                                    .find { domain -> domain.value == staged.parentDomainParamValue }
                                    ?.let { currentDomain ->
                                        val currentClass = currentDomain.classes.find { it.value == staged.classParamValue }

                                        // showInputs and showDownciting are always opposites: both
                                        // length and classParamValue present shows inputs, either
                                        // missing shows the other state. For example, length 20
                                        // with a null class gives showInputs false and
                                        // showDownciting true.
                                        val header =
                                            FormItem.StorageClassItem.Header(
                                                title = currentClass?.label,
                                                length = staged.length,
                                                iconUrl = currentClass?.iconUrl,
                                                showInputs = staged.length != null && staged.classParamValue != null,
                                                showDownciting = staged.length == null || staged.classParamValue == null,
                                            )

                                        // A class missing from its domain (currentClass null)
                                        // still yields a card, just with no title, fields or
                                        // questions.
                                        val nwFields = currentClass?.fields ?: emptyList()
                                        val nwFieldsWithData =
                                            nwFields.map { nwField ->
                                                val userEnteredValue =
                                                    staged.fieldValues
                                                        ?.find { savedField -> savedField.paramKey == nwField.paramKey }
                                                        ?.userEnteredValue
                                                // A field's isError depends only on being unfilled
                                                // while editable, not on required; required only
                                                // adds the trailing asterisk to the label.
                                                val isFilled = InventoryFormHelper.isFieldFilled(nwField, userEnteredValue)
                                                FormItem.StorageClassItem.FieldItem(
                                                    paramKey = nwField.paramKey,
                                                    label = "${nwField.label}${if (nwField.required == true) "*" else ""}",
                                                    hint = userEnteredValue,
                                                    isFilled = isFilled,
                                                    isError = !isFilled && isEditable.value,
                                                    onValueChange = HeaderUpdate(helper, staged, nwField),
                                                )
                                            }

                                        // Build questions
                                        val questions =
                                            (currentClass?.questions ?: emptyList()).map { question ->
                                                val stagedChecks = staged.checkValues ?: emptyList()
                                                // A question counts as answered when any of its own
                                                // check values appears in the staged checkValues, so
                                                // values staged for other questions never fill it.
                                                val checksWithData =
                                                    question.checks.map { c -> c.value }.filter { value ->
                                                        stagedChecks.contains(value)
                                                    }
                                                val checksFilled = checksWithData.isNotEmpty()

                                                FormItem.StorageClassItem.QuestionItem(
                                                    title = question.title,
                                                    errorLabel =
                                                        question.errorLabel.takeIf {
                                                            // takeIf keeps the error label only for a required,
                                                            // unanswered question while editable; otherwise it
                                                            // is null.
                                                            question.required == true && !checksFilled && isEditable.value
                                                        },
                                                    checkItems =
                                                        question.checks.map { check ->
                                                            FormItem.StorageClassItem.CheckItem(
                                                                label = check.label,
                                                                value = check.value,
                                                                mode =
                                                                    if (question.isMultiselect == true || question.checks.size <= 1) {
                                                                        // Multiselect questions, and any question with at
                                                                        // most one check, render as checkboxes; only
                                                                        // single-select questions with two or more checks
                                                                        // render as radios.
                                                                        FormItem.StorageClassItem.CheckMode.Checkbox
                                                                    } else {
                                                                        FormItem.StorageClassItem.CheckMode.Radio
                                                                    },
                                                                isChecked = stagedChecks.contains(check.value),
                                                                isError = question.required == true && !checksFilled && isEditable.value,
                                                                onCheckedChange = ClickableTextUpdate(helper, staged, question, check),
                                                            )
                                                        },
                                                    isButtonHidden =
                                                        question.required != true ||
                                                            checksFilled,
                                                )
                                            }
                                        // The card id is the staged entry's localCacheId, so each
                                        // card is keyed to its cached entry rather than to its
                                        // class.
                                        FormItem.StorageClassItem(
                                            id = staged.localCacheId,
                                            domainValue = currentDomain.value,
                                            classParamValue = currentClass?.value,
                                            domainLabel = currentDomain.label,
                                            header = header,
                                            fields = nwFieldsWithData,
                                            sectionHeader =
                                                when {
                                                    // The section header depends on which of the two
                                                    // license plate keys the fields contain, with both
                                                    // checked first; with neither present it is null.
                                                    nwFields.any { it.paramKey == "license_plate" } &&
                                                        nwFields.any { it.paramKey == "license_plate_state" } ->
                                                        r.getString(
                                                            2132082815,
                                                        )

                                                    nwFields.any { it.paramKey == "license_plate" } ->
                                                        r.getString(
                                                            2132082814,
                                                        )

                                                    nwFields.any { it.paramKey == "license_plate_state" } ->
                                                        r.getString(
                                                            2132082816,
                                                        )

                                                    else -> null
                                                },
                                            questions = questions,
                                            hasRequiredFields = nwFields.any { it.required == true },
                                            isSheetShowing = helper.isSheetShowing(staged),
                                            permissionListener = DeepLinkViewModel(helper, staged),
                                            accountMgmtViewModel = ClassActionListener(helper, staged),
                                        )
                                    }
                            }.filterNotNull()
                        list.addAll(cards)
                        val hasInventory = cards.isNotEmpty()
                        // The action item built with true follows the cards only when there are
                        // cards, inventory is required and the listing is not inventory-locked;
                        // the false variant below needs no cards, so at most one of the two is
                        // added.
                        if (hasInventory && data.listing.advancedListingConfig?.isInventoryLocked != true &&
                            data.listing.isInventoryRequired == true
                        ) {
                            list.add(helper.buildActionItem(true))
                        }
                        // When formState is gone or the listing is inventory-locked this adds
                        // null, which the final filterNotNull removes.
                        list.add(
                            helper.formState.value?.let { data ->
                                val stagedClasses = helper.stagedClasses.value.orEmpty()
                                val canAddItems = helper.isEditable.value
                                val storageDomains = data.storageDomains.orEmpty()
                                val isBackcountry = data.listing.advancedListingConfig?.isInventoryLocked == true
                                val hasStaged = stagedClasses.any { !it.isItemsArea() }
                                val itemsArea = stagedClasses.find { it.isItemsArea() }
                                val itemsDomain = storageDomains.find { it.value == "items" }
                                // canAddMore is always true when an items area is staged and the
                                // items domain exists; otherwise it is false only for a
                                // required-inventory listing whose helper.canAddItems is false.
                                val canAddMore =
                                    if (itemsArea == null || itemsDomain == null) {
                                        !(data.listing.isInventoryRequired == true && !helper.canAddItems.value)
                                    } else {
                                        true
                                    }
                                if (!isBackcountry) {
                                    // The search field starts expanded only when the query is null
                                    // or blank, the form is editable and no cards were built.
                                    FormItem.ListingItem(
                                        actionItem =
                                            if (itemsArea != null && itemsDomain != null) {
                                                FormItem.ActionItem.Action(
                                                    text = itemsDomain.label,
                                                    onClick = AccountMgmtViewModel(helper, itemsArea),
                                                )
                                            } else {
                                                // Without a staged items area a placeholder is
                                                // shown; its message appears only when some
                                                // non-items class is staged.
                                                FormItem.ActionItem.Placeholder(
                                                    message = if (hasStaged) r.getString(2132086264) else null,
                                                    action = r.getString(2132084453),
                                                )
                                            },
                                        expandText = helper.searchQuery.value.orEmpty(),
                                        expandPlaceholder = r.getString(2132083477),
                                        expanded = (helper.searchQuery.value?.isBlank() != false) && canAddItems && !hasInventory,
                                        selectionMode =
                                            if (hasStaged && (canAddMore || !helper.searchQuery.value.isNullOrBlank())) {
                                                // Selection is offered only when a non-items class
                                                // is staged and either more can be added or a query
                                                // is typed; whether selecting is enabled follows
                                                // checkoutEnabled from stagedDataFlow.
                                                FormItem.SelectionMode.Selectable(
                                                    selectionEnabled =
                                                        helper.stagedDataFlow.value.checkoutEnabled,
                                                )
                                            } else {
                                                FormItem.SelectionMode.None
                                            },
                                        addEnabled = canAddMore,
                                        reservationTabListener = ReservationTabListener(helper, 1),
                                        validator = ListingValidator(helper, 0),
                                        linkClick = LinkClickListener(helper),
                                    )
                                } else {
                                    null
                                }
                            },
                        )
                        if (!hasInventory && data.listing.isInventoryRequired == true) {
                            list.add(helper.buildActionItem(false))
                        }
                        // Final order is cards, the optional true action, the listing item, then
                        // the optional false action.
                        list.filterNotNull()
                    }.orEmpty()
                // Loaded carries the footer action, the ordered items and whether the helper is in
                // editing mode.
                FormUiState.Loaded(helper.footerAction, items, isEditing)
            }
        }
    }
}
