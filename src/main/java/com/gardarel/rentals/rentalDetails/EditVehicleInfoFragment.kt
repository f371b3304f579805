/*
 * Shows a rental's vehicles as an editable Compose list and connects the screen to two view
 * models. The rows come from dmvItemsViewModel, which is scoped to this fragment. Its dmvItems
 * LiveData is observed as Compose state, so each emission redraws the list. Each row's text fields
 * show one DmvItemBox's dmvItemInfo and send changes to handlers built from that box. The
 * activity-scoped RentalDetailViewModel supplies dismiss and refresh events, which are observed
 * only once the view exists.
 */
package com.gardarel.rentals.rentalDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation4.Navigator
import app.rentals.edit.EditVehicleInfoFragmentArgs
import app.rentals.edit.EditVehicleInfoViewModelFactory
import app.rentals.edit.NavigateBackLambda
import app.rentals.edit.RentalEditComposables
import app.rentals.edit.UpdatesNoticeDialogLambda
import app.review.Resource
import app.ui.theme.ContentContainer
import dagger.android.support.AndroidSupportInjection

/**
 * The vehicles stored in a rental (year, colour, make, model and plate), edited and saved from the rental details'
 * vehicle row. Shares RentalDetailViewModel with the details through the host activity.
 */
class EditVehicleInfoFragment : Fragment() {
    lateinit var viewModelFactory: Navigator

    lateinit var dmvProvider: DmvItemsViewModel.DmvItemsViewModelFactory

    internal val args: EditVehicleInfoFragmentArgs by navArgs()

    /**
     * A Lazy rather than a delegated property. Calling .value in onViewCreated creates or fetches
     * the instance held by the host activity, so each fragment of that activity gets the same one,
     * and it outlives this fragment.
     */
    val viewModelDelegate = activityViewModels<RentalDetailViewModel>()

    /**
     * Scoped to this fragment and built on first access by EditVehicleInfoViewModelFactory, which
     * receives the fragment. getPresenter and the Compose content both read this same instance.
     */
    private val dmvItemsViewModel: DmvItemsViewModel by viewModels { EditVehicleInfoViewModelFactory(this) }

    fun getPresenter(): DmvItemsViewModel = dmvItemsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members are set before the base class
        // restores any state.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns a ComposeView instead of an inflated layout. setContent only records the content,
     * which is composed once the view is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    // The Scaffold's padding goes to the Column so the list starts below the top
                    // bar. observeAsState yields null until dmvItems first emits, and
                    // DmvListContent then shows no rows.
                    Scaffold(topBar = {
                        TopAppBar(
                            title = RentalEditComposables.editTitleContent,
                            navigationIcon = ToolbarNavigationContent(this@EditVehicleInfoFragment),
                            actions = TopAppBarContent(this@EditVehicleInfoFragment),
                            backgroundColor = MaterialTheme.colors.surface,
                        )
                    }) { padding ->
                        Column(Modifier.padding(padding)) { DmvListContent(dmvItemsViewModel.dmvItems.observeAsState().value) }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner exists only after onCreateView. Tying the observers to it removes
        // them when the view is destroyed, so a recreated view does not receive each event twice.
        viewModelDelegate.value.dismissEvents.observe(viewLifecycleOwner, NavigateBackLambda(this))
        viewModelDelegate.value.refreshEvents.observe(viewLifecycleOwner, UpdatesNoticeDialogLambda(this))
    }

    @Composable
    fun DmvListContent(items: Resource<List<DmvItemsViewModel.DmvItemBox>>?) {
        LazyColumn {
            // A null Resource, or one whose data is null, shows an empty list. No key is given, so
            // rows are identified by position, and the index is ignored.
            itemsIndexed(items?.data.orEmpty()) { _, item -> DmvItemContent(item) }
        }
    }

    @Composable
    private fun DmvItemContent(item: DmvItemsViewModel.DmvItemBox) {
        val info = item.dmvItemInfo
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row {
                // weight(1f) gives the year field the row width left after the delete button, in
                // place of VehicleField's default fillMaxWidth.
                VehicleField(info.year, SecondFieldUpdateCallback(item), RentalEditComposables.yearFieldContent, Modifier.weight(1f))
                IconButton(onClick = item.removeButtonAction, content = RentalEditComposables.deleteButtonContent)
            }
            // Each field shows exactly the value read from info and keeps no text of its own, so
            // typed text appears only once the value passed here changes and the row recomposes.
            VehicleField(info.color, VehicleInfoUpdateLambda(item), RentalEditComposables.colorFieldContent)
            VehicleField(info.make, ValueChangeHandler(item), RentalEditComposables.makeFieldContent)
            VehicleField(info.model, FirstFieldUpdateCallback(item), RentalEditComposables.modelFieldContent)
            VehicleField(info.licensePlateNumber, InventoryBodyChangedHandler(item), RentalEditComposables.licensePlateFieldContent)
        }
    }

    @Composable
    private fun VehicleField(value: String?, onValueChange: (String) -> Unit, label: @Composable () -> Unit,
                             modifier: Modifier = Modifier.fillMaxWidth()) {
        // A null value is shown as an empty field.
        OutlinedTextField(value = value.orEmpty(), onValueChange = onValueChange, label = label, modifier = modifier)
    }
}
