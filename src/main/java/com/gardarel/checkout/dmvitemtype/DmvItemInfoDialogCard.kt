/*
 * Renders a full-width info card whose body has one paragraph per selection option in the screen
 * state, each giving that option's bold description title followed by its description text. The
 * card sits between a header row with a close icon and a full-width call button. The class is
 * itself a composable lambda, so it can be passed anywhere content is expected. Whether the dialog
 * is shown is owned by the caller through setShowInfoDialog, and both buttons pass false to it.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborSecondaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.gray20
import com.gardarel.appresources.gray80
import com.gardarel.checkout.R

internal class DmvItemInfoDialogCard(
    private val state: CODmvItemTypePresenter.ScreenState,
    private val setShowInfoDialog: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f gives the title all width left after the icon button, so a long title
                // wraps instead of pushing the close icon off the row.
                Text(
                    text = stringResource(id = R.string.info_about_dmv_registered_items),
                    modifier = Modifier.weight(1.0f),
                    color = MaterialTheme.colors.black,
                    style = NeighborTypography.subhead2
                )
                // Keyed on setShowInfoDialog, so the same dismiss object is reused across
                // recompositions and only rebuilt if a different setter arrives.
                IconButton(onClick = remember(setShowInfoDialog) { DmvItemInfoDialogDismiss(setShowInfoDialog) }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = MaterialTheme.colors.gray20
            )
            // Options render in list order; with an empty selectionOptions the card shows only the
            // header, divider and call button.
            state.selectionOptions.map { it.option }.forEach { dmvType ->
                val summaryStyle = NeighborTypography.body2.copy(color = MaterialTheme.colors.gray80)
                Text(
                    text = buildAnnotatedString {
                        // Spans nest so that the subhead2 attributes apply on top of the gray
                        // body2 span only for the title, while the appended description keeps
                        // body2 gray80; the leading space separates the two.
                        withStyle(summaryStyle.toParagraphStyle()) {
                            withStyle(summaryStyle.toSpanStyle()) {
                                withStyle(NeighborTypography.subhead2.toSpanStyle()) {
                                    append(dmvType.descriptionTitle)
                                }
                                append(" " + dmvType.descriptionText)
                            }
                        }
                    }
                )
                // The spacer follows every entry, including the last, so the button always sits
                // 12dp below the final description.
                Spacer(modifier = Modifier.height(12.dp))
            }
            // The dialog is hidden before the call action runs, so the action fires with the
            // dialog already requested closed.
            NeighborSecondaryButton(
                onClick = {
                    setShowInfoDialog(false)
                    state.onGiveUsACallClickAction()
                },
                text = stringResource(id = R.string.give_us_a_call),
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = painterResource(id = R.drawable.ic_phone)
            )
        }
    }
}
