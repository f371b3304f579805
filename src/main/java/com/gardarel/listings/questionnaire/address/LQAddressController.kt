/*
 * Builds the address screen's Epoxy list as a header spacer, then one model per AddressRow in list
 * order, then a footer spacer. Null data still yields the two spacers.
 */
package com.gardarel.listings.questionnaire.address

import com.airbnb.epoxy.TypedEpoxyController
import addressmap.WeWillBeInTouchModel
import app.questionnaire.BasePriceQuestionModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQAddressController : TypedEpoxyController<List<AddressRow>>() {
    override fun buildModels(data: List<AddressRow>?) {
        // Fixed ids keep the spacers stable across rebuilds, so Epoxy can diff them instead of
        // recreating them.
        EmptyHeaderSpaceModel().id("HeaderSpace").addTo(this)
        // Any row type not matched below falls to the empty else branch and is not shown.
        data?.forEach { addressRow ->
            when (addressRow) {
                is AddressRow.PageTitleRow -> TitleTextQuestionModel(addressRow.titleRes, null).id(addressRow.titleRes.toLong()).addTo(this)
                is AddressRow.AutoFillAddressRow -> AutoFillAddressEpoxyModel(addressRow).id("userCurrentLocation").addTo(this)
                is AddressRow.AddressInputRow -> AddressInputModel(addressRow).id("addressInputRow").addTo(this)
                is AddressRow.AddressTypeQuestion -> {
                    // The question model's callback passes two values, and only the first, the
                    // updated selection, is forwarded to the row's onSelectionUpdated.
                    BasePriceQuestionModel(
                        addressRow.questionData,
                        addressRow.currentSelection,
                        { selectionUpdated, _ ->
                            addressRow.onSelectionUpdated(selectionUpdated)
                        },
                        null,
                    ).id("addressTypeQuestion").addTo(this)
                }
                is AddressRow.AddressPermissionRow -> PermissionModel(addressRow).id("addressPermissionRow").addTo(this)
                is AddressRow.AddressTypeErrorRow -> LQAddressTypeErrorHolder(addressRow).id("addressTypeErrorRow").addTo(this)
                is AddressRow.WeWillBeInTouchRow -> WeWillBeInTouchModel(addressRow).id("weWillBeInTouch").addTo(this)
                else -> {}
            }
        }
        EmptyFooterSpaceModel().id("FooterSpace").addTo(this)
    }
}
