/*
 * Shows a confirmation dialog before passing up an inquiry. Tapping outside and the "keep inquiry"
 * button both call onDismiss. The second button calls onPassUpInquiryClicked. Neither path closes
 * the dialog here, so the caller must stop showing it. Title and body come from PassUpComposables.
 */
package app.chat.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.drawButton
import com.gardarel.js.R

@Composable
fun PassUpInquiryDialog(onDismiss: () -> Unit, onPassUpInquiryClicked: () -> Unit) {
		// The buttons are stacked full width, inset 20dp at the sides and bottom.
		AlertDialog(onDismiss, buttons = { Column(
				Modifier
						.padding(horizontal = 20.dp)
						.padding(bottom = 20.dp)
		) {
			drawButton(
					onDismiss,
					stringResource(com.gardarel.js.R.string.keep_inquiry),
                    modifier = Modifier.fillMaxWidth()
			)
			// This 8dp gap separates the keep button from the pass-up button.
			Spacer(Modifier.height(8.dp))
            drawButton(
                    onClick = onPassUpInquiryClicked,
                    text = stringResource(R.string.continue_and_pass_up_inquiry),
                    modifier = Modifier.fillMaxWidth()
            )
		} }, title = PassUpComposables.passUpConfirmContent, text = PassUpComposables.answeringQuestionsContent)
}
