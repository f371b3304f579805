/*
 * Holds a title and, when invoked inside a composition, shows it with InfoText.
 */
package app.vehicle

import androidx.compose.runtime.Composable
import com.gardarel.listings.questionnaire.preview.InfoText

internal class PreviewContentLambda(
    private val title: String
) {
  @Composable
  public operator fun invoke(): Unit = InfoText(title)
}
