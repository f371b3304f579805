/*
 * Keeps two composable lambdas as single shared instances: one draws the text "Examples" in black
 * with the subhead2 style, the other a bold left-arrow icon described as "Back" and tinted with
 * the current theme's primary color.
 */
package com.gardarel.listings.questionnaire.description.examples

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.listings.R

internal object `ComposableSingletons$LQDescExampleFragmentKt` {
  val `lambda-1`: @Composable () -> Unit = {
    Text(text = "Examples", color = MaterialTheme.colors.black, style =
        NeighborTypography.subhead2)
  }

  val `lambda-2`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_arrow_left_bold), contentDescription =
        "Back", tint = MaterialTheme.colors.primary)
  }
}
