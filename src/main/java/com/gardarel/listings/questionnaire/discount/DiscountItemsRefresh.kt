/*
 * Rebuilds the discount screen's item list from the current listing state: a header, then a
 * selector over the half and full discount options sorted by OptionItemComparator, published to
 * the view model's items.
 */
package com.gardarel.listings.questionnaire.discount

import com.gardarel.listings.questionnaire.discount.LQDiscountViewModel.Option
import options.OptionItem
import sections.ListSection

internal class DiscountItemsRefresh(
    private val viewModel: LQDiscountViewModel
) {
    operator fun invoke() {
        // Nothing is published until the listing state has a value.
        viewModel.listingLiveData.value?.let { currentState ->
            val section = mutableListOf<ListingValidator?>()
            section += ListingValidator.Header()
            val options = listOf(Option.Half, Option.Full)
            val optionItems = options.map { item ->
                OptionItem(
                    item.enabled,
                    viewModel.resources.getString(item.labelRes),
                    item.subLabelRes?.let { viewModel.resources.getString(it) }
                )
            }
            val sortedItems = optionItems.sortedWith(OptionItemComparator())
            val optionsSection = ListSection<Boolean, OptionItem<Boolean>>(
                items = sortedItems
            )
            // Preselects the option whose value equals discount50Off; when discount50Off is null
            // or no option matches, initialValue is null and nothing is preselected.
            val initialValue = sortedItems.map { it.value }.firstOrNull { it == currentState.discount50Off }
            section += ListingValidator.Selector(
                optionsSection,
                initialValue,
                LinkClickListener(viewModel)
            )
            viewModel.items.value = section.toList()
        }
    }
}
