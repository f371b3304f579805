/*
 * Seven composable lambdas are created once, when the object is first loaded, and callers share
 * those same instances. Five of them show gray field labels from string resources. The other two
 * show blue icons. Each body is wrapped with composableLambdaInstance and cast to the no-argument
 * composable type, and the unchecked-cast suppression on the object covers those casts.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.appresources.blue60
import com.gardarel.appresources.gray60
import com.gardarel.checkout.R

/**
 * Shared composable lambdas (icons and field labels) used by the DMV item info screen.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CODmvItemInfoFragmentKt` {
  /**
   * Info icon tinted blue60. Its content description is a fixed English literal, not a string
   * resource, so it is not localized the way the labels are.
   */
  internal val lambda_1: @Composable () -> Unit =
    composableLambdaInstance(-985542580, false, @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_info_circle),
        contentDescription = "Listing Summary",
        tint = MaterialTheme.colors.blue60,
      )
    }) as @Composable () -> Unit

  /**
   * The lambdas from lambda_2 through lambda_6 share the same gray60 styling and differ only in
   * the string resource, so a label color change must be repeated in all five.
   */
  internal val lambda_2: @Composable () -> Unit =
    composableLambdaInstance(-985540045, false, @Composable {
      Text(
        text = stringResource(R.string.year),
        color = MaterialTheme.colors.gray60,
      )
    }) as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit =
    composableLambdaInstance(-985538740, false, @Composable {
      Text(
        text = stringResource(R.string.color),
        color = MaterialTheme.colors.gray60,
      )
    }) as @Composable () -> Unit

  internal val lambda_4: @Composable () -> Unit =
    composableLambdaInstance(-985546607, false, @Composable {
      Text(
        text = stringResource(R.string.make),
        color = MaterialTheme.colors.gray60,
      )
    }) as @Composable () -> Unit

  internal val lambda_5: @Composable () -> Unit =
    composableLambdaInstance(-985545422, false, @Composable {
      Text(
        text = stringResource(R.string.model),
        color = MaterialTheme.colors.gray60,
      )
    }) as @Composable () -> Unit

  internal val lambda_6: @Composable () -> Unit =
    composableLambdaInstance(-985544442, false, @Composable {
      Text(
        text = stringResource(R.string.license_plate_number),
        color = MaterialTheme.colors.gray60,
      )
    }) as @Composable () -> Unit

  /**
   * Trash icon with the same blue60 tint as lambda_1. Its literal content description is the text
   * that accessibility services announce.
   */
  internal val lambda_7: @Composable () -> Unit =
    composableLambdaInstance(-985543794, false, @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_trash),
        contentDescription = "Delete item",
        tint = MaterialTheme.colors.blue60,
      )
    }) as @Composable () -> Unit
}
