package app.selection

/** Click callback that forwards to [onClick] */
class ClickHandler(private val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    // Each call forwards once, with no debouncing or stored state.
    onClick.invoke()
  }
}
