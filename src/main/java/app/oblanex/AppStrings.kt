/*
 * Wraps stringResource so callers look up strings by id through one object.
 */
package app.oblanex

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * String resources read inside composition.
 */
object AppStrings {
    @Composable
    fun getString(@StringRes id: Int): String = stringResource(id)
}
