/*
 * Declares the operations the extraction code calls on the asset pack service: session state and
 * chunk files come back as PendingResult values, while cancel, remove, notify, request and flush
 * return nothing.
 */
package app.oblanex;

import java.util.HashMap;
import java.util.List;

import tasks.PendingResult;

public interface AssetPackService {

    void cancelDownload(int sessionId, String packName);

    PendingResult getSessionInfo(HashMap sessionStatesMap);

    PendingResult getChunkFile(int sessionId, int chunkNumber, String packName, String sliceId);

    void removeSession(int sessionId);

    void notifyChunkExtracted(int sessionId, int chunkNumber, String sliceId, String fpId);

    void requestDownloads(List packNames);

    void flushUpdates();
}
