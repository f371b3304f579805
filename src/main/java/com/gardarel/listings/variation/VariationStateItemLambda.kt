package com.gardarel.listings.variation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.ErrorBanner
import com.gardarel.repositories.network.user.ValreBexEligibility
import factory.applyFadeAnimation
import app.listing2.PropertyKind

/**
 * Lazy list item lambda that renders the row composable matching the
 * subclass of the given [ListItem].
 */
class VariationStateItemLambda(private val state: ListItem, private val eligibility: ValreBexEligibility?) :
    (LazyItemScope, Composer, Int) -> Unit {
    /** Picks the row composable by the subclass of [state]. */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Each row except errors and loading builds its modifier from this empty Modifier through
        // applyFadeAnimation with the item scope.
        val p0 = Modifier
        // Subclasses not listed fall to else and render nothing, so a new ListItem type needs its
        // own branch here.
        when (state) {
            is ListItem.ValreBexNoticeItem -> ValreBexBanner(state, eligibility, p2, 0)

            is ListItem.SimpleInfoItem -> if (state.field == PropertyKind.ValreBex) {
                // The instant book row is only shown to hosts who are or were eligible.
                if (eligibility?.isEligible == true || eligibility?.wasPreviouslyEligible == true) {
                    // A null eligibility matches neither check, so the row stays hidden.
                    ListingItemCard(state, applyFadeAnimation(p1, p0), p2, 0, 0)
                }
            } else {
                // Every field other than ValreBex is always shown.
                ListingItemCard(state, applyFadeAnimation(p1, p0), p2, 0, 0)
            }

            is ListItem.PhotosListItem -> PhotoSection(state, applyFadeAnimation(p1, p0), p2, 8)

            is ListItem.SelectedListingLabelsItem -> TextListItem(state, applyFadeAnimation(p1, p0), p2, 8)

            is ListItem.GridListItem -> ItemCard(state, applyFadeAnimation(p1, p0), p2, 8, 0)

            is ListItem.ErrorRowItem -> ErrorBanner(
                state.message,
                state.retryAction,
                Modifier.padding(16.dp),
                p2,
                384,
                0
            )

            is ListItem.LoadingRowItem -> TitleDescriptionPlaceholder(null, p2, 0, 1)

            else -> Unit
        }
    }
}
