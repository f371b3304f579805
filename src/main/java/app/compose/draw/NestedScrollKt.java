/*
 * Attaches pull-to-refresh handling to a value. Drag and fling callbacks are built around one
 * PullRefreshState and joined in a PullRefreshConnection, and the result is wrapped together with
 * the input as inspectable values carrying no inspector info.
 */
package app.compose.draw;

import platform.InspectableValues;
import platform.InspectorInfo;

public final class NestedScrollKt {
    public static androidx.compose.ui.e_2 nestedScroll(androidx.compose.ui.e_2 nestedScroll, PullRefreshState state) {
        InspectorInfo inspectorInfo = InspectableValues.NO_INFO;
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.b;
        DragCallback dragCallback = new DragCallback(state);
        FlingCallback flingCallback = new FlingCallback(state);
        // Both callbacks receive the same state instance.
        PullRefreshConnection pullRefreshConnection = new PullRefreshConnection(dragCallback, flingCallback, true);
        return InspectableValues.inspectable(nestedScroll, inspectorInfo,
                InspectableValues.inspectable(companion, inspectorInfo,
                        androidx.compose.ui.input.nestedscroll.a_2.a(companion, pullRefreshConnection,
                                null
                        )
                )
        );
    }
}
