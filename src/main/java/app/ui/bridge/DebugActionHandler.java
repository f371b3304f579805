/*
 * Callback interface receiving each DebugAction passed to its handle method.
 */
package app.ui.bridge;

import com.gardarel.android.ui.debug.DebugAction;

public interface DebugActionHandler {
    void handle(DebugAction debugAction);
}
