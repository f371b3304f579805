/*
 * Draws the bold close icon, tinted with the theme's getBlack color. The null content description
 * marks it as decorative for accessibility services.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.gardarel.appresources.getBlack
import com.gardarel.checkout.R

@Composable
internal fun CloseIconContent() {
  Icon(painterResource(R.drawable.ic_close_bold), contentDescription = null, tint =
      MaterialTheme.colors.getBlack())
}
