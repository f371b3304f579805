package com.gardarel.models;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import l60.g_2;
import l60.w_2;

public final class ListingStatusRegistry {

    /**
     * statuses holds only Approved, Pending and Active, in that order. statusesByName covers all
     * eleven.
     */
    public static final List<BookingStatus> statuses;

    public static final Map<String, BookingStatus> statusesByName;

    static {

        // The same singletons go into both collections, so a name lookup returns the same object
        // found in statuses.
        BookingStatus[] initialStatuses = new BookingStatus[3];
        BookingStatus.Approved approved = BookingStatus.Approved.instance;
        initialStatuses[0] = approved;
        BookingStatus.Pending pending = BookingStatus.Pending.instance;
        initialStatuses[1] = pending;
        BookingStatus.Active active = BookingStatus.Active.instance;
        initialStatuses[2] = active;
        statuses = g_2.g(initialStatuses);

        // Keys are matched exactly and are case-sensitive, for example "Host_Canceled" with an
        // underscore. A name that is not listed gets no status.
        Pair[] pairs = new Pair[11];
        pairs[0] = new Pair<>("Active", active);
        pairs[1] = new Pair<>("Approved", approved);
        pairs[2] = new Pair<>("Pending", pending);
        pairs[3] = new Pair<>("Denied", BookingStatus.Denied.instance);
        pairs[4] = new Pair<>("Canceled", BookingStatus.Canceled.instance);
        pairs[5] = new Pair<>("Expired", BookingStatus.Expired.instance);
        pairs[6] = new Pair<>("Closed", BookingStatus.Closed.instance);
        pairs[7] = new Pair<>("Host_Canceled", BookingStatus.HostCanceled.instance);
        pairs[8] = new Pair<>("Failed", BookingStatus.Failed.instance);
        pairs[9] = new Pair<>("Evicted", BookingStatus.Evicted.instance);
        pairs[10] = new Pair<>("Ended", BookingStatus.Ended.instance);
        statusesByName = w_2.g(pairs);
    }
}
