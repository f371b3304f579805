/*
 * Builds the action slot for the vehicle-edit fragment's top bar as a Save text button whose click
 * runs SaveVehiclesAction for that fragment.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborTextButton
import com.gardarel.js.R
import androidx.compose.ui.res.stringResource as localizedString
import app.ui.theme.Typography

fun TopAppBarContent(fragment: EditVehicleInfoFragment): @Composable RowScope.() -> Unit = {
  NeighborTextButton(
    onClick = SaveVehiclesAction(fragment),
    text = localizedString(R.string.save),
    modifier = Modifier
      .padding(end = 16.dp)
      .alpha(1f)
      .focusable(),
    textStyle = Typography.titleLarge,
  )
}
