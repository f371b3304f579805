/*
 * Builds the access questionnaire rows from the current state and publishes them to itemsLiveData.
 * A header row and an appointment-requirement row are always added. A frequency row is added only
 * when ListingChecks requires it for the appointment requirement. An hours row is added only when
 * ListingChecks requires it for both the requirement and the stored frequency. Each row turns its
 * option entries into OptionItems with localized text. It marks as selected the option whose
 * paramValue matches the state, and passes a view-model method reference that receives later
 * picks.
 */
package com.gardarel.listings.questionnaire.access

import com.gardarel.models.ListingAccessFrequency
import com.gardarel.utils.ListingChecks
import options.OptionItem
import sections.ListSection

/**
 * Updates [itemsLiveData]
 */
internal suspend fun LQAccessViewModel.refreshItems() {
    // With no state yet, nothing is published, so observers keep the previous list.
    val state = stateLiveData.value ?: return
    val items = mutableListOf<QuestionnaireItem>()
    // Header
    items.add(QuestionnaireItem.HeaderItem())
    // Appt Requirement
    val apptOptions = listOf(
        LQAccessViewModel.ApptRequirementOption.REQUIRED,
        LQAccessViewModel.ApptRequirementOption.NOT_REQUIRED
    ).map {
        OptionItem(
            value = it.requirement,
            title = resources.getString(it.titleResId),
            description = resources.getString(it.descriptionResId)
        )
    }.sortedWith(ItemComparator())
    // Only the appointment options are sorted by ItemComparator; frequency and hours options keep
    // their declared order.
    val apptSection = ListSection(
        titleId = R.string.lq_access_mode_appointment_header,
        displayItems = apptOptions
    )
    // Each option's paramValue is converted with toBoolean and compared with
    // state.apptRequirement; while that is still null no option matches, so nothing is shown as
    // selected.
    val appointmentRequirement = apptOptions
        .map { it.value }
        .firstOrNull { it.paramValue.toBoolean() == state.apptRequirement }
    // A pick goes to onAppointmentRequirementUpdated, which raises autoAdvanceTrigger only when no
    // requirement was set before.
    items.add(
        QuestionnaireItem.ApptRequirementItem(
            section = apptSection,
            selectedValue = appointmentRequirement,
            selectHandler = this::onAppointmentRequirementUpdated
        )
    )
    val frequencyParamValue = state.frequencyParamValue
    // Whether to ask about frequency depends on the appointment requirement alone.
    val isFrequencyRequired = ListingChecks.isFrequencyRequired(state.apptRequirement)
    // Frequency
    if (isFrequencyRequired) {
        val frequencyOptions = arrayOf(
            LQAccessViewModel.FrequencyOption(
                ListingAccessFrequency.Daily,
                R.string.lq_access_mode_frequency_option_daily_title,
                R.string.lq_access_mode_frequency_option_daily_description
            ),
            LQAccessViewModel.FrequencyOption(
                ListingAccessFrequency.Weekly,
                R.string.lq_access_mode_frequency_option_weekly_title,
                R.string.lq_access_mode_frequency_option_weekly_description
            ),
            LQAccessViewModel.FrequencyOption(
                ListingAccessFrequency.Monthly,
                R.string.lq_access_mode_frequency_option_monthly_title,
                R.string.lq_access_mode_frequency_option_monthly_description
            ),
            LQAccessViewModel.FrequencyOption(
                ListingAccessFrequency.Infrequent,
                R.string.lq_access_mode_frequency_option_infrequent_title,
                R.string.lq_access_mode_frequency_option_infrequent_description
            )
        ).map {
            OptionItem(
                value = it.frequency,
                title = resources.getString(it.titleResId),
                description = resources.getString(it.descriptionResId)
            )
        }
        val frequencySection = ListSection(
            titleId = R.string.lq_access_mode_frequency_header,
            displayItems = frequencyOptions
        )
        // Nothing is selected until frequencyParamValue is set by onAccessFrequencyUpdated.
        val accessFrequency = frequencyOptions
            .map { it.value }
            .firstOrNull { it.paramValue == frequencyParamValue }
        items.add(
            QuestionnaireItem.FrequencyItem(
                section = frequencySection,
                selectedValue = accessFrequency,
                selectHandler = this::onAccessFrequencyUpdated
            )
        )
    }
    // Access Hours
    if (ListingChecks.isHoursRequired(state.apptRequirement, state.frequencyParamValue)) {
        // Changing the requirement copies the old frequencyParamValue forward, so a frequency
        // picked earlier still feeds this check even when the frequency row is hidden.
        val hoursOptions = arrayOf(
            LQAccessViewModel.HoursOption.ANYTIME,
            LQAccessViewModel.HoursOption.DAYTIME,
            LQAccessViewModel.HoursOption.RESTRICTED
        ).map {
            OptionItem(
                value = it.hours,
                title = resources.getString(it.titleResId),
                description = resources.getString(it.descriptionResId)
            )
        }
        val hoursSection = ListSection(
            titleId = R.string.lq_access_mode_hours_header,
            displayItems = hoursOptions
        )
        // The selected hours option is the one whose paramValue equals state.hoursParamValue, or
        // null if none matches.
        val hours = hoursOptions
            .map { it.value }
            .firstOrNull { it.paramValue == state.hoursParamValue }
        items.add(
            QuestionnaireItem.HoursItem(
                section = hoursSection,
                selectedValue = hours,
                selectHandler = this::onAccessHoursUpdated
            )
        )
    }
    // The whole list is rebuilt and replaced on every refresh rather than patched.
    itemsLiveData.value = items.toList()
}
