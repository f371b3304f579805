/*
 * Helpers for vertical spacing and pixel-to-dp conversion.
 */
package com.gardarel.appresources.material2.helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A null modifier falls back to an empty Modifier.
 */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier?) = Spacer((modifier ?: Modifier).height(height))

/**
 * Uses the current density, so 3px at density 1.5 gives 2dp.
 */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
