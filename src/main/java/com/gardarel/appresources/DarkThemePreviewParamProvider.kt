/*
 * Feeds Compose previews the values false then true, so a parameterized preview renders once for
 * each value.
 */
package com.gardarel.appresources

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

class DarkThemePreviewParamProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(
        false, true
    )
}
