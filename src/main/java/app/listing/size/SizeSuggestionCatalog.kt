/*
 * Supplies fixed lists of SizeSuggestion values, some with localized labels read from the given
 * Resources. Every list is a lazy property, so it is built on first read and the same list is
 * returned on later reads of that catalog. The labels are lazy too, so a string is fetched only
 * when a list that uses it is first built, and then only once per catalog. Lists without labels
 * come from private objects whose instance() builds a new list on each call; the catalog's lazy
 * delegates call each one at most once. Entries keep the order written.
 */
package app.listing.size

import android.content.res.Resources
import com.gardarel.js.R

class SizeSuggestionCatalog(
    resources: Resources
) {
    /**
     * Each label lambda captures resources, and the string is fetched when the first list that
     * holds this label is built.
     */
    private val oneCarLabel by lazy { resources.getString(R.string.one_car) }
    private val twoCarsLabel by lazy { resources.getString(R.string.two_cars) }
    private val longSpaceLabel by lazy { resources.getString(R.string.long_space) }
    private val regularSpotLabel by lazy { resources.getString(R.string.regular_spot) }
    private val compactSpotLabel by lazy { resources.getString(R.string.compact_spot) }

    /**
     * The list is built by the private object on first read and then cached, so repeated reads on
     * one catalog give the same list instance.
     */
    val lowCapacitySizes by lazy { LowCapacitySizes.instance() }
    
    /**
     * Only the first two entries have labels: 10x20 is the one-car size and 20x20 the two-car
     * size. A null name marks an unlabelled entry.
     */
    val oneAndTwoCarSizes by lazy {
        listOf(
            SizeSuggestion(10, 20, oneCarLabel),
            SizeSuggestion(20, 20, twoCarsLabel),
            SizeSuggestion(12, 20, null),
            SizeSuggestion(10, 30, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(15, 20, null),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(15, 30, null)
        )
    }
    
    /**
     * Two catalogs each call instance() once, so they hold separate lists that are equal.
     */
    val smallLotSizes by lazy { SmallLotSizes.instance() }
    val midCapacitySizes by lazy { MidCapacitySizes.instance() }
    val compactMixSizes by lazy { CompactMixSizes.instance() }
    
    /**
     * Uses the same one-car and two-car labels as oneAndTwoCarSizes and marks 10x30 as the long
     * space. Each label is still fetched only once per catalog.
     */
    val mixedCarSizes by lazy {
        listOf(
            SizeSuggestion(10, 20, oneCarLabel),
            SizeSuggestion(10, 30, longSpaceLabel),
            SizeSuggestion(20, 20, twoCarsLabel),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(10, 25, null),
            SizeSuggestion(12, 20, null),
            SizeSuggestion(15, 20, null),
            SizeSuggestion(15, 30, null)
        )
    }
    
    /**
     * No entry here has a maxSide above 20. The largest is 20x20, and the smallest is 10x10.
     */
    val shortTwoCarSizes by lazy {
        listOf(
            SizeSuggestion(10, 20, oneCarLabel),
            SizeSuggestion(20, 20, twoCarsLabel),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(12, 20, null),
            SizeSuggestion(15, 20, null),
            SizeSuggestion(18, 20, null),
            SizeSuggestion(10, 18, null),
            SizeSuggestion(11, 20, null),
            SizeSuggestion(10, 15, null)
        )
    }
    
    /**
     * The three lists below work the same way as lowCapacitySizes: they are unlabelled and built
     * on first read.
     */
    val extendedSizes by lazy { ExtendedSizes.instance() }
    val shortSpanSizes by lazy { ShortSpanSizes.instance() }
    val narrowSizes by lazy { NarrowSizes.instance() }
    
    /**
     * This is the only list that uses compactSpotLabel. It also holds the narrowest shown entries,
     * 8x18 and 9x18.
     */
    val regularSpotSizes by lazy {
        listOf(
            SizeSuggestion(10, 20, regularSpotLabel),
            SizeSuggestion(10, 15, compactSpotLabel),
            SizeSuggestion(10, 30, longSpaceLabel),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(10, 18, null),
            SizeSuggestion(20, 22, null),
            SizeSuggestion(8, 18, null),
            SizeSuggestion(9, 18, null)
        )
    }
    
    /**
     * Labels the first two entries with the regular-spot and long-space strings, then adds longer
     * unlabelled sizes up to 12x50.
     */
    val regularSpaceSizes by lazy {
        listOf(
            SizeSuggestion(10, 20, regularSpotLabel),
            SizeSuggestion(10, 30, longSpaceLabel),
            SizeSuggestion(12, 40, null),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(12, 30, null),
            SizeSuggestion(12, 50, null),
            SizeSuggestion(10, 15, null),
            SizeSuggestion(10, 35, null)
        )
    }
    
    /**
     * tallSizes and wideSizes are the unlabelled lists from the TallSizes and WideSizes objects.
     */
    val tallSizes by lazy { TallSizes.instance() }
    val wideSizes by lazy { WideSizes.instance() }
    
    /**
     * Labels its first two entries with the regular-spot and long-space strings, not the
     * compact-spot string.
     */
    val compactSpaceSizes by lazy {
        listOf(
            SizeSuggestion(10, 20, regularSpotLabel),
            SizeSuggestion(10, 30, longSpaceLabel),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(12, 40, null),
            SizeSuggestion(15, 40, null),
            SizeSuggestion(12, 50, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(10, 35, null)
        )
    }
    
    /**
     * largeSizes is the last of the catalog's lazy lists and is built from LargeSizes on first
     * read.
     */
    val largeSizes by lazy { LargeSizes.instance() }

    /**
     * instance() builds a new list on every call, and the catalog's lazy property is what caches
     * it.
     */
    private object LowCapacitySizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 10, null),
            SizeSuggestion(10, 20, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(5, 5, null),
            SizeSuggestion(15, 15, null),
            SizeSuggestion(5, 10, null),
            SizeSuggestion(4, 10, null),
            SizeSuggestion(10, 15, null),
            SizeSuggestion(9, 12, null)
        )
    }

    /**
     * Mixes square and rectangular sizes. The largest entry, 24x35, is the only one with a side
     * above 20.
     */
    private object MidCapacitySizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 10, null),
            SizeSuggestion(10, 20, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(15, 15, null),
            SizeSuggestion(5, 5, null),
            SizeSuggestion(15, 20, null),
            SizeSuggestion(10, 15, null),
            SizeSuggestion(12, 12, null),
            SizeSuggestion(24, 35, null),
            SizeSuggestion(9, 10, null)
        )
    }

    /**
     * Holds both 10x12 and 12x10. As data class values they are unequal because the fields are
     * compared in order, yet both have minSide 10 and maxSide 12.
     */
    private object CompactMixSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 10, null),
            SizeSuggestion(12, 12, null),
            SizeSuggestion(15, 15, null),
            SizeSuggestion(10, 12, null),
            SizeSuggestion(10, 20, null),
            SizeSuggestion(12, 10, null),
            SizeSuggestion(11, 11, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(9, 10, null),
            SizeSuggestion(11, 12, null)
        )
    }

    /**
     * Every side here is at most 10. The smallest entry is 2x3.
     */
    private object SmallLotSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(5, 5, null),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(3, 6, null),
            SizeSuggestion(4, 5, null),
            SizeSuggestion(3, 5, null),
            SizeSuggestion(2, 4, null),
            SizeSuggestion(2, 3, null),
            SizeSuggestion(4, 7, null),
            SizeSuggestion(3, 3, null),
            SizeSuggestion(5, 7, null)
        )
    }

    /**
     * Places a 3x4 entry among sizes that are mostly 10 or more per side.
     */
    private object ExtendedSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 20, null),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(10, 30, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(30, 30, null),
            SizeSuggestion(3, 4, null),
            SizeSuggestion(40, 40, null)
        )
    }

    /**
     * All sides here are between 4 and 20.
     */
    private object ShortSpanSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 10, null),
            SizeSuggestion(5, 5, null),
            SizeSuggestion(7, 7, null),
            SizeSuggestion(10, 20, null),
            SizeSuggestion(4, 5, null),
            SizeSuggestion(10, 15, null),
            SizeSuggestion(4, 4, null),
            SizeSuggestion(5, 10, null),
            SizeSuggestion(5, 7, null)
        )
    }

    /**
     * Holds 8x8, 8x10 and 8x12 next to larger sizes.
     */
    private object NarrowSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 20, null),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(8, 10, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(10, 12, null),
            SizeSuggestion(8, 8, null),
            SizeSuggestion(5, 5, null),
            SizeSuggestion(7, 7, null),
            SizeSuggestion(8, 12, null)
        )
    }

    /**
     * In 8x7, dimension1 is larger than dimension2, so minSide is 7 and maxSide 8. Code should
     * rely on minSide and maxSide, not on field order.
     */
    private object TallSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(8, 20, null),
            SizeSuggestion(8, 16, null),
            SizeSuggestion(8, 40, null),
            SizeSuggestion(8, 7, null),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(10, 20, null),
            SizeSuggestion(10, 14, null),
            SizeSuggestion(9, 40, null),
            SizeSuggestion(8, 10, null),
            SizeSuggestion(10, 10, null)
        )
    }

    /**
     * The list is written with 10x50 twice. distinct() drops the later copy by data class equality
     * and keeps the first-occurrence order, so 10 written entries become 9.
     */
    private object WideSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(10, 20, null),
            SizeSuggestion(10, 30, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(10, 40, null),
            SizeSuggestion(12, 20, null),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(10, 15, null),
            SizeSuggestion(10, 25, null)
        ).distinct()
    }

    /**
     * The two smallest entries, 3x4 and 4x4, sit at the start and the end of the list.
     */
    private object LargeSizes {
        fun instance(): List<SizeSuggestion> = listOf(
            SizeSuggestion(3, 4, null),
            SizeSuggestion(10, 20, null),
            SizeSuggestion(10, 10, null),
            SizeSuggestion(10, 25, null),
            SizeSuggestion(10, 30, null),
            SizeSuggestion(5, 5, null),
            SizeSuggestion(20, 20, null),
            SizeSuggestion(10, 50, null),
            SizeSuggestion(4, 4, null)
        )
    }
}
