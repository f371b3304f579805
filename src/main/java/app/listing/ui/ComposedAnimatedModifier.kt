/*
 * Builds the modifier for a reservation row by layering two ComposeSpacing.conditional calls, one
 * for rows where only onClicked is set and one for rows where onLongPress is set, then passing the
 * result and a float through s2.a_2.a and androidx.compose.animation.c_2.a. The float is 1.0f for
 * enabled rows and comes from v1.x1_2.b for disabled ones. Each e call on a composer is matched by
 * a later G call on that same composer, so any new step must keep these calls paired.
 */
package app.listing.ui

import androidx.compose.ui.Modifier
import app.compose3.ComposeSpacing
import c2.l_2

internal class ComposedAnimatedModifier(
    private val state: ReservationListRow.ReservationRow
) : (Modifier, l_2, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: l_2, changed: Int): Modifier {
        composer.e(2124553495)
        // The callbacks are read once, so the flags and the lambdas see the same values. If
        // onLongPress is null and onClicked is set, only the inner branch applies. If onLongPress
        // is set, the outer branch applies. If both are null, both flags are false.
        val onLongPress = state.onLongPress
        val localController = composer.g(l3.e2_2.i_3) as b3.a_2
        val onClicked = state.onClicked
        val result = androidx.compose.animation.c_2.a(
            s2.a_2.a(
                ComposeSpacing.conditional(
                    modifier = ComposeSpacing.conditional(
                        modifier = modifier,
                        shouldApply = onLongPress == null && onClicked != null
                    ) { nextModifier: Modifier, nextComposer: l_2, _: Int ->
                        nextComposer.e(654411579)
                        // The click handler is remembered and only rebuilt when it changes.
                        nextComposer.e(-2045170752)
                        val handlerChanged = nextComposer.I(onClicked)
                        var onClick: Any? = nextComposer.h()
                        if (handlerChanged || onClick === l_2.a_2.a) {
                            val newOnClick: () -> Unit = {
                                onClicked?.invoke()
                            }
                            onClick = newOnClick
                            nextComposer.C(onClick)
                        }
                        nextComposer.G()
                        val clickableModifier = androidx.compose.foundation.f_2.c(
                            nextModifier,
                            false,
                            null,
                            onClick as () -> Unit,
                            7
                        )
                        nextComposer.G()
                        clickableModifier
                    },
                    shouldApply = onLongPress != null
                ) { currentModifier: Modifier, currentComposer: l_2, _: Int ->
                    currentComposer.e(-894239774)
                    // Runs localController.a(0) before onLongPress. This lambda is built anew on
                    // each invocation and is not stored.
                    val longPress: () -> Unit = {
                        localController.a(0)
                        onLongPress?.invoke()
                    }
                    // The click handler is remembered and only rebuilt when it changes.
                    currentComposer.e(-2045170583)
                    // In this branch onClicked may be null, and then the stored handler does
                    // nothing when run.
                    val handlerChanged = currentComposer.I(onClicked)
                    var onClick: Any? = currentComposer.h()
                    if (handlerChanged || onClick === l_2.a_2.a) {
                        val newOnClick: () -> Unit = {
                            onClicked?.invoke()
                        }
                        onClick = newOnClick
                        currentComposer.C(onClick)
                    }
                    currentComposer.G()
                    val pressModifier = androidx.compose.foundation.f_2.d(
                        currentModifier,
                        longPress,
                        onClick as () -> Unit
                    )
                    currentComposer.G()
                    pressModifier
                },
                if (state.isDisabled) v1.x1_2.b(composer, 0) else 1.0f
            )
        )
        composer.G()
        return result
    }
}
