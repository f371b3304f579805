/*
 * Unbindable whose dispose calls remove() on the held callback handle.
 */
package launcher;

import runtime.Unbindable;

public final class ObserverRemover implements Unbindable {

    public final CallbackRegistration.RemovableCallback handle;

    public ObserverRemover(CallbackRegistration.RemovableCallback handle) {
        this.handle = handle;
    }

    @Override
    public void dispose() {
       this.handle.remove();
    }
}
