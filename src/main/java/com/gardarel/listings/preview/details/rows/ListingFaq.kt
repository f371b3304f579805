/*
 * Renders a fixed FAQ section with a divider, a heading, a rounded bordered box holding two
 * question-and-answer rows, and a centered footnote. FaqRow lays out the section and calls the
 * private SingleFAQ once per question. PreviewFaqRow wraps FaqRow in the theme box. All text comes
 * from string resources, so nothing is passed in and no state is kept.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray80
import com.gardarel.listings.R

@Composable
fun FaqRow() {
    // The 24dp horizontal padding applies to every child, including the leading divider, so that
    // divider is inset rather than edge to edge.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(R.string.faq),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Clip and border share MaterialTheme.shapes.small, so the children's drawing stays inside
        // the rounded outline the border traces.
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .border(1.dp, MaterialTheme.colors.Gray10, MaterialTheme.shapes.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both questions use the same answer resource.
            SingleFAQ(
                questionText = stringResource(R.string.may_i_live_in_the_space),
                answerText = stringResource(R.string.no)
            )
            // The 16dp inset lines the divider up with the 16dp padding inside each SingleFAQ row.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.Gray10
            )
            SingleFAQ(
                questionText = stringResource(R.string.may_i_work_in_the_space),
                answerText = stringResource(R.string.no)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxWidth gives the text spare width, which TextAlign.Center needs in order to center
        // it.
        Text(
            text = stringResource(R.string.these_are_true_for_every_space_on_neighbor),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body4,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun SingleFAQ(questionText: String, answerText: String) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = questionText,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3
        )
        Text(
            text = answerText,
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.subhead3
        )
    }
}

@Composable
fun PreviewFaqRow(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    // isDarkTheme comes from DarkThemePreviewParamProvider and selects the theme the box applies
    // around FaqRow.
    AppThemePreviewBox(isDarkTheme) {
        FaqRow()
    }
}
