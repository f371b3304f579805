/*
 * Turns a loaded screen state into lazy-list items, one per entry of screenItems, and tags each
 * with a content type for its row kind, then appends one footer item. Address headers also receive
 * the whole state and the timestamp, and reservation rows choose a grid or list renderer from
 * their layout.
 */
package app.listing.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class ReservationAddressesContent(
    val state: ScreenState.LoadedScreenState,
    val timestamp: Long
) : Function1<LazyListScope, Unit> {
    /**
     * Items are added in screenItems order, so that order is the on-screen order.
     */
    override fun invoke(destination: LazyListScope) {
        state.screenItems.forEach { item ->
            when (item) {
                is ReservationListRow.AddressHeaderRow -> {
                    destination.item(
                        key = item.key,
                        contentType = "addressHeader",
                        content = AddressHeaderItem(state, item, timestamp),
                    )
                }
                is ReservationListRow.ReservationRow -> {
                    // A reservation row with a layout other than CardLayout or TableLayout adds no
                    // item.
                    if (item.layout == ReservationListRow.RowLayout.CardLayout) {
                        destination.item(
                            key = item.listKey,
                            contentType = "variationGridRow",
                            content = ReservationGridRowItem(item),
                        )
                    } else {
                        if (item.layout == ReservationListRow.RowLayout.TableLayout) {
                            destination.item(
                                key = item.listKey,
                                contentType = "variationListRow",
                                content = ReservationListRowItem(item),
                            )
                        }
                    }
                }
                is ReservationListRow.VariationErrorRow -> {
                    // Lazy-list keys must be unique, so each addressKey can have at most one error
                    // row.
                    destination.item(
                        key = "ErrorForAddress" + item.addressKey,
                        contentType = "variationErrorRow",
                        content = VariationErrorRowItem(item),
                    )
                }
                // The two loading rows are singletons and get no key, so they are keyed by
                // position.
                ReservationListRow.LoadingMoreAddressesRow -> {
                    destination.item(
                        contentType = "loadingMore",
                        content = ReservationsTabComposableSingletons.lambda2,
                    )
                }
                ReservationListRow.LoadingMoreReservationsRow -> {
                    destination.item(
                        contentType = "loadingMoreVariations",
                        content = ReservationsTabComposableSingletons.lambda3,
                    )
                }
            }
        }
        // Added after all rows, even when screenItems is empty.
        destination.item(content = ReservationsTabComposableSingletons.lambda1)
    }
}
