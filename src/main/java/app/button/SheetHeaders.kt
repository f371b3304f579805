/*
 * Lays out a sheet's title row, with the title filling the spare width and a close button at the
 * end that calls close when tapped. The content lambda supplies the title's text style. The line
 * height of that style also sizes the button and icon, so they match the title's height.
 */
package app.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import app.ui.theme.sheetTitleTextStyle
import app.ui.theme.titleColor
import app.compose3.toDp

@Composable
fun SheetHeader(
  titleText: String,
  content: @Composable () -> TextStyle = { sheetTitleTextStyle },
  close: () -> Unit,
) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    // Because of weight(1f), a long title wraps instead of pushing the close button out of the
    // row.
    Text(
      text = titleText,
      modifier = Modifier.weight(1f),
      color = MaterialTheme.colorScheme.titleColor,
      style = content.invoke(),
    )

    IconButton(
      onClick = close,
      modifier = Modifier.size(content.invoke().lineHeight.toDp()),
    ) {
      Icon(
        painterResource(com.gardarel.js.R.drawable.ic_close_bold),
        contentDescription = stringResource(com.gardarel.js.R.string.close),
        modifier = Modifier.size(content.invoke().lineHeight.toDp()),
        tint = MaterialTheme.colorScheme.titleColor,
      )
    }
  }
}
