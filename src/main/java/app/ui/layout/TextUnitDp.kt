package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.compose3.spToDp

/** A size given in sp, as dp: it scales with the user's font size. */
@Composable
fun TextUnit.asDp(): Dp = spToDp(this)
