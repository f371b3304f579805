/*
 * Draws a header row from the ScreenState given at construction when invoked in a composable
 * context: the title text and, when present, a small info icon button after it.
 */
package com.gardarel.listings.variation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing2.ListingVariationComposables
import app.listing2.ScreenState
import app.ui.theme.Typography

class ActionButtonContent(

    private val state: ScreenState,

) {

    @Composable
    operator fun invoke() {
        // A null header emits nothing, so no empty row takes space.
        state.screenHeader?.let { header ->
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = header.title,
                    style = Typography.titleLarge,
                    color = MaterialTheme.colors.onSurface,
                )
                // The button appears only when the header carries an info action, which becomes
                // its click handler; it is 24 dp square, 8 dp after the title.
                header.infoButtonAction?.let { onClick ->
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.padding(start = 8.dp).size(24.dp),
                        content = ListingVariationComposables.infoIcon,
                    )
                }
            }
        }
    }
}
