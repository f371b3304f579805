/*
 * Builds the access questionnaire items from the view model's current listing and publishes them
 * to accessOptions. Each question maps a fixed option array into SelectionOptionData with
 * localized name and description. It wraps those in LQSelectionQuestionData and preselects the
 * option whose paramValue matches the answer stored on the listing. Later questions are added only
 * when earlier answers pass notNull, so the list grows from the header and appointment question to
 * frequency and then hours. Each question item gets a handler built on the same view model.
 */
package app.sorting

import app.layout.SelectionOptionData
import app.questionnaire.LQSelectionQuestionData
import com.gardarel.utils.notNull
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.access.AccessViewModel
import com.gardarel.listings.questionnaire.access.AccessViewModel.ApptRequirementOption
import com.gardarel.listings.questionnaire.access.AccessViewModel.FrequencyOption
import com.gardarel.listings.questionnaire.access.AccessViewModel.HoursOption
import com.gardarel.listings.questionnaire.access.FrequencySelectedHandler
import com.gardarel.listings.questionnaire.access.HoursSelectedHandler
import com.gardarel.listings.questionnaire.access.LQAccessItem
import com.gardarel.listings.questionnaire.access.LQAccessItem.LQAccessFrequencyQuestionItem
import com.gardarel.listings.questionnaire.access.LQAccessItem.LQAccessHoursQuestionItem
import com.gardarel.listings.questionnaire.access.LQAccessItem.LQAppointmentRequiredQuestionItem
import com.gardarel.listings.questionnaire.access.LQAccessItem.LQHeader
import com.gardarel.models.ListingAccessFrequency

class AccessOptionsLoader(
    private val viewModel: AccessViewModel
) {
    /**
     * Builds the question list: a header, the appointment question, then the frequency and hours
     * questions once the earlier answers are given.
     */
    suspend operator fun invoke() {
        // With no listing loaded nothing is published, so accessOptions keeps whatever value it
        // had before.
        val data = viewModel.listing.value ?: return
        val resources = viewModel.resources
        val options: MutableList<LQAccessItem> = mutableListOf()
        // The header is the first item whenever a listing exists.
        options.add(LQHeader())
        // appointment options
        val apptOptions = arrayOf(ApptRequirementOption.YesOption, ApptRequirementOption.NoOption)
        // Sorting with AccessApptComparator means the shown order may differ from the Yes, No
        // order of the array; the answer lookup below follows the sorted order.
        val apptItems = apptOptions.map { option ->
            SelectionOptionData(
                tagObject = option.apptRequirement,
                name = resources.getString(option.titleRes),
                desc = resources.getString(option.descRes)
            )
        }.sortedWith(AccessApptComparator())
        val apptQuestion = LQSelectionQuestionData(
            titleRes = R.string.appointment_required_question_text,
            optionItems = apptItems
        )
        // The order follows apptItems.
        val apptRequirements = apptItems.map { it.tagObject }
        // toBoolean gives true only for the text "true" (ignoring case). A null
        // appointmentRequired equals neither Boolean, so no option is preselected.
        val apptSelectedAnswer = apptRequirements.firstOrNull {
            it.paramValue.toBoolean() == data.appointmentRequired
        }
        // A null selected answer means no option is shown as chosen.
        options.add(LQAppointmentRequiredQuestionItem(apptQuestion, apptSelectedAnswer, RequirementLambda(viewModel)))
        // frequency options
        if (notNull(data.appointmentRequired)) {
            // This block runs only when notNull accepts appointmentRequired. Unlike the
            // appointment options, these four keep their array order because no comparator is
            // applied.
            val frequencyOptions = arrayOf(
                FrequencyOption(
                    ListingAccessFrequency.Daily,
                    R.string.lq_access_freq_daily_name,
                    R.string.lq_access_freq_daily_desc
                ),
                FrequencyOption(
                    ListingAccessFrequency.Weekly,
                    R.string.lq_access_freq_weekly_name,
                    R.string.lq_access_freq_weekly_desc
                ),
                FrequencyOption(
                    ListingAccessFrequency.Monthly,
                    R.string.lq_access_freq_monthly_name,
                    R.string.lq_access_freq_monthly_desc
                ),
                FrequencyOption(
                    ListingAccessFrequency.Infrequent,
                    R.string.lq_access_freq_infreq_name,
                    R.string.lq_access_freq_infreq_desc
                )
            )
            val frequencyItems = frequencyOptions.map { option ->
                SelectionOptionData(
                    tagObject = option.tagObject,
                    name = resources.getString(option.titleRes),
                    desc = resources.getString(option.descRes)
                )
            }
            val frequencyQuestion = LQSelectionQuestionData(
                titleRes = R.string.access_frequency_question_text,
                optionItems = frequencyItems
            )
            val frequencies = frequencyItems.map { it.tagObject }
            // A null accessFrequency, or one not among these four tags, leaves the frequency
            // question without a selection.
            val frequencySelectedAnswer = frequencies.firstOrNull { it.paramValue == data.accessFrequency }
            options.add(LQAccessFrequencyQuestionItem(frequencyQuestion, frequencySelectedAnswer, FrequencySelectedHandler(viewModel)))
        }
        // hours options
        if (notNull(data.appointmentRequired, data.accessFrequency)) {
            // Hours need both appointmentRequired and accessFrequency to pass notNull, so this
            // question can only appear after the frequency question.
            val hoursOptions = arrayOf(
                HoursOption.DaytimeOption,
                HoursOption.EveningOption,
                HoursOption.TwentyFourBySevenOption
            )
            val hoursItems = hoursOptions.map { option ->
                SelectionOptionData(
                    tagObject = option.hours,
                    name = resources.getString(option.titleRes),
                    desc = resources.getString(option.descRes)
                )
            }
            val hoursQuestion = LQSelectionQuestionData(
                titleRes = R.string.access_hour_question_text,
                optionItems = hoursItems
            )
            val hours = hoursItems.map { it.tagObject }
            // As with frequency, a null or unmatched accessHours leaves hoursSelectedAnswer null.
            val hoursSelectedAnswer = hours.firstOrNull { it.paramValue == data.accessHours }
            options.add(LQAccessHoursQuestionItem(hoursQuestion, hoursSelectedAnswer, HoursSelectedHandler(viewModel)))
        }
        // toList copies the builder list, so the published value is a separate list from the
        // mutable one filled above.
        viewModel.accessOptions.value = options.toList()
    }
}
