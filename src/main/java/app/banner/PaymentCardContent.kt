/*
 * Lays out a payment card row that holds the banner icon and content. The vertical alignment
 * depends on which of title and body is present and on two remembered toggle flags, which the
 * bannerContent callbacks update. The flags start false, so the row begins with alignment j until
 * a callback raises one of them.
 */
package app.banner

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun PaymentCardContent(bannerData: NeighborBannerData) {
    val (isFirstToggled, setFirstToggled) = remember { mutableStateOf(false) }
    val (isSecondToggled, setSecondToggled) = remember { mutableStateOf(false) }
    val title = bannerData.title
    val body = bannerData.body
    // Only when title and body are not both set, and the one that is set has its flag raised
    val shouldCenterVertically =
        !(title != null && body != null) && ((title != null && isSecondToggled) || (body != null && isFirstToggled))
    // The callbacks are crossed: onFirstToggle sets isSecondToggled. For example, with title set
    // and body null, onFirstToggle(true) selects k. With both title and body set, j always
    // applies.
    val verticalAlignment =
        if (shouldCenterVertically) p2.b_2.a_2.k else p2.b_2.a_2.j

    Row(
        modifier = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.foundation.layout.g_2.g(Modifier),
            16
        ),
        verticalAlignment = verticalAlignment
    ) {
        bannerIcon(
            bannerData = bannerData
        )
        bannerContent(
            bannerData = bannerData,
            onFirstToggle = setSecondToggled,
            onSecondToggle = setFirstToggled
        )
    }
}
