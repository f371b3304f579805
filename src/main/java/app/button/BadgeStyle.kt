package app.button

/**
 * Each subtype selects one branch in BadgeContent, and None renders nothing at all.
 */
sealed class BadgeStyle {
  /**
   * BadgeContent would not show any badge in composable function scope.
   */
  data object None : BadgeStyle()
  /**
   * BadgeContent would show a dot badge in composable function scope.
   */
  data object DotBadge : BadgeStyle()

  /**
   * BadgeContent would show a badge with text content in composable function scope.
   */
  data class TextBadge(val text: String) : BadgeStyle()
}
