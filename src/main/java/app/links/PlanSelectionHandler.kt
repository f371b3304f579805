/*
 * For a tapped offset, calls onSelected once if any "protection policy" annotation is found there,
 * and does nothing otherwise.
 */
package app.links

import app.text.TaggedText

private class PlanSelectionHandler(
  private val policies: TaggedText,
  private val onSelected: () -> Unit,
) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    policies
      .findAnnotations(offset, offset, "protection policy")
      .firstOrNull()
      ?.let { onSelected() }
  }
}
