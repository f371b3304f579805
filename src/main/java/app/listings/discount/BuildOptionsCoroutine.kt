/*
 * Builds the discount screen's item list from the current listing and publishes it to
 * itemsLiveData. The list holds a title item and one yes/no question. The question's callback
 * writes the chosen flag back into the listing on viewModelScope. Depending on the prior and new
 * values, it marks discountSelected. When discountAllowed is set, it auto-advances via
 * checkDiscountSelection.
 */
package app.listings.discount

import androidx.lifecycle.viewModelScope
import app.questionnaire.LQSelectionQuestionData
import app.layout.SelectionOptionData
import com.gardarel.listings.questionnaire.discount.DiscountItem
import com.gardarel.listings.questionnaire.discount.DiscountItem.DiscountQuestion
import com.gardarel.listings.questionnaire.discount.DiscountItem.PageTitleWithDescription
import com.gardarel.listings.questionnaire.discount.DiscountViewModel
import com.gardarel.listings.questionnaire.discount.DiscountViewModel.DiscountOption
import kotlinx.coroutines.launch

suspend fun DiscountViewModel.buildOptions() {
    val listing = listingData.value
    // Without listing data no items are published, so the screen keeps its previous list.
    if (listing != null) {
        val items = mutableListOf<DiscountItem>().apply {
            add(PageTitleWithDescription())
            // Each option becomes a SelectionOptionData whose tag is its Boolean discount flag;
            // the description is resolved only when a resource id exists.
            val optionItems = listOf(DiscountOption.YesDiscountOption, DiscountOption.NoDiscountOption).map { option ->
                SelectionOptionData(
                    tagObject = option.discountEnabled,
                    name = resources.getString(option.titleTextRes),
                    desc = option.descTextRes?.let { resources.getString(it) }
                )
            }.sortedWith(FlagComparator<Boolean>())
            add(
                DiscountQuestion(
                    questionData = LQSelectionQuestionData(
                        optionItems = optionItems
                    ),
                    // Option whose tag matches the listing's current discount flag
                    currentSelection = optionItems.map { it.tagObject }
                        .firstOrNull { it == listing.firstMonthDiscount },
                    selectionUpdateAction = { checked ->
                        viewModelScope.launch {
                            // it is the listing captured before the copy below, so the checks that
                            // follow compare against the value held before this selection.
                            listingData.value?.let {
                                listingLiveData.value = it.copy(
                                    firstMonthDiscount = checked
                                )
                                // Two cases mark a selection: the listing had no flag yet, or the
                                // user picked false. Re-picking true over an existing flag leaves
                                // discountSelected untouched here.
                                if (it.firstMonthDiscount == null) {
                                    discountSelected.value = true
                                }
                                if (checked.not()) {
                                    discountSelected.value = true
                                }
                                // discountAllowed is decided once, by DetailsUpdateObserver, when
                                // the first listing state arrives.
                                if (discountAllowed) {
                                    eventTracker.setSourceComponent("autoAdvance")
                                    checkDiscountSelection()
                                }
                            }
                        }
                    }
                )
            )
        }.toList()
        itemsLiveData.value = items
    }
}
