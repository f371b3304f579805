/*
 * Renders an alert message as a padded row with an optional tinted icon and an optional image,
 * each sized to the body text's line height. It also adapts a RentalEventHandler into a LiveData
 * Observer whose equality follows the wrapped handler.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.gardarel.rentals.rentalDetails.AlerterEvent.AlerterMessage
import kotlin.jvm.internal.FunctionAdapter
import app.ui.theme.Typography
import theme.iconDefault
import theme.text
import app.compose3.HorizontalSpacer
import app.compose3.spToDp

@Composable
fun RentalEventContent(event: AlerterMessage) {
  // Set from the text layout: the row is centred vertically only while the message fits on one line
  val (isSingleLine, setIsSingleLine) = remember { mutableStateOf(false) }
  // Starts false, so the first frame aligns to Top; a message laid out on one line then flips the
  // state and recomposes centred.
  val textAlign: Alignment.Vertical = if (isSingleLine) {
    Alignment.CenterVertically
  } else {
    Alignment.Top
  }

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    verticalAlignment = textAlign
  ) {
    event.icon?.let { icon ->
      val imageColor = event.iconColorRes?.let { colorResource(it) } ?: MaterialTheme.colors.iconDefault

      Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(spToDp(Typography.bodyLarge.lineHeight)),
        tint = imageColor
      )

      HorizontalSpacer(12.dp)
    }

    // Independent of the icon: when both are set, both are drawn, each followed by its own 12dp
    // spacer.
    event.imageRes?.let { imageRes ->
      Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = Modifier.size(spToDp(Typography.bodyLarge.lineHeight)),
      )

      HorizontalSpacer(12.dp)
    }

    Text(
      text = event.message,
      color = MaterialTheme.colors.text,
      onTextLayout = { setIsSingleLine(it.lineCount == 1) },
      style = Typography.bodyLarge,
    )
  }
}

/**
 * Exposes the handler as its function delegate, which equals and hashCode both rely on.
 */
class FunctionObserverAdapter(val function: RentalEventHandler) : Observer<AlerterEvent>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Any Observer that is also a FunctionAdapter matches when its delegate equals this handler,
   * consistent with hashCode below.
   */
  override fun equals(other: Any?) =
    other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

  override fun onChanged(value: AlerterEvent) = function.invoke(value)

  override fun hashCode() = function.hashCode()
}
