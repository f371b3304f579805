/*
 * Holds two fixed lookups of BookingStatus singletons, built once in a static initializer.
 * statuses lists three statuses in the order Approved, Pending, Active. statusesByName maps eleven
 * name strings to their statuses.
 */
package com.gardarel.models;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ListingStatusRegistry {

    public static final List<BookingStatus> statuses;

    public static final Map<String, BookingStatus> statusesByName;

    static {

        BookingStatus[] initialStatuses = new BookingStatus[3];
        // The three locals are reused in the map below, so the list and the map hold the same
        // singleton objects.
        BookingStatus.Approved approved = BookingStatus.Approved.INSTANCE;
        initialStatuses[0] = approved;
        BookingStatus.Pending pending = BookingStatus.Pending.INSTANCE;
        initialStatuses[1] = pending;
        BookingStatus.Active active = BookingStatus.Active.INSTANCE;
        initialStatuses[2] = active;
        statuses = CollectionsKt.listOf(initialStatuses);

        Pair[] pairs = new Pair[11];
        pairs[0] = new Pair<>("Active", active);
        pairs[1] = new Pair<>("Approved", approved);
        pairs[2] = new Pair<>("Pending", pending);
        pairs[3] = new Pair<>("Denied", BookingStatus.Denied.INSTANCE);
        pairs[4] = new Pair<>("Canceled", BookingStatus.Canceled.INSTANCE);
        pairs[5] = new Pair<>("Expired", BookingStatus.Expired.INSTANCE);
        pairs[6] = new Pair<>("Closed", BookingStatus.Closed.INSTANCE);
        // Keys are exact strings, including this underscore form. For example, a lookup of
        // "HostCanceled" or "host_canceled" returns null rather than this status.
        pairs[7] = new Pair<>("Host_Canceled", BookingStatus.HostCanceled.INSTANCE);
        pairs[8] = new Pair<>("Failed", BookingStatus.Failed.INSTANCE);
        pairs[9] = new Pair<>("Evicted", BookingStatus.Evicted.INSTANCE);
        pairs[10] = new Pair<>("Ended", BookingStatus.Ended.INSTANCE);
        statusesByName = MapsKt.mapOf(pairs);
    }
}
