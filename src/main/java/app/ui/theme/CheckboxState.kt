package app.ui.theme

enum class CheckboxState {
    Checked,
    Unchecked,
    Mixed,
}
