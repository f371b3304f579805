/*
 * Fills a lazy list with one item per row of a loaded screen state, picking the composable and
 * content type by row kind. The rows are walked in the order of state.screenItems, so the list
 * shows them in that order, and a spacer item is always added after them. Header, variation and
 * error rows get explicit keys. The two loading rows pass none. The captured id is handed only to
 * header content.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyListScope

class LoadedScreenContent(private val state: ScreenState.LoadedScreenState, private val id: Long) :
    Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        state.screenItems.forEach { item ->
            when (item) {
                is AddressRow.AddressHeaderRow -> {
                    val key = item.key
                    p1.item(
                        key,
                        "addressHeader",
                        VariationItemContent(
                            state,
                            item,
                            id
                        )
                    )
                }

                // With no key given, Compose falls back to a position-based key for this item.
                AddressRow.LoadingMoreAddressesRow -> {
                    p1.item(contentType = "loadingMore", content = ListingComposables.dividerItems)
                }

                is AddressRow.VariationRow -> {
                    val key = item.listKey
                    val layout = item.layout
                    // A variation row adds an item only for CardLayout or TableLayout. Both use
                    // the same listKey, so at most one item is added per row.
                    if (layout == AddressRow.RowLayout.CardLayout) {
                        p1.item(
                            key,
                            "variationGridRow",
                            VariationRowContentLambda(item)
                        )
                    }
                    if (layout == AddressRow.RowLayout.TableLayout) {
                        p1.item(
                            key,
                            "variationListRow",
                            ItemContentLambda(item)
                        )
                    }
                }

                AddressRow.LoadingMoreVariationsRow -> {
                    p1.item(contentType = "loadingMoreVariations", content = ListingComposables.placeholderItems)
                }

                is AddressRow.VariationErrorRow -> {
                    // Lazy list keys must be unique. Prefixing turns addressKey 42 into
                    // ErrorForAddress42.
                    val key = "ErrorForAddress" + item.addressKey
                    p1.item(key, "variationErrorRow", ErrorRowContentLambda(item))
                }

                else -> Unit
            }
        }
        // Trailing item after all rows
        p1.item(null, null, ListingComposables.spacerItem)
    }
}
