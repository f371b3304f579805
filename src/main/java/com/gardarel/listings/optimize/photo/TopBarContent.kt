/*
 * Provides the top bar's actions slot: a Done button in AppSurface that forwards taps to
 * model.onTopBarDoneAction, followed by AppTheme(8). The RowScope receiver matches the scope of
 * TopAppBar's actions lambda.
 */
package com.gardarel.listings.optimize.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionData
import com.gardarel.appresources.material3.components.AppSurface
import com.gardarel.appresources.material3.helpers.AppTheme
import com.gardarel.listings.R

@Composable
fun RowScope.TopBarContent(model: OptimizePhotoViewModel) {
    // A 50.dp corner radius fully rounds the ends of any button up to 100dp tall.
    AppSurface(
        ActionData(stringResource(R.string.done_cta), onAction = model::onTopBarDoneAction),
        shape = RoundedCornerShape(50.dp),
    )
    AppTheme(8)
}
