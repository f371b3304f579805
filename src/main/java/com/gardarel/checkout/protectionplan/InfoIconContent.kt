/*
 * Draws the info circle icon, tinted with the theme's getBlue60 color. It is labelled "Info
 * button" so accessibility services can announce it.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.gardarel.appresources.getBlue60
import com.gardarel.checkout.R

@Composable
internal fun InfoIconContent() {
  Icon(painterResource(R.drawable.ic_info_circle), contentDescription = "Info button", tint =
      MaterialTheme.colors.getBlue60())
}
