/*
 * State provider that gathers saved state from a StateHolder into one Bundle. It first has every
 * entry's saver write a fresh Bundle into the holder's restored map, then copies each map entry
 * into the result under its key.
 */
package state;

import android.os.Bundle;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import registry.StateRegistry;

public final class BundleSaver implements StateRegistry.StateProvider {

    public final StateHolder holder;

    public BundleSaver(StateHolder stateHolder) {
        super();
        holder = stateHolder;
    }

    @Override
    public final Bundle saveState() {
        StateHolder stateHolder = holder;
        Bundle bundle = new Bundle();
        LinkedHashMap restored = stateHolder.restored;

        // Without a restored map, no saver runs and an empty Bundle is returned.
        if (restored != null) {
            for (StateEntry stateEntry : (Collection<StateEntry>) stateHolder.entries.values()) {
                Map target = stateHolder.restored;
                if (target == null) {
                    continue;
                }
                Bundle entryBundle = new Bundle();
                stateEntry.saver.save(entryBundle);
                // put replaces a restored Bundle under the same key, so fresh state wins, while
                // keys with no entry keep their restored Bundle.
                target.put(stateEntry.key, entryBundle);
            }

            for (Map.Entry entry : (Set<Map.Entry>) restored.entrySet()) {
                // Keys must be Strings and values Bundles, or the casts throw ClassCastException.
                bundle.putBundle((String) entry.getKey(), (Bundle) entry.getValue());
            }
        }

        return bundle;
    }

}
