package com.gardarel.search.redesigned

import c2.c4_2
import c2.l_2
import c2.z2_2

import components.LayoutConfiguration
import components.ModeToggle

import f1.h0_2

import f80.g0_2

import g1.e1_2

import i3.u_2

import i80.c1_2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import app.compose.layout.t1_2
import app.compose.layout.w2_2

import l3.j5_2
import l3.x2_2

import resultlist.ResultsList

import results.SearchResultsViewModel
import results.SearchState

import searchpage.EmptyModeCallback
import searchpage.ResultsListener

import v1.l0_2
import v1.x5_2

/** Scaffold content: the results list, the mode toggle and the search bar inside a box. */
class SearchPageScaffold(
    val resultState: SearchResultsViewModel.ResultState,
    val configuration: LayoutConfiguration,
    val activity: SearchPageActivity,
    val items: c1_2<SearchResultsViewModel.ListingsState>,
    val filterState: SearchViewModel.FilterBarState?,
    val searchState: SearchState,
    val filterPresenter: t2.j_2,
    val scope: j5_2,
    val coroutineScope: g0_2,
    val listingState: x5_2
) : Lambda<Unit>(3), Function3<t1_2, l_2, Int, Unit> {

    override fun invoke(paddingValues: t1_2, composer: l_2, changed: Int) {
        // Padding bits are filled in only when the caller left bits 1 to 3 of changed at zero.
        // Example: changed 0 and I(paddingValues) true gives dirty 4.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.I(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.y()
        } else {
            // The sheet state is built from a spring spec with 0.75 and 200; it is recomposed with
            // this scaffold rather than kept elsewhere.
            val listSheetState = l0_2.d(l0_2.e(e1_2<Float>(0.75f, 200.0f, null, 4), composer, 4), composer, 2)
            val horizontalPadding = p3.e_2.a(com.gardarel.js.R.dimen.activity_horizontal_padding, composer)
            val modifier = androidx.compose.ui.c_2.a(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.c, paddingValues),
                    horizontalPadding,
                    0.0f,
                    2
                ),
                x2_2.a_6,
                w2_2()
            )
            composer.e(733328855)
            val measurePolicy = l1.k_2.c(p2.b_2.a_2.a, false, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.A()
            val nodeFactory = k3.e_2.a_2.b_5
            val skippableUpdate = u_2.a(modifier)
            // The node is emitted only after this check on composer.u().
            if (composer.u() !is c2.e_2) {
                c2.i_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.v(nodeFactory)
            } else {
                composer.B()
            }
            c4_2.a(composer, measurePolicy, k3.e_2.a_2.f_4)
            c4_2.a(composer, localMap, k3.e_2.a_2.e_4)
            val setCompositeKeyHash = k3.e_2.a_2.i
            // The key hash is written when the node is new or the stored hash differs, not on
            // every pass.
            if (composer.n() || composer.h() != compositeKeyHash) {
                h0_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.invoke(z2_2(composer), composer, 0)
            composer.e(2058660585)
            // The results list is emitted first, so the toggle and the search bar come after it in
            // drawing order and sit above it.
            ResultsList.Content(resultState, listSheetState, configuration, ResultsListener(activity), items, composer, 32776)
            // A null filterState gives list mode and EmptyModeCallback, so the toggle always gets
            // a callback.
            val isMapMode = filterState?.mode == SearchViewModel.Mode.Map
            val onModeChange = filterState?.onModeChange ?: EmptyModeCallback
            ModeToggle.Content(isMapMode, onModeChange, searchState, filterPresenter, configuration.bottomInset, composer, 4608, 0)
            // Emitted last so the bar draws over the list and the toggle.
            SearchPageActivity.SearchBar(
                activity, searchState, filterState, scope, filterPresenter, coroutineScope, listingState,
                configuration, composer, 17076232
            )
            f0.e_2.b(composer)
        }
    }
}
