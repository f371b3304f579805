/*
 * Describes every kind of row that the profile bio questionnaire screen can show, as immutable
 * data classes. Each row carries its display resources, usually with defaults, along with the
 * callbacks the row uses to report user edits or clicks.
 */
package com.gardarel.listings.questionnaire.bio

import com.gardarel.js.R
import ralririo.BioTipsRowFactory
import description.ImageRequestOptions

/**
 * Because the class is sealed, every row kind is declared here, so a `when` over BioRow can cover
 * all cases without an else branch.
 */
sealed class BioRow {

    data class LQPageTitle(
        val titleTextRes: Int = R.string.lq_profile_bio_title
    ) : BioRow()

    data class HostProfileRow(
        val initials: String, val publicName: String, val currentPhotoUrl: String?
    ) : BioRow()

    /**
     * Data-class equality includes the lambda, which is compared by identity, so rows rebuilt with
     * new lambdas never equal earlier ones.
     */
    data class LQTextInputQuestion(
        val hintRes: Int = R.string.lq_bio_input_hint,
        val existingBio: String?,
        val onBioUpdatedAction: (String) -> Unit,
    ) : BioRow()

    /**
     * The row only reports clicks; expanded is fixed per instance, so showing the toggled state
     * needs a new row.
     */
    data class LQExpandableInfoRow(
        val iconRes: Int = R.drawable.ic_lightbulb_flash,
        val titleRes: Int = R.string.tips_for_a_great_profile,
        val expanded: Boolean,
        val viewProvider: BioTipsRowFactory,
        val onExpandCollapseClicked: () -> Unit
    ) : BioRow()

    data class CenterButtonRow(
        val buttonTextRes: Int = R.string.skip_for_now,
        val onClickAction: () -> Unit
    ) : BioRow()


    data class WordCounterItem(
        val data: ImageRequestOptions
    ) : BioRow()

    /**
     * Both fields may be null, and each field has its own update callback.
     */
    data class JobSchoolRowItem(
        val jobTitle: String?,
        val school: String?,
        val onJobTitleUpdated: (String) -> Unit,
        val onSchoolUpdated: (String) -> Unit
    ) : BioRow()

}
