/*
 * Maps display names of listing review statuses to enum values and holds fixed lists and sets of
 * parking and location type strings, all built with Kotlin's read-only collection factories.
 */
package app.models;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class ListingStatuses {
	static public final Map<String, ListingReviewStatus> statusByName = MapsKt.mapOf(
			new Pair<>("Published", ListingReviewStatus.Published),
			new Pair<>("Archived", ListingReviewStatus.Archived),
			new Pair<>("Draft", ListingReviewStatus.Draft),
			new Pair<>("NONE", ListingReviewStatus.None),
			new Pair<>("Review Pending", ListingReviewStatus.ReviewPending),
			new Pair<>("Review Rejected", ListingReviewStatus.ReviewRejected)
	);

	/**
	 * Lookup is exact and case-sensitive, and a null or unknown name falls back to None; for
	 * example "Review Pending" gives ReviewPending, but "review pending" gives None.
	 */
	static public ListingReviewStatus statusFromName(String name) {
		ListingReviewStatus status = ListingStatuses.statusByName.get(name);
		return status == null ? ListingReviewStatus.None : status;
	}

	static public final List<String> unpavedParkingTypes = CollectionsKt.listOf("Unpaved Lot", "Parking Lot");

	static public final Set<String> indoorTypes = SetsKt.setOf("outdoor_uncovered", "outdoor_covered");
	static public final Set<String> outdoorTypes = SetsKt.setOf("indoor", "outdoor_uncovered", "outdoor_covered");
}
