/*
 * Shows the reminder-setup screen as a list driven by a presenter, and renders or acts on each
 * LiveData output that presenter exposes. User input from the Done button and the custom date and
 * time pickers goes into the presenter. The activity-scoped questionnaire state is also forwarded
 * into it. The presenter's outputs then refresh the list, enable and animate the footer, scroll,
 * navigate, pop back, or schedule a site-visit notification through the coordinator. Injection in
 * onCreate must happen before either presenter is first read, because both factories rely on
 * injected fields.
 */
package com.gardarel.listings.questionnaire.reminder

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.FragmentLqReminderBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.models.AppConfig
import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.LQItemAnimator
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import com.gardarel.utils.tintAppbarIconColor
import com.gardarel.utils.ui.list.smoothScrollToBottom
import dagger.android.support.AndroidSupportInjection
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Acts as the controller's click delegate, so the custom date and time rows in the list open the
 * system pickers from here.
 */
class LQReminderFragment : Fragment(), LQReminderController.ClickDelegate {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var appCoordinator: AppCoordination

    private lateinit var binding: FragmentLqReminderBinding
    private lateinit var controller: LQReminderController

    /**
     * A local factory is used so the presenter can receive resources, the injected config and the
     * current time. The factory runs only when the ViewModel is first created for this fragment,
     * so DateTime.now() is captured once and kept while the ViewModel lives.
     */
    private val presenter: LQReminderPresenter by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LQReminderPresenter(resources, appConfig, DateTime.now()) as T
            }
        })[LQReminderPresenter::class.java]
    }

    /**
     * Scoped to the activity rather than this fragment and built by the injected factory, so its
     * state outlives this screen.
     */
    private val lqPresenter by activityViewModels<ListingQuestionnairePresenter> {
        factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLqReminderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Must come before observeLiveData, because the items observer calls controller.setData,
        // and reading the lateinit controller earlier would throw.
        attachRecyclerView()
        observeLiveData()
        setClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.navigationIcon?.tintAppbarIconColor(requireContext())

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setClickListeners() {
        binding.btnDone.setOnClickListener {
            presenter.onDoneClicked()
        }
    }

    private fun observeLiveData() {
        presenter.items.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        // Every questionnaire state change is passed on so the presenter can rebuild its own
        // outputs.
        lqPresenter.lqState.observe(viewLifecycleOwner) {
            presenter.onLQStateUpdated(it)
        }

        presenter.showFooter.observe(viewLifecycleOwner) {
            // A null value counts as false, so the button is disabled whenever the footer is not
            // shown.
            binding.btnDone.isEnabled = it == true
            if (it == true) {
                binding.footer.slideInAnimation(AnimationDirection.Bottom)
            } else {
                binding.footer.slideOutAnimation(AnimationDirection.Bottom)
            }
        }

        presenter.navigationEvent.observe(viewLifecycleOwner) {
            // Null events are ignored, so only a real destination triggers navigation.
            it?.let {
                findNavController().navigate(it)
            }
        }
        presenter.scrollToBottom.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.recyclerView.smoothScrollToBottom()
            }
        }

        // The pair is destructured into a date and a time, and the time is converted to Long for
        // the scheduler.
        presenter.setupReminder.observe(viewLifecycleOwner) { (date, time) ->
            appCoordinator.scheduleNotificationReminderForSiteVisit(
                requireContext(),
                date,
                time.toLong()
            )
        }

        presenter.goBackNavigation.observe(viewLifecycleOwner) {
            if (it == true) {
                findNavController().popBackStack()
            }
        }
    }

    private fun attachRecyclerView() {
        binding.recyclerView.itemAnimator = LQItemAnimator(requireContext())
        controller = LQReminderController(this)
        binding.recyclerView.setController(controller)
    }

    /**
     * For example, a presenter month of 3 opens the dialog at index 2 (March), and picking March
     * there sends 3 back.
     */
    override fun onCustomDateClicked() {
        // The picker's months are zero-based, the presenter's one-based
        DatePickerDialog(
            requireContext(), { _, year, month, dayOfMonth ->
                presenter.onDatePicked(year, month + 1, dayOfMonth)
            }, presenter.datePickerYear,
            presenter.datePickerMonth - 1, presenter.datePickerDate
        ).apply {
            // Blocks dates before the presenter's minimum, which is given in epoch milliseconds.
            datePicker.minDate = presenter.minDateMillis
        }.show()
    }

    override fun onCustomTimeClicked() {
        // The final false selects a 12-hour display, while the callback still reports hourOfDay in
        // the range 0 to 23.
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minuteOfHour ->
                presenter.onTimePicked(hourOfDay, minuteOfHour)
            }, presenter.timePickerHour,
            presenter.timePickerMinute, false
        ).show()
    }
}
