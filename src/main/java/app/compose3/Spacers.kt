/*
 * Small Compose helpers for fixed horizontal and vertical gaps in dp, with Int overloads and Int
 * extension shorthands, plus a conversion from text sizes to dp.
 */
package app.compose3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

@Composable
fun HorizontalSpacer(width: Int) = HorizontalSpacer(width.dp)

@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

@Composable
fun VerticalSpacer(height: Int) = VerticalSpacer(height.dp)

/** A text size in dp at the current font scale, so icons beside text grow with it. */
@Composable
fun TextUnit.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

/**
 * Gives the same result as calling toDp on size, without the extension syntax.
 */
@Composable
fun spToDp(size: TextUnit): Dp = size.toDp()

/**
 * 8.hSpace() gives an 8dp-wide spacer through the Int overload.
 */
@Composable
fun Int.hSpace() = HorizontalSpacer(this)

/**
 * dp here is the Int's dp extension, so 8.vSpace() gives an 8dp-high spacer.
 */
@Composable
fun Int.vSpace() = VerticalSpacer(dp)
