/*
 * Draws the rating prompt row from a RatingInputRow: a title with an optional accent dot, a star
 * bar wired to the row's current selection and callback, and the host's avatar on the right. The
 * row as a whole forwards taps to item.rowClick. Top and bottom dividers are each drawn only when
 * their flags are set.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.button.AnimatedAvatar
import app.button.RatingBar
import app.button.RatingInputState
import app.compose3.VerticalSpacer
import app.ui.theme.Typography
import app.ui.theme.AppColorPalette
import app.ui.theme.accent
import app.ui.theme.textColor

/**
 * Row asking the user to rate their host and space, with an optional
 * indicator dot, the host's avatar and optional dividers.
 */
@Composable
fun HostBox(item: RentalDetailsRow.RatingInputRow) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
    ) {

        // The divider sits inside the 20dp vertical padding, so it is inset from whatever lies
        // above the box.
        if (item.showTopDivider) {
            Divider()
        }

        // clickable comes before padding in the chain, so the 16dp padded band also reacts to
        // taps.
        Row(
            Modifier
                .clickable {
                    item.rowClick()
                }
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A weight of 1f gives this column all the width left after the fixed 56dp avatar.
            Column(Modifier.weight(1f)) {

                Row {
                    // With fill = false the title takes only the width it needs, so the dot stays
                    // right beside the text; a long title shrinks and the dot stays in view.
                    Text(
                        text = "Rate your host and their space",
                        Modifier.weight(1f, fill = false),
                        color = AppColorPalette.textColor(MaterialTheme.colors),
                        style = Typography.bodyLarge
                    )

                    if (item.showIndicator) {
                        // Padding is applied before size, so the dot takes a 16dp square (4 + 8 +
                        // 4) but paints only the inner 8dp circle.
                        Spacer(
                            modifier = Modifier
                                .padding(4.dp)
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(AppColorPalette.accent(MaterialTheme.colors))
                        )
                    }
                }

                VerticalSpacer(4.dp)

                // The state is rebuilt on each recomposition from the item, so the shown stars
                // follow item.currentStarSelection and taps go through item.onStarSelected.
                RatingBar(
                    RatingInputState(
                        item.currentStarSelection,
                        item.onStarSelected
                    )
                )
            }

            AnimatedAvatar(
                photoUrl = item.hostProfilePhoto,
                Modifier.size(56.dp)
            )

        }

        if (item.showBottomDivider) {
            Divider()
        }
    }
}
