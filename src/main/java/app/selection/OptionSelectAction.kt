package app.selection

/**
 * A Model Action to be executed when an option is clicked
 *
 * @param option The option to be clicked
 * **/
class OptionSelectAction(
  private val option: SelectionOption<Any>,
  private val onSelectionChanged: (Boolean) -> Unit
) : () -> Unit {
  override fun invoke() {
    // Reports the option's tag first, then passes false to onSelectionChanged.
    option.onOptionClicked.invoke(option.tagObject)
    onSelectionChanged(false)
  }
}
