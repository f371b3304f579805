/*
 * Holds two composable lambdas that are created once and shared: one renders nothing, and the
 * other draws the bold close icon labelled "Go Back".
 */
package com.gardarel.checkout.congrats

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.gardarel.checkout.R

internal object `ComposableSingletons$CongratsActivityKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-985537886, false, @Composable {
    }) as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-985537252, false, @Composable {
      // The content description is the only label this icon-only control gives to accessibility
      // services, so it must describe the action rather than the picture.
      Icon(painter = painterResource(id = R.drawable.ic_close_bold), contentDescription = "Go Back")
    }) as Function2<Composer, Int, Unit>
}
