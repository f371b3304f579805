/*
 * Single-method callback that receives a ProtectionViewModel from whoever holds the listener.
 */
package ci;

import jg.ProtectionViewModel;

public interface ResultListener {
    void onResult(ProtectionViewModel model);
}
