/*
 * Holds a custom answer's hint, current text and text-change callback.
 */
package app.selection

data class CustomTypedAnswer(
  val typeCustomAnswerHint: String?,
  val currentAnswer: String,
  val onTypeCustomAnswerTextUpdated: (String) -> Unit
)
