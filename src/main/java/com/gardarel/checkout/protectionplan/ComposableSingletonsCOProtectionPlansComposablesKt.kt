/*
 * Holds eleven composable lambdas as single stored instances, each of which only calls one preview
 * function or preview object, so callers can reuse a stored lambda instead of building a new one
 * each time.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable

object ComposableSingletonsCOProtectionPlansComposablesKt {
  @JvmField
  internal val lambda_1: @Composable () -> Unit = { Preview1() }

  @JvmField
  internal val lambda_2: @Composable () -> Unit = { Preview4() }

  @JvmField
  internal val lambda_3: @Composable () -> Unit = { Preview5() }

  @JvmField
  internal val lambda_4: @Composable () -> Unit = { Preview6() }

  @JvmField
  internal val lambda_5: @Composable () -> Unit = { Preview7() }

  @JvmField
  internal val lambda_6: @Composable () -> Unit = { StatesGroupScreenPreview() }

  /**
   * Calls the invoke operator of AreYouSureDialogBoxPreview, which is itself an object of
   * composable function type.
   */
  @JvmField
  internal val lambda_7: @Composable () -> Unit = { AreYouSureDialogBoxPreview() }

  @JvmField
  internal val lambda_8: @Composable () -> Unit = { Preview10() }

  @JvmField
  internal val lambda_9: @Composable () -> Unit = { Preview11() }

  @JvmField
  internal val lambda_10: @Composable () -> Unit = { Preview2() }

  @JvmField
  internal val lambda_11: @Composable () -> Unit = { Preview3() }
}
