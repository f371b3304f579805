/*
 * Picks one of two caller-supplied modifiers from the sheet state and passes it to the setter
 * callback each time it is invoked.
 */
package com.gardarel.chat.conversation.home.messages.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier

class EmojiPickerSheetModifierUpdate(
    private val modalBottomSheetState: SheetState,
    private val setApplicableModifier: (Modifier) -> Unit,
    private val scrollableModifier: Modifier,
    private val regularModifier: Modifier
) {
    suspend operator fun invoke() {
        // Only an exact Expanded result selects the scrollable modifier; Hidden, PartiallyExpanded
        // or any other value selects the regular one.
        if (modalBottomSheetState.b() == SheetValue.Expanded) setApplicableModifier(
            scrollableModifier
        )
        else setApplicableModifier(regularModifier)
    }
}
