/*
 * Draws the top app bar row for the transactions screen: a rounded search pill that takes the
 * width left over, a spacer, and a Done button. Focus lives in a remembered boolean whose setter
 * goes to SearchField, and the pill's outline colour is derived from it on each recomposition. The
 * pill is clipped to a circle shape before its border, background and padding are applied, so the
 * background stays inside the rounded outline.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.TextButton
import com.gardarel.js.R
import app.compose3.HorizontalSpacer
import spacing.asDp
import strings.textResource
import theme.ButtonTextStyle
import theme.highlight
import theme.muted

class TopAppBarContent(
    private val state: TransactionsViewModel.TopAppBarState,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keyboard controller and focus manager are read from composition locals here and
            // handed to SearchField together with the focus requester.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            // remember keeps the flag across recompositions; SearchField gets only the setter, so
            // focus changes reported there recolour the border.
            val (isFocused, setFocused) = remember { mutableStateOf(false) }
            // The search field outline follows its focus state
            val borderColor = if (isFocused) {
                MaterialTheme.colorScheme.highlight
            } else {
                MaterialTheme.colorScheme.muted
            }

            // Search field
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .border(1.dp, borderColor, CircleShape)
                    .background(MaterialTheme.colorScheme.l())
                    .padding(vertical = 10.dp)
                    .padding(start = 12.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_magnifying_glass),
                    contentDescription = null,
                    modifier = Modifier.size(24.sp.asDp()),
                    tint = MaterialTheme.colorScheme.muted
                )
                HorizontalSpacer(4.dp)
                // Remembered so the same FocusRequester instance is kept across recompositions.
                val focusRequester = remember { FocusRequester() }
                // Without a filter in the state, the pill shows only the magnifying-glass icon and
                // no input field.
                state.filter?.let {
                    SearchField(it, keyboardController, focusManager, focusRequester, setFocused)
                }
            }

            HorizontalSpacer(8.dp)

            // Done button
            TextButton(
                onClick = DoneClickHandler(state),
                text = textResource(R.string.done),
                textStyle = ButtonTextStyle
            )
        }
    }
}
