/*
 * Renders the bottom bar of a listing preview from a FooterData. FooterContent picks one layout: a
 * full-width action button when actionButton is set, otherwise, for a reservable listing, a price
 * column beside a reserve button; with neither, it draws nothing. The price column is
 * FooterPriceDetails when a first-month price exists, else FooterMonthlyPrice. Tapping the reserve
 * button calls footerData.onReserveClick, and the info icon calls the expandFMDBottomSheet
 * callback that FooterContent passes down.
 */
package app.listings.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.drawButton
import app.button.drawButtonData
import app.compose3.ComposeSpacing
import app.listingdetail.FooterData
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.gardarel.js.R

object ListingFooter {
    @Composable
    fun FooterPriceDetails(footerData: FooterData, expandFMDBottomSheet: () -> Unit) {
        FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.End) {
            // A null price shows as empty text, while the first-month label beside it still
            // appears.
            Text(
                text = footerData.price ?: "",
                style = Typography.titleLarge,
                color = AppColorPalette.promoText(MaterialTheme.colors)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.numeric_first_month),
                style = Typography.bodyLarge,
                color = AppColorPalette.promoLabelText(MaterialTheme.colors)
            )
            // The info button appears only when showFirstMonthInfo is true, and its size comes
            // from converting 22.sp through ComposeSpacing.spToDp.
            if (footerData.showFirstMonthInfo) {
                IconButton(
                    onClick = { expandFMDBottomSheet() },
                    modifier = Modifier.size(ComposeSpacing.spToDp(22.sp))
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        }
        FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.End) {
            Text(
                text = footerData.regularPrice,
                style = Typography.titleSmall,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            Text(
                text = stringResource(R.string.slash_month_after_that),
                style = Typography.bodyLarge,
                color = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
        }
    }

    @Composable
    fun FooterContent(footerData: FooterData, expandFMDBottomSheet: () -> Unit) {

        // Branch order sets precedence: a non-null actionButton wins even when isReservable is
        // true, and when neither holds no branch matches, so nothing is drawn.
        when {
            footerData.actionButton != null -> {
                // Both branches share the same frame: a full-width column with a background and a
                // divider, above a row padded 24 dp horizontally and 8 dp vertically.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.b())
                ) {
                    Divider()
                    Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
                        drawButtonData(footerData.actionButton, Modifier.fillMaxWidth(), Typography.titleLarge)
                    }
                }
            }


            footerData.isReservable -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.b())
                ) {
                    Divider()
                    Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
                        // Weight 1 gives the price column all the width the reserve button leaves,
                        // which pushes the button to the row's end at its own width.
                        Column(
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .align(Alignment.CenterVertically)
                        ) {
                            // hasFirstMonthPrice selects the two-line promo layout; otherwise a
                            // single price-per-month line is shown.
                            if (footerData.hasFirstMonthPrice) {
                                FooterPriceDetails(footerData, expandFMDBottomSheet)
                            } else {
                                FooterMonthlyPrice(footerData)
                            }
                        }
                        drawButton(
                            onClick = { footerData.onReserveClick() },
                            text = stringResource(R.string.reserve),
                            style = Typography.titleLarge
                        )
                    }
                }
            }

        }
    }

    @Composable
    fun FooterMonthlyPrice(footerData: FooterData) {
        FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.End) {
            Text(
                text = footerData.price ?: "",
                style = Typography.titleLarge,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            Text(
                text = stringResource(R.string.slash_month),
                style = Typography.titleMedium,
                color = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
        }
    }
}
