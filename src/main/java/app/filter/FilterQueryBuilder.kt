/*
 * Copies the applied filters back into the editable filter state, then logs one analytics
 * FilterApplyEvent per set filter value, each with source "allFilters". The two storage flags
 * collapse into a single canStoreVehicle event, list filters emit one event per entry, and numeric
 * values are logged as integers. Length and width are logged only in exposures-only mode, while
 * min and max size are logged only outside it. Nothing is logged when the applied filters are
 * null.
 */
package app.filter

import app.analytics.events.AnalyticsEvent
import app.camera.internal.PathJoiner
import java.util.Locale

class FilterQueryBuilder(private val owner: HostViewModel) : () -> Unit {
    override fun invoke() {
        owner.apply {
            // Overwriting filterState with appliedFilters first drops any unapplied edits, so the
            // logging below reports exactly what is applied.
            filterState.value = appliedFilters.value
            filterState.value?.let { bundle ->
                // filters
                val shouldStorageBeMutualExclusive = bundle.hasExposures && bundle.storeItemsEnabled
                val storageValue = if (shouldStorageBeMutualExclusive) {
                    "both"
                } else if (bundle.hasExposures == true) {
                    "vehicleStorage"
                } else if (bundle.storeItemsEnabled == true) {
                    "selfStorage"
                } else null
                // With neither storage flag set the value is null and no canStoreVehicle event is
                // sent.
                storageValue?.let {
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "canStoreVehicle",
                            value = it,
                            source = "allFilters"
                        ),
                        false
                    )
                }
                // One exposure event per list entry; a null or empty list sends none.
                bundle.vehicleExposuresList?.forEach {
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "exposure",
                            value = it.replace(Regex("_[a-zA-Z]")) {
                                // Uppercases the whole match, so the letter after each underscore
                                // is capitalized while the underscore stays: "a_b" becomes "a_B".
                                it.value.uppercase()
                            },
                            source = "allFilters"
                        ),
                        false
                    )
                }
                // sort by
                bundle.sortBy?.let { sBy ->
                    val sDir = bundle.sortDirection?.let {
                        val updatedWord = it.replaceFirstChar { first -> // upper case the first letter
                            if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
                        }
                        // A direction such as "desc" becomes "Desc" and is combined with the sort
                        // key by PathJoiner.join.
                        PathJoiner.join(sBy, updatedWord)
                    } ?: sBy // if the sort dir isn't present then just pass the sort by
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "sortBy",
                            value = sDir,
                            source = "allFilters"
                        ),
                        false
                    )
                }
                // lengths and widths are part of the exposures only filters
                bundle.takeIf { it.exposuresOnly }?.let {
                    // Length and width are sent only when exposuresOnly is true, and size only
                    // when it is false, so one apply never reports both groups.
                    bundle.minLength?.let { minLength ->
                        owner.logger.log(
                            AnalyticsEvent.FilterApplyEvent(
                                key = "minLength",
                                value = minLength.toInt().toString(),
                                source = "allFilters"
                            ),
                            false
                        )
                    }
                    bundle.minWidth?.let { minWidth ->
                        owner.logger.log(
                            AnalyticsEvent.FilterApplyEvent(
                                key = "minWidth",
                                value = minWidth.toInt().toString(),
                                source = "allFilters"
                            ),
                            false
                        )
                    }
                }
                // Size filters
                if (!bundle.exposuresOnly) {
                    // Size filters
                    bundle.minSize?.let { minSize ->
                        owner.logger.log(
                            AnalyticsEvent.FilterApplyEvent(
                                key = "minSize",
                                value = minSize.toInt().toString(),
                                source = "allFilters"
                            ),
                            false
                        )
                    }
                    // Min and max size are checked separately, so setting only one of them sends a
                    // single event.
                    bundle.maxSize?.let { maxSize ->
                        owner.logger.log(
                            AnalyticsEvent.FilterApplyEvent(
                                key = "maxSize",
                                value = maxSize.toInt().toString(),
                                source = "allFilters"
                            ),
                            false
                        )
                    }
                }
                // Other filters
                bundle.minPrice?.let {
                    // toInt() keeps only the whole part, so a fractional value like 12.9 is logged
                    // as "12"; every numeric filter here is logged the same way.
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "minPrice",
                            value = it.toInt().toString(),
                            source = "allFilters"
                        ),
                        false
                    )
                }
                // Price and distance filters are logged whether or not exposuresOnly is set.
                bundle.maxPrice?.let {
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "maxPrice",
                            value = it.toInt().toString(),
                            source = "allFilters"
                        ),
                        false
                    )
                }
                // A null maxDistance sends no event.
                bundle.maxDistance?.let {
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "maxDistance",
                            value = it.toInt().toString(),
                            source = "allFilters"
                        ),
                        false
                    )
                }
                bundle.features?.forEach {
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "feature",
                            value = it.replace(Regex("_[a-zA-Z]")) {
                                // Same underscore handling as exposures: each underscore stays and
                                // the letter after it is uppercased.
                                it.value.uppercase()
                            },
                            source = "allFilters"
                        ),
                        false
                    )
                }
                // Logged through toString(); any non-null value produces an event, and only null
                // skips it.
                bundle.firstMonthDiscount?.let {
                    owner.logger.log(
                        AnalyticsEvent.FilterApplyEvent(
                            key = "hasFirstMonthDiscount",
                            value = it.toString(),
                            source = "allFilters"
                        ),
                        false
                    )
                }
            }
        }
    }
}
