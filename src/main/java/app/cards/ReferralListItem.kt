/*
 * Lazy-list item body that draws one conversation card. Its corner shape depends on where the card
 * sits in a group. The top corners use the padding radius when showIcon is set. The bottom corners
 * use it when showDivider is set. The rounded, filled modifier is wrapped by applyFadeAnimation
 * with the item scope and handed to drawItemCard. A divider follows only when showDivider is
 * false, so a row with square bottom corners is separated from the next row and a row with rounded
 * bottom corners is not.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cards.HomeModels.ConversationRow
import app.ui.theme.AppColorPalette
import app.ui.applyFadeAnimation
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * padding is used as a corner radius in dp, not as spacing.
 */
class ReferralListItem(
    val showIcon: Boolean,
    val padding: Float,
    val showDivider: Boolean,
    val style: ConversationRow,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        value: Int,
    ) {
        // showIcon rounds the top corners, showDivider the bottom ones
        val horizontalPadding = if (this.showIcon) this.padding else 0f
        // Despite its name, this value is the radius of the two bottom corners.
        val startPadding =
            if (this.showDivider) this.padding else 0f
        // Clip precedes background, so the l() fill follows the chosen corners.
        val rowModifier =
            applyFadeAnimation(
                scope,
                Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = horizontalPadding.dp,
                            topEnd = horizontalPadding.dp,
                            bottomEnd = startPadding.dp,
                            bottomStart = startPadding.dp
                        )
                    )
                    .background(MaterialTheme.colors.l())
            )
        // The card draws inside the clipped, filled modifier, and 8 is passed through as given.
        drawItemCard(style = this.style,
            modifier = rowModifier,
            composer = composer,
            8,
        )
        if (!this.showDivider) {
            // The outer l() background spans the full width. The 16dp horizontal padding therefore
            // shows that color at both ends, and only the inner 1dp strip gets the divider color.
            Divider(modifier = Modifier
                    .background(MaterialTheme.colors.l())
                    .padding(horizontal = 16.dp)
                    .height(1.dp)
                    .background(AppColorPalette.dividerColor(MaterialTheme.colors)),
                color = AppColorPalette.dividerColor(MaterialTheme.colors),
                thickness = 0.dp,
                startIndent = 0.0.dp,
                composer,
                0,
                12
            )
        }
    }
}
