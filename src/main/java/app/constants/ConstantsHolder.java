package app.constants;

import flow.MutableStateFlow;
import flow.StateFlowKt;

public final class ConstantsHolder {

    /**
     * Shared flow whose initial value is null until something sets it.
     */
    public static final MutableStateFlow DEFAULT_VALUE = StateFlowKt.MutableStateFlow(null);

    static {
        StateFlowKt.MutableStateFlow(null);
    }
}
