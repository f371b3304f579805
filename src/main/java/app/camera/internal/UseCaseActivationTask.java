/*
 * Marks a use case active in a session's registry and then refreshes the camera state, using the
 * tag and configs captured at construction. It logs the activation, fetches or creates the
 * registry entry keyed by the tag, sets it active, and registers the configs.
 */
package app.camera.internal;

import impl.SessionConfig;
import impl.UseCaseConfig;
import impl.UseCaseRegistry;

import java.util.LinkedHashMap;

public final class UseCaseActivationTask implements Runnable {

    public final PagerState session;
    public final String useCaseTag;
    public final UseCaseConfig useCaseConfig;
    public final SessionConfig sessionConfig;

    public UseCaseActivationTask(PagerState cameraSession, String str, UseCaseConfig useCaseConfig, SessionConfig sessionConfig) {
        this.session = cameraSession;
        this.useCaseTag = str;
        this.useCaseConfig = useCaseConfig;
        this.sessionConfig = sessionConfig;
    }

    @Override public final void run() {
        PagerState cameraSession = this.session;
        String str = this.useCaseTag;
        cameraSession.log("Use case " + str + " ACTIVE", null);
        UseCaseRegistry useCaseRegistry = cameraSession.registry;
        LinkedHashMap hashMap = useCaseRegistry.entries;
        UseCaseRegistry.UseCaseEntry useCaseEntry = (UseCaseRegistry.UseCaseEntry) hashMap.get(str);
        UseCaseConfig useCaseConfig = this.useCaseConfig;
        SessionConfig sessionConfig = this.sessionConfig;
        // A tag not yet in the registry gets a new entry built from these configs, added after the
        // existing entries in LinkedHashMap order.
        if (useCaseEntry == null) {
            useCaseEntry = new UseCaseRegistry.UseCaseEntry(useCaseConfig, sessionConfig);
            hashMap.put(str, useCaseEntry);
        }
        useCaseEntry.active = true;
        useCaseRegistry.register(str, useCaseConfig, sessionConfig);
        // Runs last so the state update sees the entry already active and registered.
        cameraSession.updateCameraState();
    }
}
