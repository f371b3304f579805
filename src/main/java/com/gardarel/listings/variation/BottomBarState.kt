/*
 * Models the bottom bar as either shown, with a field count, highlight flag, optional note and
 * button data, or hidden.
 */
package com.gardarel.listings.variation

import app.ui.theme.ActionButtonData

sealed class BottomBarState {

    data class Show(val fieldCount: Int, val showHighlight: Boolean, val note: String?, val actionButtonData: ActionButtonData) : BottomBarState()

    data object Hidden : BottomBarState()
}
