package app.models;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import l60.a0_2;
import l60.g_2;
import l60.w_2;

public class ListingStatuses {
	/**
	 * Keys are exact, case-sensitive display names, including the spaces in the two-word ones.
	 */
	static public final Map<String, ListingReviewStatus> statusByName = w_2.g(
			new Pair<>("Published", ListingReviewStatus.Published),
			new Pair<>("Archived", ListingReviewStatus.Archived),
			new Pair<>("Draft", ListingReviewStatus.Draft),
			new Pair<>("NONE", ListingReviewStatus.None),
			new Pair<>("Review Pending", ListingReviewStatus.ReviewPending),
			new Pair<>("Review Rejected", ListingReviewStatus.ReviewRejected)
	);

	/**
	 * Any name not in the map gives None, the same as "NONE", so "published" also falls back to
	 * None.
	 */
	static public ListingReviewStatus statusFromName(String name) {
		ListingReviewStatus status = ListingStatuses.statusByName.get(name);
		return status == null ? ListingReviewStatus.None : status;
	}

	static public final List<String> unpavedParkingTypes = g_2.g("Unpaved Lot", "Parking Lot");

	static public final Set<String> indoorTypes = a0_2.e("outdoor_uncovered", "outdoor_covered");
	static public final Set<String> outdoorTypes = a0_2.e("indoor", "outdoor_uncovered", "outdoor_covered");
}
