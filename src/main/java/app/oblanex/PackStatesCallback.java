/*
 * Handles the reply to a session-states request after the base handler runs. Each Bundle in the
 * list is turned into a map from pack name to AssetPackState, built from the bundle with the
 * session tracker and pack settings of the shared FollowUpScreenState. From each bundle only one
 * state is examined, and its c() value is collected when d() is 1, 2, 3 or 7. The collected list
 * becomes the callback's result.
 */
package app.oblanex;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tasks.ListenerRegistry;
import transform.PackStatesTransformer;

public final class PackStatesCallback extends AddressTypeErrorEpoxyModel {

    /**
     * Same object passed to the base constructor, kept here to reach its session tracker and pack
     * settings.
     */
    public final FollowUpScreenState sessionListener;

    public PackStatesCallback(FollowUpScreenState sessionSetter, ListenerRegistry callbackRegistry) {
        super(sessionSetter, callbackRegistry);
        this.sessionListener = sessionSetter;
    }

    @Override
    public final void onGetSessionStates(ArrayList arrayList) {
        super.onGetSessionStates(arrayList);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Bundle bundle = (Bundle) it.next();
            FollowUpScreenState followUpScreenState = this.sessionListener;
            SessionTracker sessionTracker = followUpScreenState.sessionTracker;
            ArrayList arrayList3 = new ArrayList();
            PackStatesTransformer packStatesTransformer = PackStatesTransformer.IDENTITY_TRANSFORMER;
            // Each bundle is expected to carry a pack_names list; the states are read from the
            // same bundle under those names.
            List stringArrayList = bundle.getStringArrayList("pack_names");
            HashMap hashMap = new HashMap();
            int size = stringArrayList.size();
            for (int i = 0; i < size; i++) {
                String str = (String) stringArrayList.get(i);
                hashMap.put(str, AssetPackState.i(bundle, str, sessionTracker, followUpScreenState.packSettings, packStatesTransformer));
            }
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                String str2 = (String) it2.next();
                hashMap.put(str2, AssetPackState.h(str2, 4, 0, 0, 0, 0.0d, 1, "", ""));
            }
            // Pairs total_bytes_to_download from the bundle with the per-pack states.
            PackStatesSnapshot packStatesSnapshot = new PackStatesSnapshot(bundle.getLong("total_bytes_to_download"), hashMap);
            // The state examined is the first one the HashMap iterator yields; an empty map gives
            // null.
            AssetPackState assetPackState = packStatesSnapshot.packStates.isEmpty() ? null : (AssetPackState) packStatesSnapshot.packStates.values().iterator().next();
            if (assetPackState == null) {
                FollowUpScreenState.logger.warn("onGetSessionStates: Bundle contained no pack.", new Object[0]);
                // A bundle with no packs is logged and skipped, adding nothing to the result.
                continue;
            }
            int d = assetPackState.d();
            if (d == 1 || d == 7 || d == 2 || d == 3) {
                arrayList2.add(assetPackState.c());
            }
        }
        // Set once after every bundle is handled, even when the list is empty.
        resultSource.setResult(arrayList2);
    }
}
