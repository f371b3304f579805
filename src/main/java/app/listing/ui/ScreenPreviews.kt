/*
 * Holds composable lambdas kept as fixed values on an object, so each one is a single instance
 * that is reused wherever it is passed. Three fill lazy-list items, one shows a string inside
 * animated content, and one draws a close icon.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.compose.layout.SpacerComposable
import listing.divider
import listing.summaryCard
import app.ui.theme.Typography
import theme.iconColor
import theme.textColor

object ScreenPreviews {

    /**
     * Emits nothing but a spacer built with 92.dp, with no text or cards.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {

        SpacerComposable(Modifier.h(92.dp))

    }

    /**
     * Calls divider once, then summaryCard five times; placeholderRows below does the same without
     * the divider.
     */
    val shimmerItems: @Composable LazyItemScope.() -> Unit = {

        divider()

        repeat(5) {
            summaryCard()
        }
    }

    val placeholderRows: @Composable LazyItemScope.() -> Unit = {
        repeat(5) {
            summaryCard()
        }
    }


    /**
     * The String argument is the shown text, and text that runs past the available space ends in
     * an ellipsis.
     */
    val animatedTitle: @Composable AnimatedContentScope.(String) -> Unit = {
        Text(
            text = it,
            style = Typography.bodyLarge,
            color = MaterialTheme.colorScheme.textColor,
            overflow = TextOverflow.Ellipsis
        )
    }


    /**
     * contentDescription is null, so accessibility services get no label for this icon.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            modifier = c,
            tint = MaterialTheme.colorScheme.iconColor,
            contentDescription = null,
        )
    }
}
