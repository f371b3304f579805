/*
 * TabTask that, given a ReservationTab and a list of pack names, scans all pack records in the tab
 * and returns a HashMap from each requested name to its record with the highest sequence. Names
 * that have no record are absent from the map.
 */
package app.oblanex;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class LatestPackIndexer implements TabTask {

    public final ReservationTab tab;

    public final List packNames;

    public LatestPackIndexer(ReservationTab reservationTab, List list) {
        this.tab = reservationTab;
        this.packNames = list;
    }

    @Override
    public final Object call() {
        PackRecord packRecord;
        ReservationTab reservationTab = this.tab;
        List list = this.packNames;
        HashMap hashMap = new HashMap();
        // Keeps the record with the highest sequence for each requested pack name.
        for (PackRecord packRecord2 : (Collection<PackRecord>) reservationTab.packRecords.values()) {
            String str = packRecord2.info.packName;
            // A missing entry counts as sequence -1, so only records with sequence 0 or more are
            // stored; on a tie the first record seen stays. Sequences 2, 5, 3 leave 5.
            if (list.contains(str) && ((packRecord = (PackRecord) hashMap.get(str)) == null ? -1 : packRecord.sequence) < packRecord2.sequence) {
                hashMap.put(str, packRecord2);
            }
        }
        return hashMap;
    }
}
