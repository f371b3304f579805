/*
 * A closed set of sort choices, each holding a string resource id for its label, which getTitle
 * resolves against a Context.
 */
package com.gardarel.search.filters.combinedview

import android.content.Context
import androidx.annotation.StringRes
import com.gardarel.search.R
import java.io.Serializable

sealed class SortOption(@StringRes val title: Int) : Serializable {
  object Recommended : SortOption(R.string.recommended)
  object PriceAsc : SortOption(R.string.priceAsc)
  object PriceDesc : SortOption(R.string.priceDesc)
  object Closest : SortOption(R.string.closest)

  fun getTitle(context: Context): String {
    return context.getString(title)
  }
}
