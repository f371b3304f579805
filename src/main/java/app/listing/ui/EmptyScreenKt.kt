/*
 * Composes the empty-state screen from one EmptyScreenState: a root box whose modifier carries the
 * pullRefreshState built from isWaitingForResponse and onRetry, a scrolling column with the
 * actionable text and animation, a bottom column with the action button, and a final y1.f_2.a call
 * given the same waiting flag and state. Each of the three layouts repeats one sequence on
 * restartComposer: get a measure policy, read the P key hash and P() locals, check the applier
 * type, call v with nodeFactory or B, set policy, locals and key hash through c4_2.a and f1.b_2.a,
 * then emit the content with f1.b_2.b. A non-null scope from f0.t2_2.i is given a lambda that
 * calls EmptyScreen again.
 */
package app.listing.ui

import c2.c4_2
import common.VerticalSpace
import components.ActionButton
import theme.body16BoldStyle
import theme.primaryTextColor

/**
 * changed is only used when the function re-runs, where bit 0 is set before c2.j2_2.a converts it.
 */
fun EmptyScreen(emptyScreenState: ReservationScreenState.EmptyScreenState, composer: c2.l_2, changed: Int) {
    // Every later call goes through the composer returned by q for this key, not the composer
    // passed in.
    val restartComposer = composer.q(133134179)
    val pullRefreshState = y1.q_2.a(emptyScreenState.isWaitingForResponse, emptyScreenState.onRetry, restartComposer)
    val baseModifier = androidx.compose.ui.e_2.a_2.b
    // The pull state is applied to the base modifier first and g_2.e wraps the result, then c_2.c
    // adds the b() value of the local colours as the box's colour.
    val fillModifier = androidx.compose.foundation.layout.g_2.e(y1.k_2.a(baseModifier, pullRefreshState))
    val localColors = v1.r1_2.a_6
    val boxModifier = androidx.compose.foundation.c_2.c(fillModifier, (restartComposer.g(localColors) as v1.q1_2).b())

    // Root box that hosts the pull-to-refresh state
    restartComposer.e(733328855)
    val topStart = p2.b_2.a_2.a
    val boxMeasurePolicy = l1.k_2.c(topStart, false, restartComposer)
    restartComposer.e(-1323940314)
    // Each layout reads P and P() again just before its node starts, because every node needs its
    // own key hash and locals.
    val boxKeyHash = restartComposer.P
    val boxLocals = restartComposer.P()
    val nodeFactory = k3.e_2.a_2.b_5
    val boxContent = i3.u_2.a(boxModifier)
    val applier = restartComposer.a
    // The same applier check appears before the column and the bottom column as well, so a change
    // to one layout's sequence should be made to all three.
    if (applier !is c2.e_2) {
        c2.i_2.b()
    }
    restartComposer.s()
    if (restartComposer.O) {
        restartComposer.v(nodeFactory)
    } else {
        restartComposer.B()
    }
    val setMeasurePolicy = k3.e_2.a_2.f_4
    c4_2.a(restartComposer, boxMeasurePolicy, setMeasurePolicy)
    val setCompositionLocals = k3.e_2.a_2.e_4
    c4_2.a(restartComposer, boxLocals, setCompositionLocals)
    val setCompositeKeyHash = k3.e_2.a_2.i
    // The key hash is written only when O is true or h() returns a different value, so an
    // unchanged pass skips the write.
    if (restartComposer.O || restartComposer.h() != boxKeyHash) {
        f1.b_2.a(boxKeyHash, restartComposer, boxKeyHash, setCompositeKeyHash)
    }
    f1.b_2.b(restartComposer, boxContent, restartComposer, 0, 2058660585)
    val boxScope = androidx.compose.foundation.layout.c_2.a

    // Scrollable column with the message and the illustration
    val scrollModifier = h1.b2_2.c(
        androidx.compose.foundation.layout.g_2.e(boxScope.c(baseModifier, topStart)),
        h1.b2_2.b(restartComposer)
    )
    // The same 16 goes to f_2.f and f_2.h for the scrolling column and to f_2.f for the bottom
    // column, so changing it moves both.
    val padding = 16f
    val columnModifier = androidx.compose.foundation.layout.f_2.h(
        androidx.compose.foundation.layout.f_2.f(scrollModifier, padding), padding, 0.0f, 2
    )
    // The column's arrangement and alignment are kept in variables because the bottom column
    // reuses both.
    restartComposer.e(-483455358)
    val verticalArrangement = l1.d_2.c
    val horizontalAlignment = p2.b_2.a_2.m
    val columnMeasurePolicy = l1.r_2.a(verticalArrangement, horizontalAlignment, restartComposer)
    restartComposer.e(-1323940314)
    val columnKeyHash = restartComposer.P
    val columnLocals = restartComposer.P()
    val columnContent = i3.u_2.a(columnModifier)
    if (applier !is c2.e_2) {
        c2.i_2.b()
    }
    restartComposer.s()
    if (restartComposer.O) {
        restartComposer.v(nodeFactory)
    } else {
        restartComposer.B()
    }
    c4_2.a(restartComposer, columnMeasurePolicy, setMeasurePolicy)
    c4_2.a(restartComposer, columnLocals, setCompositionLocals)
    if (restartComposer.O || restartComposer.h() != columnKeyHash) {
        f1.b_2.a(columnKeyHash, restartComposer, columnKeyHash, setCompositeKeyHash)
    }
    f1.b_2.b(restartComposer, columnContent, restartComposer, 0, 2058660585)
    val columnScope = l1.u_2.a
    val message = emptyScreenState.actionableText
    val messageStyle = body16BoldStyle
    // The text colour comes from primaryTextColor applied to the local colours, and the style is
    // body16BoldStyle.
    v1.fb_2.b(message, null, primaryTextColor(restartComposer.g(localColors) as v1.q1_2), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, messageStyle, restartComposer, 0, 0, 65530)
    // Equal l1.s_2.a spacers sit before and after the animation, which is sized by g_2.q with 120
    // and aligned with p2.b_2.a_2.n in the column scope.
    l1.h2_2.a(l1.s_2.a(baseModifier), restartComposer)
    h1.u0_2.a(p3.d_2.a(emptyScreenState.animation, restartComposer), null,
            columnScope.a(androidx.compose.foundation.layout.g_2.q(baseModifier, 120f), p2.b_2.a_2.n), null,
            null, 0.0f, null, restartComposer, 56, 120)
    l1.h2_2.a(l1.s_2.a(baseModifier), restartComposer)
    // VerticalSpace receives 200 in the column scope after the second spacer.
    VerticalSpace(columnScope, 200, null, restartComposer, 54, 2)
    // The bottom column is started only after this call and gets its alignment from boxScope, so
    // the button is placed by the box, not by the scrolling column.
    f1.d_2.a(restartComposer, false, true, false, false)

    // Bottom column holding the action button
    val bottomModifier = androidx.compose.foundation.layout.f_2.f(
        androidx.compose.foundation.layout.f_2.j(
            boxScope.c(androidx.compose.foundation.layout.g_2.g(baseModifier), p2.b_2.a_2.h),
            0.0f, 0.0f, 0.0f, 144f, 7
        ),
        padding
    )
    // n00.d1_2.a receives the same two keys that are passed to e() for the scrolling column, plus
    // the same arrangement and alignment, and returns the measure policy.
    val bottomMeasurePolicy = n00.d1_2.a(restartComposer, -483455358, verticalArrangement, horizontalAlignment, restartComposer, -1323940314)
    val bottomKeyHash = restartComposer.P
    val bottomLocals = restartComposer.P()
    val bottomContent = i3.u_2.a(bottomModifier)
    if (applier !is c2.e_2) {
        c2.i_2.b()
    }
    restartComposer.s()
    if (restartComposer.O) {
        restartComposer.v(nodeFactory)
    } else {
        restartComposer.B()
    }
    c4_2.a(restartComposer, bottomMeasurePolicy, setMeasurePolicy)
    c4_2.a(restartComposer, bottomLocals, setCompositionLocals)
    if (restartComposer.O || restartComposer.h() != bottomKeyHash) {
        f1.b_2.a(bottomKeyHash, restartComposer, bottomKeyHash, setCompositeKeyHash)
    }
    f1.b_2.b(restartComposer, bottomContent, restartComposer, 0, 2058660585)
    ActionButton(emptyScreenState.actionButton, androidx.compose.foundation.layout.g_2.g(baseModifier), null, null, null, 0L, 0L, null,
            restartComposer, 48, 252)
    // Runs before y1.f_2.a, so that call is made at box level with boxScope alignment.
    f1.d_2.a(restartComposer, false, true, false, false)

    // Composed after both columns, with the same waiting flag and pull state that the box modifier
    // received.
    y1.f_2.a(emptyScreenState.isWaitingForResponse, pullRefreshState, boxScope.c(baseModifier, p2.b_2.a_2.b), 0L, 0L, false,
            restartComposer, 64, 56)

    // Re-run this function when the scope is recomposed
    val recomposeScope = f0.t2_2.i(restartComposer, false, true, false, false)
    if (recomposeScope != null) {
        // The stored lambda re-enters with the same state and changed or 1, e.g. changed 0 becomes
        // 1 before c2.j2_2.a converts it.
        recomposeScope.d = { nextComposer: Any?, _: Any? ->
            EmptyScreen(emptyScreenState, nextComposer as c2.l_2, c2.j2_2.a(changed or 1))
        }
    }
}
