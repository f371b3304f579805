/*
 * Holds a network error view and the preview composables for the protection plan screens. Each
 * preview takes a dark-theme flag from DarkThemePreviewParamProvider and passes it to
 * AppThemePreviewBox. Inside that box it renders either ProtectionPlansTabScreen with a chosen
 * SuccessScreenState or one of the two dialog contents. This lets the same screen be checked under
 * several state combinations in both themes.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.checkout.R

/**
 * Shows a refresh icon above a message at the top of the available space, and the whole padded
 * column serves as the retry target.
 */
@Composable
private fun NetworkErrorComposable(
    message: String = "",
    retryClickAction: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Clicking is enabled only when retryClickAction is non-null, so with the default null the
        // column ignores taps and the safe-call invoke never runs.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .clickable(
                    enabled = retryClickAction != null
                ) { retryClickAction?.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier.align overrides the column's Start alignment, so the icon and the text
            // below it are centered horizontally.
            Icon(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "Retry",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = MaterialTheme.colors.onBackground
            )
            Text(
                text = message,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.onSurface,
                style = NeighborTypography.body2
            )
        }
    }
}

@Composable
fun PreviewStatesGroupScreenSuccess(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // Shows a success state with a coverage amount of 500, a filled-in manufacturer warranty
        // end date and the standard plan already accepted; every other field keeps its
        // SuccessScreenState default.
        ProtectionPlansTabScreen(
            successScreenState = SuccessScreenState(
                extendedWarrantyCoverageAmount = 500,
                manufacturerWarrantyEndDate = "30 November 2023",
                acceptedStandardProtectionPlan = true
            )
        )
    }
}

@Composable
fun PreviewStatesGroupScreenSuccessStandard(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // Replaces the title and status texts, leaves the end date empty and sets
        // arePlansClickable to false.
        ProtectionPlansTabScreen(
            successScreenState = SuccessScreenState(
                title = "Standard Protection Plan",
                extendedCoverageStatusText = "Selected protection plan",
                extendedCoverageSubtext = "Includes the standard protection plan",
                extendedWarrantyCoverageAmount = 500,
                manufacturerWarrantyEndDate = "",
                arePlansClickable = false
            )
        )
    }
}

@Composable
fun PreviewStatesGroupScreenSuccessMinimum(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // Passes a null coverage amount with every other field at its default, the sparsest
        // success state among these previews.
        ProtectionPlansTabScreen(
            successScreenState = SuccessScreenState(
                extendedWarrantyCoverageAmount = null
            )
        )
    }
}

@Composable
fun PreviewAreYouSureDialog(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // Renders only the dialog's content with its default arguments, without any host dialog
        // around it.
        AreYouSureDialogContent()
    }
}

@Composable
fun PreviewInfoDialog(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        ProtectionPlanInfoDialogContent()
    }
}
