/*
 * Keeps three composable lambdas as object fields, each built once when the object initializes so
 * every caller gets the same instance. The first draws a bold close icon tinted with the theme's
 * black. The other two center a ListingInfoDialogCard in a full-size padded box: one uses
 * dummyListingSummaryInfo and the other inline sample values, each with an empty dismiss action.
 */
package com.gardarel.checkout.summarydialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.getBlack
import com.gardarel.checkout.R

/**
 * Holds static @Composable lambdas.
 */
internal object ComposableSingletonsComposablesKt {
    /**
     * A null contentDescription makes accessibility services treat the icon as decorative, so any
     * label must come from the enclosing control.
     */
    val lambda1 = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_bold),
            contentDescription = null,
            tint = MaterialTheme.colors.getBlack()
        )
    }
    /**
     * Padding here is 36 dp against 24 dp in lambda3, which leaves the card less room on each
     * side.
     */
    val lambda2 = @Composable {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(36.dp),
            contentAlignment = Alignment.Center
        ) {
            // Arguments are positional: info first, then a dismiss action that does nothing when
            // invoked.
            ListingInfoDialogCard(
                dummyListingSummaryInfo,
                {}
            )
        }
    }
    val lambda3 = @Composable {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Named arguments tie each sample string to its property; no rating is given and the
            // discount flag is off.
            ListingInfoDialogCard(
                info = COSummaryDialogInfo(
                    title = "10x10 Garage",
                    hostPublicName = "Alex M.",
                    hostProfilePhoto = "null",
                    coverPhoto = "null",
                    isSuperhost = false,
                    ratingSummary = null,
                    location = "Lehi, Utah",
                    hasFirstMonthDiscount = false,
                    firstMonthRate = "$47.20",
                    regularMonthlyRate = "$92.40",
                ),
                dismissDialogAction = {}
            )
        }
    }
}
