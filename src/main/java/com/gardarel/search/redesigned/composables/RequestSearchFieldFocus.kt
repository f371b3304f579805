/*
 * Passes the search field's focus requester to FocusRequester.c and returns nothing.
 */
package com.gardarel.search.redesigned.composables

import androidx.compose.ui.focus.FocusRequester

internal fun requestSearchFieldFocus(searchFieldFocusRequester: FocusRequester) {
    FocusRequester.c(searchFieldFocusRequester)
}
