/*
 * Stores the target node's fetched focus properties into a shared reference when invoked, so the
 * fetch can run as an observed callback.
 */
package androidx.compose.ui.focus

import kotlin.jvm.internal.Ref

internal class FocusPropertiesFetcher(
    private val focusProperties: Ref.ObjectRef<FocusProperties>,
    private val targetNode: FocusTargetModifierNode
) : () -> Unit {
    override fun invoke() {
        focusProperties.element = targetNode.fetchFocusProperties()
    }
}
