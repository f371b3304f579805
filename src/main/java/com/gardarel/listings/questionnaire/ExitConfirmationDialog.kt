/*
 * Shows an exit confirmation dialog on a transparent window, with Compose content placed inside an
 * inflated binding layout. The constructor's exit data drives two parts of the content: its step
 * text appears in the message between two resource strings, and its exit action runs when the
 * save-and-exit link is clicked. The primary button only dismisses the dialog. onCreateDialog runs
 * before onCreateView, so when there is no data the dialog is already being dismissed and the
 * Compose content draws nothing.
 */
package com.gardarel.listings.questionnaire

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.gardarel.appresources.AppTheme
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.getBlack
import com.gardarel.appresources.getBlue70
import com.gardarel.appresources.getGray70
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ExitConfirmationDialogBinding

/**
 * Receives the presenter's exit data through the constructor; its step text and exit action drive
 * the dialog body and the exit link. Rebuilt by the system, it has no data and closes.
 */
class ExitConfirmationDialog(
    private val exitConfirmationData: ListingQuestionnairePresenter.ExitConfirmationData? = null
) : DialogFragment() {

    /**
     * Supplies the style resource that the base DialogFragment uses when it builds the dialog in
     * onCreateDialog.
     */
    override fun getTheme() = R.style.MaterialAlertDialog_rounded

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the dialog has no data (its action is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (exitConfirmationData == null) dismiss()
        // The base dialog is returned in both cases, because onCreateDialog must not return null
        // even while a dismiss is pending.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's default background so that only the composed content is drawn inside
        // the themed window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ExitConfirmationDialogBinding.inflate(inflater).apply {
            composeView.setContent {
                // Without data nothing is composed, which leaves an empty view while the dismiss
                // requested in onCreateDialog finishes.
                val data = exitConfirmationData ?: return@setContent
                AppTheme {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            stringResource(id = R.string.are_you_sure),
                            color = MaterialTheme.colors.getBlack(),
                            style = NeighborTypography.subhead2
                        )
                        Text(
                            buildAnnotatedString {
                                // The outer paragraph style wraps the whole sentence, so the three
                                // appended pieces lay out as a single gray body paragraph.
                                withStyle(NeighborTypography.body2.copy(color = MaterialTheme.colors.getGray70()).toParagraphStyle()) {
                                    withStyle(NeighborTypography.body2.copy(color = MaterialTheme.colors.getGray70()).toSpanStyle()) {
                                        append(stringResource(id = R.string.youre_only))
                                        // A nested span overrides only the colour: the step text
                                        // appears in black between the two gray resource strings.
                                        withStyle(NeighborTypography.body2.copy(color = MaterialTheme.colors.getBlack()).toSpanStyle()) {
                                            append(data.steps)
                                        }
                                        append(stringResource(id = R.string.away_from_making_money))
                                    }
                                }
                        })
                        Spacer(modifier = Modifier.height(16.dp))
                        // This button only dismisses the dialog and never calls the exit action.
                        NeighborPrimaryButton(
                            text = stringResource(id = R.string.finish_and_make_money),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = ::dismiss
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The save-and-exit link runs the exit action, and this handler does not
                        // dismiss the dialog itself.
                        Text(
                            stringResource(id = R.string.save_and_exit_for_now),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(MaterialTheme.shapes.small)
                                .clickable(onClick = { data.onExitConfimedAction() })
                                .padding(12.dp),
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colors.getBlue70(),
                            style = NeighborTypography.body2
                        )
                    }
                }
            }
        }.root
    }
}
