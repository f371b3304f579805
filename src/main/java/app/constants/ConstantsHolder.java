/*
 * Holds a shared MutableStateFlow that starts at null; the static block's second flow is
 * discarded.
 */
package app.constants;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConstantsHolder {

    public static final MutableStateFlow DEFAULT_VALUE = StateFlowKt.MutableStateFlow(null);

    static {
        StateFlowKt.MutableStateFlow(null);
    }
}
