/*
 * Compose previews show the protection-plans screen in three situations: declined success states,
 * a load error and loading. Each preview takes its dark-theme flag from
 * DarkThemePreviewParamProvider, so it renders once for each value that provider supplies.
 * AppThemePreviewBox then applies that flag to the content.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider

@Composable
@Preview
fun PreviewStatesGroupScreenSuccessDeclined(
     @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // Three declined charger states, with one, two and three items, go to
        // PreviewStatesGroupScreenSuccess so the declined layout can be checked at each item
        // count.
        PreviewStatesGroupScreenSuccess(
            listOf(
                PreviewState.Success.CHARGER_1_ITEM_DECLINED,
                PreviewState.Success.CHARGER_2_ITEMS_DECLINED,
                PreviewState.Success.CHARGER_3_ITEMS_DECLINED,
            ),
        )
    }
}

@Preview
@Composable
fun PreviewStatesGroupScreenError(
     @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // All three callbacks are empty lambdas, so tapping agree, try again or decline in the
        // preview does nothing.
        ProtectionPlansComposable(
            state = PreviewState.LOAD_ERROR.state,
            onAgree = {},
            onTryAgain = {},
            onDecline = {},
        )
    }
}

@Preview
@Composable
fun PreviewStatesGroupScreenLoading(
     @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // Reuses the same composable as the error preview; only the state passed in differs.
        ProtectionPlansComposable(
            state = PreviewState.Loading.state,
            onAgree = {},
            onTryAgain = {},
            onDecline = {},
        )
    }
}
