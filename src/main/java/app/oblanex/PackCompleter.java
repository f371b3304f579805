/*
 * TabTask that completes a pack in a ReservationTab. It finds the newest record for the pack name,
 * deletes the pack file for the given session and slice if it exists, then sets that record's
 * status to 4. The steps run in that order whether or not the record was found.
 */
package app.oblanex;

import java.util.Arrays;
import java.util.Map;

public final class PackCompleter implements TabTask {

    public final ReservationTab reservationTab;

    public final String packName;

    public final int sessionId;

    public final long sliceId;

    public PackCompleter(ReservationTab reservationTab, String str, int i, long j) {
        this.reservationTab = reservationTab;
        this.packName = str;
        this.sessionId = i;
        this.sliceId = j;
    }

    @Override
    public final Object call() {
        ReservationTab reservationTab = this.reservationTab;
        String str = this.packName;
        int i = this.sessionId;
        long j = this.sliceId;
        // Runs LatestPackIndexer through the tab for just this name, so the record with the
        // highest sequence is used.
        PackRecord packRecord = (PackRecord) ((Map) reservationTab.runTask(new LatestPackIndexer(reservationTab, Arrays.asList(new String[]{str})))).get(str);
        boolean canComplete = true;
        // A missing record or status 4, 5 or 6 only triggers the warning below; deletion and the
        // status update still run.
        if (packRecord == null || packRecord.info.status == 5 || packRecord.info.status == 6 || packRecord.info.status == 4) {
            canComplete = false;
        }
        if (!canComplete) {
            ReservationTab.logger.warn(String.format("Could not find pack %s while trying to complete it", new Object[]{str}), new Object[0]);
        }
        FileStore fileStore = reservationTab.fileStore;
        // The file is looked up by pack name, session id and slice id.
        if (fileStore.packFile(str, i, j).exists()) {
            FileStore.deleteFile(fileStore.packFile(str, i, j));
        }
        if (packRecord != null) {
            // Any found record ends with status 4, including one that was 5 or 6.
            packRecord.info.status = 4;
        }
        return null;
    }
}
