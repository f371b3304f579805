/*
 * Builds one SelectedListingModel for each listing-detail event, keyed by the event's id and in
 * list order. A null list yields no models.
 */
package com.gardarel.chat.privador

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.SelectedListingModel

class SelectedListingCardController : TypedEpoxyController<List<ChatDialogViewModel.ListingDetailEvent>>() {

    override fun buildModels(data: List<ChatDialogViewModel.ListingDetailEvent>?) {
        data?.forEach { item ->
            SelectedListingModel(item)
                .id(item.id)
                .addTo(this)
        }
    }
}
