package com.gardarel.search.redesigned

import c2.j2_2
import c2.l_2

import components.LayoutConfiguration

import f80.g0_2

import i80.c1_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import l3.j5_2

import results.SearchResultsViewModel
import results.SearchState

import v1.x5_2

class SearchPageRecomposeLambda(
    val activity: SearchPageActivity,
    val resultState: SearchResultsViewModel.ResultState,
    val configuration: LayoutConfiguration,
    val filterState: SearchViewModel.FilterBarState?,
    val searchState: SearchState,
    val filterPresenter: t2.j_2,
    val scope: j5_2,
    val coroutineScope: g0_2,
    val listingState: x5_2,
    val items: c1_2<SearchResultsViewModel.ListingsState>,
    val changed0: Int
) : Lambda<Unit>(2), Function2<l_2, Int, Unit> {

    /**
     * The changed argument passed here is ignored; the value comes from the original call with bit
     * 0 set before j2_2.a.
     */
    override fun invoke(composer: l_2, changed: Int) {
        SearchPageActivity.SearchScaffold(
            activity,
            resultState,
            configuration,
            filterState,
            searchState,
            filterPresenter,
            scope,
            coroutineScope,
            listingState,
            items,
            composer,
            j2_2.a(changed0 or 1)
        )
    }
}
