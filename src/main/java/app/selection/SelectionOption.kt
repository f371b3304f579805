package app.selection

/**
 * A data class representing an option in a selection
 *
 * @param tagObject An object that will be associated to this option so that can be uniquely identified
 * @param name The name of the option that will be used to display to the user
 * @param isSelected Determines if the option should be in a selected state
 * @param desc Optional description for the option
 * @param icon Optional icon for the option
 * @param errorMessage Optional error message
 * @param customTypedAnswer Model class for handling user defined custom answer
 */
data class SelectionOption<T>(
  val tagObject: T,
  val name: String,
  val desc: String? = null,
  val icon: SelectionIcon? = null,
  val errorMessage: String? = null,
  val isSelected: Boolean,
  val customTypedAnswer: CustomTypedAnswer? = null,
  val onOptionClicked: (T) -> Unit,
)
