/*
 * Lays the review screen out as a scrolling column above a fixed bottom bar, so the preview and
 * submit actions stay in view however long the answers get. Rows come from ContentState fields in
 * a fixed order. The private PreviewRow draws each row with its heading, optional edit button,
 * description and optional notes.
 */
package com.gardarel.listings.questionnaire.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.gardarel.appresources.material2.components.AssistiveLinkButton
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.preview.PreviewViewModel.PreviewState.ContentState
import com.gardarel.listings.questionnaire.preview.PreviewViewModel.PreviewState.InfoRowData

/**
 * The review step's screen (called by [LQPreviewScreenContent]): the draft's answers row by row, each with its edit
 * action, then the listing preview and the submit button, which is off while the submission runs.
 */
@Composable
fun ListingPreviewScreen(
    contentState: ContentState,
    submittingState: Boolean,
    onLaunchListingPreview: () -> Unit,
    onActionClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this column only the height left after the divider and bottom bar, so
        // it scrolls inside that space instead of pushing the bar off screen; because padding
        // follows verticalScroll, the padding scrolls with the content.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            contentState.title?.let { Text(it, style = MaterialTheme.typography.h6) }
            contentState.subtitle?.let { Text(it, style = MaterialTheme.typography.body2) }
            with(contentState) {
                // listOfNotNull drops rows the state leaves null, so a missing row leaves no gap
                // or divider; the order written here is the order on screen.
                listOfNotNull(photosRow, descriptionRow, priceRow, discountRow, sizeRow, addressRow, spaceTypeRow,
                    featuresRow, extraRow, accessRow).forEach { PreviewRow(it) }
            }
        }
        Divider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            AssistiveLinkButton(onClick = onLaunchListingPreview, text = stringResource(R.string.preview))
            // While submitting, the submit button is replaced by a text, so it cannot be tapped
            // again until submittingState turns false.
            if (!submittingState) PrimaryButton(onClick = onActionClick, text = stringResource(R.string.submit))
            else Text(stringResource(R.string.submitting_your_listings), modifier = Modifier.padding(8.dp))
        }
    }
}

@Composable
private fun PreviewRow(row: InfoRowData) {
    // Every row starts with its own divider, so the first row is also separated from the subtitle
    // above.
    Divider(modifier = Modifier.padding(vertical = 8.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // The title and its companion are joined with one space and a null part is dropped; for
        // example, "Price" and "(monthly)" give "Price (monthly)", and a null companion gives
        // "Price".
        Text(listOfNotNull(row.title, row.titleCompanion).joinToString(" "), style = MaterialTheme.typography.subtitle1)
        row.editButtonData?.let { TextButton(onClick = it.onClick) { Text(it.text) } }
    }
    Text(row.description, style = MaterialTheme.typography.body1)
    row.attentionNote?.let { Text(it, style = MaterialTheme.typography.caption) }
    row.toolTipInfo?.let { Text(it, style = MaterialTheme.typography.caption) }
}
