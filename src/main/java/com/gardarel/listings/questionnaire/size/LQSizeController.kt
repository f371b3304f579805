/*
 * Turns a list of SizeScreenState items into Epoxy rows for the size questionnaire. Each build
 * adds a header spacer, then one model per recognised state in list order, then a footer spacer.
 * Dismiss handlers come from the state items. The help action on the extra-large alert is
 * forwarded to the ClickDelegate.
 */
package com.gardarel.listings.questionnaire.size

import com.airbnb.epoxy.TypedEpoxyController
import app.listing.size.ExtraLargeSpaceAlertModel
import listings.questionnaire.rows.BulletInfoModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQSizeController(
    val clickDelegate: ClickDelegate,
) : TypedEpoxyController<List<SizeScreenState>>() {

    interface ClickDelegate {
        fun onHelpClick()
    }

    override fun buildModels(data: List<SizeScreenState>?) {

        // The header here and the footer at the end are added even when data is null, so every
        // build has at least these two spacer rows.
        EmptyHeaderSpaceModel().id("HeaderSpace").addTo(this)

        data?.forEach { item ->
            when (item) {
                is SizeScreenState.LQPageTitle -> {

                    // The id is the title's string resource, so it stays stable across rebuilds
                    // while the title text is unchanged.
                    TitleTextQuestionModel(item.titleTextRes, null).id(item.titleTextRes).addTo(this)
                }

                is SizeScreenState.BulletInfo -> {

                    BulletInfoModel(item.bulletInfoData).id(item.bulletInfoData.bodyTextRes).addTo(this)
                }

                is SizeScreenState.LQSizeInputRow -> {
                    // A fixed id lets Epoxy match this row between builds and rebind it rather
                    // than replace it.
                    LQSizeInputEpoxyHolder(item)
                        .id("sizeInput")
                        .addTo(this)
                }

                is SizeScreenState.ExtraLargeSpaceAlert -> {
                    // The help click is wrapped in a lambda that calls the delegate, so the
                    // alert's help action reaches the fragment. The dismiss handler is taken from
                    // the state item.
                    ExtraLargeSpaceAlertModel(
                        item.onDismissClicked,
                        { clickDelegate.onHelpClick() }
                    )
                        .id("extraLargeSpaceAlert")
                        .addTo(this)
                }

                is SizeScreenState.ExtraSmallVehicleSpaceAlert -> {
                    // The id includes the item's width, so a different width produces a new id,
                    // and Epoxy handles it as a new row.
                    LQExtraSmallVehicleSpaceAlertEpoxyHolder(
                        item
                    )
                        .id("SmallAlert${item.width}x${item.width}")
                        .addTo(this)
                }

                is SizeScreenState.SizeSuggestionsRow -> {
                    SizeSuggestionsEpoxyModel(item)
                        .id("SizeSuggestions")
                        .addTo(this)
                }

                else -> {}
            }
        }

        EmptyFooterSpaceModel().id("FooterSpace").addTo(this)
    }
}
