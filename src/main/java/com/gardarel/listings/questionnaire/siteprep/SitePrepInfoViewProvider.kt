/*
 * Builds the body of the expandable site-prep info row, showing either a remind button or a
 * scheduled status depending on the flag it was created with. The presenter creates a new instance
 * on each rebuild, and equality is decided by that flag alone.
 */
package com.gardarel.listings.questionnaire.siteprep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardarel.listings.R
import com.gardarel.listings.databinding.RowPartInfoSitePrepBinding
import com.gardarel.listings.questionnaire.rows.LQExpandableInfoEpoxyHolder

class SitePrepInfoViewProvider(val reminderScheduled: Boolean,
                               private val reminderButtonClickAction: () -> Unit)
    : LQExpandableInfoEpoxyHolder.InfoViewProvider {

    override fun getInfoView(context: Context, parentView: ViewGroup): View {
        val binding = RowPartInfoSitePrepBinding.inflate(LayoutInflater.from(context))
        binding.btnRemind.setOnClickListener {
            reminderButtonClickAction.invoke()
        }
        // Exactly one of the two views is visible: scheduled hides the button and shows the
        // status, and unscheduled does the reverse.
        binding.btnRemind.visibility = if (reminderScheduled) View.GONE else View.VISIBLE
        binding.tvStatusScheduled.visibility = if (reminderScheduled) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SitePrepInfoViewProvider) return false
        // The click action is left out of the comparison, so two providers with the same flag are
        // equal even when they hold different lambdas.
        return reminderScheduled == other.reminderScheduled
    }

    override fun hashCode(): Int {
        // Consistent with equals, because the layout constant is the same for every instance and
        // only the flag changes the hash.
        return R.layout.row_part_info_site_prep * 31 + reminderScheduled.hashCode()
    }
}
