package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.modifier.EmptyMap
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverNode
import androidx.compose.ui.node.isKind
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.or
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.visitAncestors
import kotlin.jvm.internal.Ref

/**
 * Modifier node that holds the focus state of a focus target.
 */
internal class FocusTargetModifierNode :
    Modifier.Node(), ObserverNode, ModifierLocalNode {
    var focusState: FocusStateImpl = Inactive

    /**
     * A focused or captured node asks the owner to clear focus; other states only schedule
     * ancestor focus event nodes, and ActiveParent also resets itself to Inactive.
     */
    override fun onDetach() {
        when (focusState) {
            Active, Captured -> requireOwner().focusOwner.clearFocus(true)
            ActiveParent -> {
                invalidateFocusNodes()
                focusState = Inactive
            }
            Inactive -> invalidateFocusNodes()
        }
    }

    /**
     * Compares the state before and after the refresh so focus event nodes are refreshed only when
     * the refresh actually changed it.
     */
    override fun onObservedReadsChanged() {
        // Keep track of the initial focus State.
        val initialFocusState = focusState
        refreshFocusProperties()

        // If refreshing the focus properties changed the focus state, the focus event nodes
        //  need to be refreshed.
        if (initialFocusState != focusState) refreshFocusEventNodes()
    }

    /**
     * Collects the focus properties set by the ancestor focus properties modifiers, up to the
     * nearest focus target.
     */
    fun fetchFocusProperties(): FocusPropertiesImpl {
        var focusProperties = FocusPropertiesImpl()
        // visitAncestors walks the attached node tree, so calling this on a detached node fails
        // here.
        check(node.isAttached) { "Check failed." }
        // Stops at the nearest focus target, so properties set for an outer target are never
        // merged into this one.
        visitAncestors(Nodes.FocusProperties or Nodes.FocusTarget) {
            // Stop at the nearest focus target ancestor.
            if (it.isKind(Nodes.FocusTarget)) return focusProperties
            // The visit mask lets through only focus property and focus target nodes, and targets
            // have already returned.
            check(it is FocusPropertiesModifierNode)
            it.modifyFocusProperties(focusProperties)
        }
        return focusProperties
    }

    /**
     * Clears focus when the refreshed focus properties no longer allow this node to be focused.
     */
    fun refreshFocusProperties() {

        // Do not refresh focus properties if the node doesn't have focus.
        if (focusState == Active || focusState == Captured) {
            // Read the focus properties from the model to account for any changes.
            val focusProperties = Ref.ObjectRef<FocusProperties>()
            // Reading inside observeReads records the state read while fetching, so a later change
            // triggers onObservedReadsChanged.
            observeReads(FocusPropertiesFetcher(focusProperties, this))
            // The element stays null only if the fetcher did not run.
            val fetchedFocusProperties = focusProperties.element
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property focusProperties has not been initialized"
                )
            if (!fetchedFocusProperties.canFocus) {
                // Clear focus - since canFocus is false
                requireOwner().focusOwner.clearFocus(true)
            }
        }
    }

    /**
     * Schedules ancestor focus event nodes for invalidation by the owner; the node must be
     * attached.
     */
    fun invalidateFocusNodes() {
        check(node.isAttached) { "Check failed." }
        visitAncestors(Nodes.FocusEvent or Nodes.FocusTarget) {
            when {
                it.isKind(Nodes.FocusTarget) -> return@visitAncestors

                // Schedule the focus event nodes of the ancestors for invalidation.
                else -> {
                    check(it is FocusEventModifierNode)
                    requireOwner().focusOwner.scheduleInvalidation(it)
                }
            }
        }
    }

    /**
     * Provides no values, so lookups through current always come from ancestors.
     */
    override val providedValues: ModifierLocalMap
        get() = EmptyMap

    override val <T> ModifierLocal<T>.current: T
        get() {
            val key = this
            // Throws IllegalArgumentException when detached.
            require(node.isAttached)

            // The nearest ancestor that provides the key wins.
            visitAncestors(Nodes.Locals) {
                if (it is ModifierLocalNode && it.providedValues.contains(key)) {
                    @Suppress("UNCHECKED_CAST")
                    return it.providedValues[key] as T
                }
            }

            // No ancestor provides a value for this key.
            return key.defaultFactory()
        }

    /**
     * Modifier element that creates a [FocusTargetModifierNode].
     */
    internal object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode {
            return FocusTargetModifierNode()
        }

        /**
         * The element holds no state, so the existing node and its focus state are kept.
         */
        override fun update(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }

        /**
         * A fixed hash matches identity equality for this single instance.
         */
        override fun hashCode(): Int {
            return 1739042953
        }

        override fun equals(other: Any?): Boolean {
            return other === this
        }
    }
}
