/*
 * Provides a composable lambda that draws the ic_close drawable as a Material icon.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardarel.appresources.Gray70
import com.gardarel.listings.R

internal val ListingLocationIcon = @Composable {
  // Accessibility services read the label "Close", and the tint applies Gray70 from the current
  // theme colors.
  Icon(
    painter = painterResource(id = R.drawable.ic_close),
    contentDescription = "Close",
    tint = MaterialTheme.colors.Gray70
  )
}
