/*
 * Backs a screen where the user picks when to be reminded about a draft listing, offering preset
 * times or a custom date and time. The preset list is built once from screenStartTime, and the
 * user's choices are held in LiveData. Two mediators rebuild the displayed rows and the footer
 * visibility whenever the listing state, the selected option or the custom date and time changes.
 * When Done is pressed, the chosen moment becomes a tag and a delay on setupReminder, followed by
 * a back-navigation event.
 */
package com.gardarel.listings.questionnaire.reminder

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.getUniqueTagForNotificationReminder
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.utils.notNull
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class LQReminderPresenter @Inject constructor(
    val resources: Resources,
    val appConfig: AppConfig,
    val screenStartTime: DateTime = DateTime.now()
) : ViewModel() {

    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    /**
     * Only the first state is kept, so later updates from the caller never replace the listing
     * whose id is used for the reminder tag.
     */
    fun onLQStateUpdated(lqState: LQState) {
        if (_localLqStateData.value == null) {
            _localLqStateData.value = lqState
        }
    }

    /**
     * Holds the string resource id of the chosen option; that id also serves as the option's
     * identity when matching against timeOptions.
     */
    var selectedTitleRes = MutableLiveData<Int>()

    /**
     * Starts as an all-null instance rather than null, because onDatePicked and onTimePicked copy
     * the current value and would otherwise store null.
     */
    private val selectedCustomDateTime: MutableLiveData<CustomSelectedDateTime> = MutableLiveData(
        CustomSelectedDateTime()
    )

    val scrollToBottom = LiveEvent<Boolean>()
    val goBackNavigation = LiveEvent<Boolean>()
    val setupReminder = LiveEvent<Pair<String, Long>>() // String: Tag for reminder, Long: delay millis for reminder notification.

    /**
     * Screen start in epoch millis; nothing earlier than this is offered as a preset.
     */
    val minDateMillis = screenStartTime.millis

    /**
     * Computed once at construction, so the presets stay tied to screenStartTime even if the
     * screen stays open for a long time.
     */
    val timeOptions = run {
        val list = mutableListOf<TimeOption>()
        if (appConfig.DEBUG) { // List Debug options..
            val afterTwoMinDT = screenStartTime.plusMinutes(2).withSecondOfMinute(0)
            list += TimeOption(
                titleTextRes = R.string.in_two_minutes,
                dateTime = afterTwoMinDT,
                timeText = afterTwoMinDT.toString(prepareFormat(screenStartTime, afterTwoMinDT))
            )
        }
        val afterOneHourDT = screenStartTime.plusHours(1).withSecondOfMinute(0)
        list += TimeOption(
            titleTextRes = R.string.in_one_hour,
            dateTime = afterOneHourDT,
            timeText = afterOneHourDT.toString(prepareFormat(screenStartTime, afterOneHourDT))
        )

        // For example, opening the screen at 19:30 gives 18:00 today, which the final filter then
        // drops.
        val todayDT = screenStartTime.withHourOfDay(18).withMinuteOfHour(0) // at 6 pm
        list += TimeOption(
            titleTextRes = R.string.later_today,
            dateTime = todayDT,
            timeText = todayDT.toString(prepareFormat(screenStartTime, todayDT))
        )

        val tomorrowDT = screenStartTime.plusDays(1).withHourOfDay(9).withMinuteOfHour(0) // at 9 am
        list += TimeOption(
            titleTextRes = R.string.tomorrow,
            dateTime = tomorrowDT,
            timeText = tomorrowDT.toString(prepareFormat(screenStartTime, tomorrowDT))
        )

        // Joda numbers days Monday=1 to Sunday=7; Friday matches neither branch, so no weekend
        // option is shown on Fridays.
        when {
            screenStartTime.dayOfWeek().get() < DateTimeConstants.FRIDAY -> {
                // If today is less than Friday, show weekend option for this week
                val weekendDT = screenStartTime.withDayOfWeek(DateTimeConstants.SATURDAY).withHourOfDay(9).withMinuteOfHour(0) // at 9 am
                list += TimeOption(
                    titleTextRes = R.string.on_the_weekend,
                    dateTime = weekendDT,
                    timeText = weekendDT.toString(prepareFormat(screenStartTime, weekendDT))
                )
            }
            // plusWeeks(1) followed by withDayOfWeek stays within the next ISO week, so from a
            // Sunday this lands six days later and from a Saturday seven days later.
            screenStartTime.dayOfWeek().get() >= DateTimeConstants.SATURDAY -> {
                // If today is Saturday or Sunday, show weekend option for next week
                val weekendDT = screenStartTime.plusWeeks(1).withDayOfWeek(DateTimeConstants.SATURDAY).withHourOfDay(9).withMinuteOfHour(0) // at 9 am
                list += TimeOption(
                    titleTextRes = R.string.next_weekend,
                    dateTime = weekendDT,
                    timeText = weekendDT.toString(prepareFormat(screenStartTime, weekendDT))
                )
            }
        }

        // A null dateTime marks the custom option; prepareRows and isValidForm test for it.
        list += TimeOption(R.string.custom, null, null) // Add custom option to show DatePicker

        // Keeps only presets strictly after the screen start, and always keeps the custom option.
        list.filter { it.dateTime == null || it.dateTime.isAfter(screenStartTime.toInstant()) }
    }

    /**
     * A target on the same calendar day shows only the time, for example "6:00 PM"; any other day
     * gets a weekday prefix, for example "Sat, 9:00 AM".
     */
    private fun prepareFormat(currentTime: DateTime, targetTime: DateTime): String {
        val series = currentTime.withTimeAtStartOfDay() == targetTime.withTimeAtStartOfDay()
        return if (series) "h:mm a" else "EEE, h:mm a"
    }

    /**
     * Any of the three sources triggers a full rebuild of the rows.
     */
    val items = MediatorLiveData<List<LQReminderRow>>().apply {
        addSource(localLqStateData) { refreshItems() }
        addSource(selectedCustomDateTime) { refreshItems() }
        addSource(selectedTitleRes) { refreshItems() }
    }

    val navigationEvent = LiveEvent<NavDirections>()

    /**
     * The footer is shown only while isValidForm holds, and it is re-evaluated on the same three
     * sources as items.
     */
    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(localLqStateData) { refreshFooter() }
        addSource(selectedTitleRes) { refreshFooter() }
        addSource(selectedCustomDateTime) { refreshFooter() }
    }

    private fun refreshFooter() {
        showFooter.value = isValidForm()
    }

    /**
     * Nothing is emitted until onLQStateUpdated has supplied a state.
     */
    private fun refreshItems() {
        viewModelScope.launch {
            localLqStateData.value?.let {
                items.value = prepareRows(it)
            }
        }
    }

    /**
     * Rows are a title, then one selectable row per time option, then the custom input row only
     * when the selected option is the custom one.
     */
    private suspend fun prepareRows(lqState: LQState): List<LQReminderRow> {
        val rows = mutableListOf<LQReminderRow>()

        val title = LQReminderRow.LQPageTitle(R.string.lq_reminder_title, R.string.lq_reminder_desc)
        rows.add(title)

        val timeSelectionRows = mutableListOf<LQReminderRow>()
        for (timeOption in timeOptions) {
            // The click lambda captures this option's resource id, so clicking updates
            // selectedTitleRes, and that rebuilds the rows with the new selection.
            val timeRow = LQReminderRow.LQReminderSelectionOptionRow(
                titleTextRes = timeOption.titleTextRes,
                descriptionText = timeOption.timeText,
                selected = selectedTitleRes.value == timeOption.titleTextRes,
                onRowClicked = {
                    onOptionSelected(timeOption.titleTextRes)
                }
            )
            timeSelectionRows.add(timeRow)
        }
        rows.addAll(timeSelectionRows)

        getSelectedOption()?.let { timeOption ->
            if (timeOption.dateTime == null) { // Show Datepicker...
                val customInputRow = LQReminderRow.LQCustomInput(
                    dateText = getCustomDateText(),
                    timeText = getCustomTimeText()
                )
                rows.add(customInputRow)
            }
        }

        return rows.filterNotNull()
    }

    /**
     * Only the hour and minute matter here; they are placed on the screen start's date just to
     * format them, and the result is null until both are picked.
     */
    private fun getCustomTimeText() = selectedCustomDateTime.value?.run {
        if (hourOfDay != null && minute != null) {
            DateTime(
                screenStartTime.year,
                screenStartTime.monthOfYear().get(),
                screenStartTime.dayOfMonth().get(),
                hourOfDay,
                minute
            ).toString("h:mm aa")
        } else null
    } ?: run { null }

    /**
     * Returns null until year, month and day are all set, so the custom row shows no date before
     * the picker has been used.
     */
    private fun getCustomDateText(): String? {
        val currentValue = selectedCustomDateTime.value
        if (currentValue != null && currentValue.year != null && currentValue.month != null && currentValue.dayOfMonth != null) {
            val selectedDateTime = DateTime(
                currentValue.year,
                currentValue.month,
                currentValue.dayOfMonth,
                0,
                0
            )
            return selectedDateTime.toString("M/dd/yyyy")
        } else {
            return null
        }
    }

    //region Helpers
    private fun onOptionSelected(titleRes: Int) {
        selectedTitleRes.value = titleRes
    }

    /**
     * Returns null when nothing is selected or the selected id is not among the filtered options.
     */
    private fun getSelectedOption(): TimeOption? {
        return timeOptions.firstOrNull { it.titleTextRes == selectedTitleRes.value }
    }

    /**
     * Example: the screen starts at 10:15:30 and "in one hour" targets 11:15:00; pressing Done at
     * 10:16:00 sends a delay of 3,540,000 ms. A preset time that has passed while the screen is
     * open yields a negative delay.
     */
    fun onDoneClicked() {
        if (isValidForm()) {
            val millis = getMillisOfSelectedOption() ?: screenStartTime.millis
            val delayMillis = millis - DateTime.now().millis
            // Without a listing state, the tag is derived from id 0.
            val tag = (localLqStateData.value?.id ?: 0L).getUniqueTagForNotificationReminder()
            setupReminder.value = tag to delayMillis
            goBackNavigation.value = true
        }
    }
    //endregion

    //region Helpers
    private fun getSelectedCustomDateTimeMillis(): Long? {
        return selectedCustomDateTime.value?.run {
            if (year != null && month != null && dayOfMonth != null && hourOfDay != null && minute != null) {
                DateTime(year, month, dayOfMonth, hourOfDay, minute).millis
            } else null
        }
    }
    private fun getMillisOfSelectedOption(): Long? {
        // A preset's own time wins; only the custom option falls through to the picked fields.
        return getSelectedOption()?.dateTime?.millis ?: getSelectedCustomDateTimeMillis()
    }
    /**
     * A preset option is valid as soon as it is picked. The custom option needs all five date and
     * time fields set, and the chosen moment must be later than the current time.
     */
    private fun isValidForm(): Boolean {
        getSelectedOption()?.let { timeOption ->
            if (timeOption.dateTime != null) {
                return true
            } else {
                return selectedCustomDateTime.value?.run {
                    // The custom moment is compared with the current time at the moment of the
                    // check, so a custom time that passes while the screen is open makes the form
                    // invalid again.
                    isValid() && (getSelectedCustomDateTimeMillis() ?: 0L) > DateTime.now().millis
                } ?: run { false }
            }
        } ?: run {
            return false
        }
    }
    //endregion

    //region Helpers
    fun getDraftId(): Long = localLqStateData.value?.id ?: 0L
    /**
     * When nothing has been picked yet, the date picker opens on the screen start's date.
     */
    fun getDatePickerYear(): Int = selectedCustomDateTime.value?.year ?: screenStartTime.year
    fun getDatePickerMonth(): Int = selectedCustomDateTime.value?.month ?: screenStartTime.monthOfYear().get()
    fun getDatePickerDate(): Int = selectedCustomDateTime.value?.dayOfMonth ?: screenStartTime.dayOfMonth().get()
    /**
     * Replaces only the date fields and keeps any picked time; setting the value refreshes the
     * rows and the footer.
     */
    fun onDatePicked(year: Int, month: Int, day: Int) {
        val patched = selectedCustomDateTime.value?.copy(
            year = year,
            month = month,
            dayOfMonth = day
        )
        selectedCustomDateTime.value = patched
    }

    /**
     * The time picker defaults to two hours after screen start, at minute 0; for example, a 22:40
     * start gives hour 0.
     */
    fun getTimePickerHour(): Int = selectedCustomDateTime.value?.hourOfDay ?: screenStartTime.plusHours(2).hourOfDay().get()
    fun getTimePickerMinute(): Int = selectedCustomDateTime.value?.minute ?: 0
    /**
     * Replaces only the hour and minute and keeps any picked date.
     */
    fun onTimePicked(hour: Int, minute: Int) {
        val patched = selectedCustomDateTime.value?.copy(
            hourOfDay = hour,
            minute = minute
        )
        selectedCustomDateTime.value = patched
    }
    //endregion

    //region Data Structures...
    data class TimeOption(
        val titleTextRes: Int,
        val dateTime: DateTime?,
        val timeText: String?
    )

    /**
     * The date and time arrive from two separate pickers, so each field stays null until its own
     * picker has been used.
     */
    data class CustomSelectedDateTime(
        val year: Int? = null,
        val month: Int? = null,
        val dayOfMonth: Int? = null,
        val hourOfDay: Int? = null,
        val minute: Int? = null
    ) {
        /**
         * Requires all five fields to be set; isValidForm relies on this for the custom option.
         */
        fun isValid() = notNull(year, month, dayOfMonth, hourOfDay, minute)
    }
    //endregion

}
