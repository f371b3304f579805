/*
 * Binds a job title field and a school field to one JobSchoolRowItem. On each bind, the row's
 * values are written into the fields, and every edit is sent back through the row's callbacks. The
 * holder keeps the watchers attached at the last bind, so the next bind can detach them before it
 * writes text. Equality includes the row data, so Epoxy rebinds when the row changes.
 */
package com.gardarel.listings.questionnaire.bio

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqBioJobAndSchoolFieldsBinding
import ui.epoxy.BaseEpoxyHolder

class LQBioJobAndSchoolEpoxyHolder(
    val rowData: BioRow.JobSchoolRowItem,
) : EpoxyModelWithHolder<LQBioJobAndSchoolEpoxyHolder.JobAndSchoolHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_bio_job_and_school_fields
    }

    override fun createNewHolder(parent: ViewParent): JobAndSchoolHolder {
        return JobAndSchoolHolder()
    }

    override fun bind(holder: JobAndSchoolHolder) {
        with(holder.views) {
            // Detaching the previous watcher first keeps the setText below from echoing the row's
            // own value back through onJobTitleUpdated, and stops watchers from piling up across
            // rebinds.
            holder.jobTitleWatcher?.let { jobTitle.removeTextChangedListener(it) }
            // Text is written only when it differs. For example, after the user types "Chef", the
            // row comes back holding "Chef", so the field is left untouched while the user is
            // editing.
            if (rowData.jobTitle != jobTitle.text.toString()) {
                jobTitle.setText(rowData.jobTitle)
            }
            val jobTitleWatcher = object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) {
                        // This sends the whole current text, not the changed part. Typing "s"
                        // after "Chef" reports "Chefs".
                        rowData.onJobTitleUpdated(p0.toString())
                    }
                }
            jobTitle.addTextChangedListener(jobTitleWatcher)
            // It is stored so the next bind of this holder can remove exactly this watcher.
            holder.jobTitleWatcher = jobTitleWatcher

            // The school field follows the same detach, compare, then reattach order as the job
            // title field.
            holder.schoolWatcher?.let { school.removeTextChangedListener(it) }
            if (rowData.school != school.text.toString()) {
                school.setText(rowData.school)
            }
            val schoolWatcher = object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) {
                        rowData.onSchoolUpdated(p0.toString())
                    }
                }
            school.addTextChangedListener(schoolWatcher)
            holder.schoolWatcher = schoolWatcher
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base EpoxyModel fields must also match, so two models holding equal rows but
        // different ids are not equal.
        if (!super.equals(other)) return false

        other as LQBioJobAndSchoolEpoxyHolder

        if (rowData != other.rowData) return false

        return true
    }

    override fun hashCode(): Int {
        // This mirrors equals: it combines the base hash with the row's hash, so equal models hash
        // equally.
        var result = super.hashCode()
        result = 31 * result + rowData.hashCode()
        return result
    }

    class JobAndSchoolHolder : BaseEpoxyHolder() {

        /**
         * These are null until the first bind. Afterwards they hold the watchers currently
         * attached to each field.
         */
        var jobTitleWatcher: TextWatcher? = null
        var schoolWatcher: TextWatcher? = null

        // Throws if any of the job title or school fields is missing from the layout
        val views by lazy {
            LqBioJobAndSchoolFieldsBinding.bind(view)
        }
    }
}
