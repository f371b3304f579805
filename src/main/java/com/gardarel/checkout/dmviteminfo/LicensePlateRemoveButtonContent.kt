/*
 * Draws a 16 dp gap followed by a 24 dp icon button. Clicking the button calls the item's
 * removeButtonAction through LicensePlateRemoveAction. It extends AnimatedVisibilityScope, so it
 * can only be called from that scope's content.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.checkout.R
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter.DMVItemInfoBox

@Composable
internal fun AnimatedVisibilityScope.LicensePlateRemoveButtonContent(
    item: DMVItemInfoBox
) {
    // The Spacer and the IconButton go into the caller's layout as siblings. The gap sits beside
    // the button only when the parent lays children out horizontally.
    Spacer(modifier = Modifier.width(16.dp))
    // A new LicensePlateRemoveAction is created on every recomposition, because nothing is
    // remembered here. animateContentSize animates the button whenever its measured size changes.
    IconButton(
        onClick = LicensePlateRemoveAction(item),
        modifier = Modifier.animateContentSize()
    ) {
        Icon(
            painter = painterResource(id = R.drawable.fav_icon_fill),
            contentDescription = null,
            modifier = Modifier.size(size = 24.dp)
        )
    }
}
