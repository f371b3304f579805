/*
 * Holds a selection question's optional texts and its list of options.
 */
package app.selection

data class SelectionQuestion<T>(
  val title: String? = null,
  val desc: String? = null,
  val dropDownHint: String? = null,
  val errorMessage: String? = null,
  val optionItems: List<SelectionOption<T>>,
)
