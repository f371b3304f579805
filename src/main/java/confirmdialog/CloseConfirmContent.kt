/*
 * Draws the confirmation shown before closing with unsaved changes: a header, a warning text and
 * one full-width button, all inside a column padded by 24dp. The caller supplies two callbacks.
 * The header's close action only calls dismiss. The button calls onConfirmClicked and then
 * dismiss, so the caller's action runs before the sheet closes.
 */
package confirmdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.SheetHeader
import app.button.drawButton
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.buttonColor
import app.ui.theme.buttonTextColor
import app.ui.theme.textColor
import com.gardarel.js.R

@Composable
fun render (
    onConfirmClicked:()->Unit,
    dismiss :()->Unit
){

               Column(
                   modifier = Modifier.padding(24.dp),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start,
               ) {
                        // Closing from the header skips onConfirmClicked, so it leaves without
                        // confirming.
                        SheetHeader(
                            titleText = stringResource(R.string.attention),
                            close = { dismiss() }
                        )
                        VerticalSpacer(8.dp)
                        Text(
                            text = stringResource(R.string.you_made_changes_are_you_sure_you_want_to_close_without_saving),
                            color = AppColorPalette.textColor(MaterialTheme.colors),
                            style = Typography.bodyLarge
                        )
                        VerticalSpacer(16.dp)
                        // The order matters: onConfirmClicked runs first, then dismiss. If
                        // onConfirmClicked throws, dismiss is never reached.
                        drawButton(
                            onClick = {onConfirmClicked.invoke();dismiss.invoke()},
                            text = stringResource(R.string.close_without_saving),
                            modifier = Modifier.fillMaxWidth(),
                            contentColor = AppColorPalette.buttonColor(MaterialTheme.colors),
                            disabledColor =  AppColorPalette.buttonTextColor(MaterialTheme.colors),
                        )
                    }



}
