package picker

import com.gardarel.models.Listing

/**
 * Orders the listing picker's address groups by address, a group without an address first.
 */
class ListingGroupComparator : Comparator<Pair<String?, List<Listing>>> {
    override fun compare(a: Pair<String?, List<Listing>>, b: Pair<String?, List<Listing>>): Int =
        compareValues(a.first, b.first)
}
