/*
 * Shows a checkout step that asks which DMV-registrable item types the user is storing, drawn with
 * Compose inside a fragment. Reservation updates from the activity-wide checkout presenter are
 * passed into this screen's own presenter, and that presenter's local selection state is passed
 * back to the checkout presenter. The fragment draws screenStateData, a Resource of ScreenState,
 * as loading placeholders, a tappable option list or a retry panel. Taps call presenter methods,
 * and the presenter's events come back to the fragment, which opens the phone dialer or navigates.
 * Injection in onCreate must come before either presenter is first read, because both delegates
 * build through the injected factory.
 */
package com.gardarel.checkout.dmvitemtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import coil.compose.rememberImagePainter
import com.google.accompanist.placeholder.placeholder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appresources.AppTheme
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.getBlack
import com.gardarel.appresources.getBlue60
import com.gardarel.appresources.getBlue70
import com.gardarel.appresources.getGray10
import com.gardarel.appresources.getGray80
import com.gardarel.appresources.getGray90
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutPresenter
import com.gardarel.checkout.dmvitemtype.CODmvItemTypePresenter.ScreenState
import com.gardarel.checkout.dmvitemtype.CODmvItemTypePresenter.SelectionOption
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenCODMVTypes
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.dmvitems.DmvItemType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CODmvItemTypeFragment : Fragment() {
	@Inject
	lateinit var factory: ViewModelProvider.Factory

	@Inject
	lateinit var appCoordination: AppCoordination

	@Inject
	lateinit var logger: NeighborLogger

	/**
	 * Scoped to the activity, so every fragment in the same activity that asks for this type gets
	 * the same instance, and it outlives this fragment.
	 */
	private val parentPresenter: ReservationCheckoutPresenter by activityViewModels {
		factory
	}

	/**
	 * Scoped to this fragment, so the chosen options last only as long as the fragment, unlike
	 * parentPresenter.
	 */
	val dmvItemTypePresenter: CODmvItemTypePresenter by viewModels { factory }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Fills the @Inject fields. The presenter delegates read factory lazily, so nothing here
		// may touch a presenter before this call.
		AndroidSupportInjection.inject(this)
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back from the dialer or from a later step logs the
		// screen view again.
		logger.logScreenView(ScreenCODMVTypes)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setContent {
				AppTheme {
					// observeAsState gives null until the LiveData has a value, and the let below
					// then draws nothing, so the screen stays blank until the presenter first
					// emits.
					val uiState = dmvItemTypePresenter.screenStateData.observeAsState()
					uiState.value?.let { state ->
						StatesGroupScreen(state = state)
					}
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tied to viewLifecycleOwner, so observers stop when the view is destroyed and a view
		// rebuilt from the back stack does not stack duplicate observers.
		parentPresenter.reservationStateData.observe(viewLifecycleOwner) { state ->
			dmvItemTypePresenter.onCheckoutStateUpdated(state)
		}

		// The dialer opens with the number carried by the event. Navigation uses this fragment's
		// NavController with the directions the presenter built.
		dmvItemTypePresenter.event.observe(viewLifecycleOwner) { event ->
			when (event) {
				is CODmvItemTypePresenter.Event.InitiatePhoneDialer -> {
					appCoordination.openPhoneDialer(requireContext(), event.phoneNumber)
				}
				is CODmvItemTypePresenter.Event.NavigateToDir -> {
					findNavController().navigate(event.directions)
				}
			}
		}

		// Together with the observer on reservationStateData, this lets state flow both ways:
		// shared checkout state goes into this presenter, and this presenter's selections go back
		// to the checkout presenter.
		dmvItemTypePresenter.localStateData.observe(viewLifecycleOwner) { state ->
			parentPresenter.onDMVItemTypeUpdated(state)
		}
	}

	@Composable
	fun StatesGroupScreen(state: Resource<ScreenState>) {
		// Plain remember holds whether the help dialog is open, so the flag is reset if the
		// composition is rebuilt, for example on a configuration change.
		val (showInfoDialog, setShowInfoDialog) = remember { mutableStateOf(false) }

		Column(
			Modifier
				.fillMaxSize()
				.background(MaterialTheme.colors.surface)
		) {
			// weight(1f) gives the scrolling area all the height that the note and footer leave,
			// so the footer stays at the bottom however long the list is.
			Box(modifier = Modifier.weight(1f)) {
				Column(
					Modifier
						.verticalScroll(rememberScrollState())
						.padding(horizontal = 24.dp)
				) {
					Spacer(modifier = Modifier.height(8.dp))

					QuestionHeader(setShowInfoDialog)

					Spacer(modifier = Modifier.height(12.dp))

					// Loading always shows placeholders, even when it carries data, as the loading
					// preview does. Only Success draws real options, and NetworkError shows its
					// message with a tap-to-retry panel.
					when (state) {
						is Loading -> {
							LoadingSelectionItemPlaceholder()
						}

						is Success -> {
							SelectionItemList(list = state.data.selectionOptions)
						}

						is NetworkError -> {
							NetworkErrorComposable(
								message = state.message,
								retryClickAction = {
									dmvItemTypePresenter.onRetryClicked()
								}
							)
						}
					}
				}
			}

			// Kept outside the scrolling column, so the note and footer stay visible while the
			// options scroll.
			Column() {
				OnlyDMVItemsNote(state)

				// Footer
				Footer(state, setShowInfoDialog)
			}
		}

		// Dmv Info Dialog
		state.data?.let {
			// The dialog needs ScreenState data, so a resource with null data never opens it even
			// when the flag is true.
			if (showInfoDialog) {
				DMVItemInfoDialog(setShowInfoDialog, it)
			}
		}
	}

	@Composable
	private fun OnlyDMVItemsNote(state: Resource<ScreenState>) {
		// While the state is Loading, the placeholder modifier hides the note text behind a gray
		// rounded block.
		Text(
			text = stringResource(R.string.only_dmv_registrable_items_apply),
			modifier = Modifier
				.padding(horizontal = 24.dp, vertical = 16.dp)
				.placeholder(
					visible = state is Loading,
					color = getGray10(MaterialTheme.colors),
					shape = RoundedCornerShape(8.dp)
				),
			color = getGray80(MaterialTheme.colors),
			style = NeighborTypography.body3
		)
	}

	@Composable
	private fun QuestionHeader(setShowInfoDialog: (Boolean) -> Unit) {
		Text(
			text = stringResource(R.string.are_you_stroring_any_of_the_following),
			color = getBlack(MaterialTheme.colors),
			style = NeighborTypography.h2Bold
		)
		Spacer(modifier = Modifier.height(2.dp))
		Row(verticalAlignment = Alignment.CenterVertically) {
			Text(
				text = stringResource(R.string.select_all_that_apply),
				color = getGray80(MaterialTheme.colors),
				style = NeighborTypography.body2
			)
			Spacer(modifier = Modifier.width(4.dp))
			// Only sets the flag. Whether the dialog really appears is still decided by the data
			// check in StatesGroupScreen.
			IconButton(
				onClick = { setShowInfoDialog(true) },
				modifier = Modifier.size(25.dp)
			) {
				Icon(
					painter = painterResource(id = R.drawable.co_ic_question),
					"DMV Info",
					tint = getBlue70(MaterialTheme.colors)
				)
			}
		}
	}

	@Composable
	private fun Footer(
		resource: Resource<ScreenState>,
		setShowInfoDialog: (Boolean) -> Unit
	) {
		Divider()
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp, vertical = 8.dp),
			contentAlignment = Alignment.TopStart
		) {
			// Clicking is disabled when the resource has no data, which matches the data check
			// that gates the dialog, so the link never sets a flag that cannot show anything.
			Text(
				text = stringResource(R.string.need_help),
				color = getBlue70(MaterialTheme.colors),
				style = NeighborTypography.body2,
				modifier = Modifier
					.align(Alignment.CenterStart)
					.clickable(
						enabled = resource.data != null,
						onClick = {
							setShowInfoDialog(true)
						}
					)
					.padding(vertical = 16.dp)
			)
			// Button
			resource.data?.nextButtonText?.let { nextButtonText ->
				NeighborPrimaryButton(
					onClick = {
						if (resource is Success) {
							// The button appears whenever data has nextButtonText, including
							// during Loading, but only a Success resource lets a tap move the flow
							// forward.
							dmvItemTypePresenter.onNextTapped()
						}
					},
					text = nextButtonText,
					modifier = Modifier
						.align(Alignment.CenterEnd)
						.animateContentSize()
				)
			}
		}
	}

	@Composable
	private fun DMVItemInfoDialog(
		setShowInfoDialog: (Boolean) -> Unit,
		state: ScreenState,
	) {
		// Tapping outside or pressing back closes the dialog by clearing the shared flag, the same
		// way the close button does.
		Dialog(onDismissRequest = { setShowInfoDialog(false) }) {
			Box() {
				Column(
					Modifier
						.clip(MaterialTheme.shapes.medium)
						.background(MaterialTheme.colors.surface)
						.padding(horizontal = 24.dp, vertical = 16.dp)
				) {
					Spacer(modifier = Modifier.height(16.dp))
					Text(
						text = stringResource(R.string.need_help),
						color = getBlack(MaterialTheme.colors),
						style = NeighborTypography.h2Bold
					)
					Spacer(modifier = Modifier.height(4.dp))
					Text(
						text = stringResource(R.string.only_dmv_registrable_items_apply),
						color = MaterialTheme.colors.onSurface,
						style = NeighborTypography.body3
					)
					Spacer(modifier = Modifier.height(16.dp))
				}

				// Placed in the Box after the Column, so it is drawn on top of the content in the
				// top-end corner.
				IconButton(
					onClick = { setShowInfoDialog(false) },
					modifier = Modifier
						.align(Alignment.TopEnd)
						.padding(12.dp)
						.clip(CircleShape)
						.background(MaterialTheme.colors.background)
						.size(25.dp)
				) {
					Icon(
						imageVector = Icons.Filled.Close,
						contentDescription = "Close DMV Info",
						tint = getBlack(MaterialTheme.colors)
					)
				}
			}
		}
	}

	@Composable
	private fun SelectionItemList(list: List<SelectionOption>) {
		// Each option becomes one card. Its border and label turn blue60 when the option is
		// selected and gray otherwise.
		list.forEach { selectionOption ->
			// Row Item
			Row(
				Modifier
					.shadow(
						elevation = 4.dp,
						shape = MaterialTheme.shapes.small,
					)
					.clip(MaterialTheme.shapes.small)
					.background(MaterialTheme.colors.surface)
					.border(
						1.dp,
						if (selectionOption.isSelected) getBlue60(MaterialTheme.colors) else getGray10(
							MaterialTheme.colors
						), MaterialTheme.shapes.small
					)
					.clickable {
						// The UI never flips isSelected itself. The presenter handles the tap, and
						// the new state arrives through screenStateData, which recomposes the
						// list.
						if (selectionOption.isSelected) {
							dmvItemTypePresenter.onItemDeselected(selectionOption)
						} else {
							dmvItemTypePresenter.onItemSelected(selectionOption)
						}
					}
					.padding(horizontal = 12.dp, vertical = 16.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Row(
					Modifier
						.weight(1f)
						.align(Alignment.CenterVertically),
					verticalAlignment = Alignment.CenterVertically
				) {
					// Picks the image URL in order: a selected option uses enabledImgUrl, an
					// unselected one in a light theme uses disabledImgUrl, and an unselected one
					// in a dark theme uses disabledImgUrlDarkMode.
					Image(
						painter = rememberImagePainter(
							data = if (selectionOption.isSelected) selectionOption.option.enabledImgUrl
							else if (MaterialTheme.colors.isLight) selectionOption.option.disabledImgUrl else selectionOption.option.disabledImgUrlDarkMode,
							builder = {
								crossfade(true)
							}
						),
						contentDescription = null,
						contentScale = ContentScale.Fit,
						modifier = Modifier
							.height(28.dp)
							.width(52.dp)
							.clip(RoundedCornerShape(8.dp))
					)
					Spacer(modifier = Modifier.width(8.dp))
					Text(
						text = selectionOption.option.label,
						color = if (selectionOption.isSelected) getBlue60(MaterialTheme.colors) else getGray90(
							MaterialTheme.colors
						),
						style = NeighborTypography.body2
					)
				}
				// The checkbox slides in or out as selection changes, rather than the row keeping
				// an empty slot for it.
				AnimatedVisibility(
					visible = selectionOption.isSelected
				) {
					Icon(
						painter = painterResource(id = R.drawable.co_ic_checkbox),
						contentDescription = "Selected",
						tint = if (selectionOption.isSelected) getBlue60(MaterialTheme.colors) else getGray90(
							MaterialTheme.colors
						)
					)
				}
			}
			Spacer(modifier = Modifier.height(12.dp))
		}
	}

	@Composable
	private fun LoadingSelectionItemPlaceholder() {
		// Always draws six skeleton rows, whatever number of options the loaded state will later
		// hold.
		repeat(6) {
			// Row
			Row(
				Modifier
					.shadow(
						elevation = 4.dp,
						shape = MaterialTheme.shapes.small,
					)
					.clip(MaterialTheme.shapes.small)
					.background(MaterialTheme.colors.surface)
					.border(
						1.dp,
						getGray10(MaterialTheme.colors),
						MaterialTheme.shapes.small
					)
					.padding(horizontal = 12.dp, vertical = 16.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Row(
					Modifier
						.weight(1f)
						.align(Alignment.CenterVertically),
					verticalAlignment = Alignment.CenterVertically
				) {
					// Placeholder image
					Box(
						Modifier
							.height(28.dp)
							.width(52.dp)
							.clip(RoundedCornerShape(8.dp))
							.background(getGray10(MaterialTheme.colors))
							.placeholder(
								visible = true,
								color = getGray10(MaterialTheme.colors)
							)
					)
					Spacer(modifier = Modifier.width(8.dp))

					// Placeholder title
					Text(
						text = "Item type name",
						modifier = Modifier.placeholder(
							visible = true,
							color = getGray10(MaterialTheme.colors),
							shape = RoundedCornerShape(8.dp)
						),
						style = NeighborTypography.body2
					)
				}
			}
			Spacer(modifier = Modifier.height(12.dp))
		}
	}

	/**
	 * The click is enabled only when a retry action is given. The whole padded column is the tap
	 * target, not just the icon.
	 */
	@Composable
	private fun NetworkErrorComposable(
		message: String = "",
		retryClickAction: (() -> Unit)? = null
	) {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.TopStart
		) {
			Column(
				Modifier
					.fillMaxWidth()
					.padding(24.dp)
					.clickable(
						enabled = retryClickAction != null,
						onClick = {
							retryClickAction?.invoke()
						}
					)
			) {
				Icon(
					painter = painterResource(id = R.drawable.ic_refresh),
					contentDescription = "Retry",
					tint = MaterialTheme.colors.onBackground,
					modifier = Modifier.align(Alignment.CenterHorizontally)
				)
				Text(
					text = message,
					style = NeighborTypography.body2,
					color = MaterialTheme.colors.onSurface,
					modifier = Modifier.align(Alignment.CenterHorizontally)
				)
			}
		}
	}

	/**
	 * Builds a Success state with three fixed options, two of them selected, to show both selected
	 * and unselected styling in light and dark themes.
	 */
	@Preview
	@Composable
	fun PreviewStatesGroupScreen(
		@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
	) {
		AppThemePreviewBox(isDarkTheme) {
			StatesGroupScreen(
				Success(
					ScreenState(
						{},
						"Next",
						{},
						listOf(
							SelectionOption(
								DmvItemType("", "", "", "", "", "Vehicle", "vehicle", false),
								true,
								{}
							),
							SelectionOption(
								DmvItemType("", "", "", "", "", "Trailer", "trailer", false),
								false,
								{}
							),
							SelectionOption(
								DmvItemType("", "", "", "", "", "Motorhome", "motorhome", false),
								true,
								{}
							),
						),
					)
				)
			)
		}
	}

	@Preview
	@Composable
	fun PreviewStatesGroupScreenLoading(
		@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
	) {
		// Loading carries data here, so the list area shows placeholders while the footer shows a
		// Next button that does nothing when tapped, because the tap handler acts only on Success.
		AppThemePreviewBox(isDarkTheme) {
			StatesGroupScreen(
				Loading(
					ScreenState(
						{},
						"Next",
						{},
						listOf(
							SelectionOption(
								DmvItemType("", "", "", "", "", "Vehicle", "vehicle", false),
								true,
								{}
							),
							SelectionOption(
								DmvItemType("", "", "", "", "", "Trailer", "trailer", false),
								false,
								{}
							),
							SelectionOption(
								DmvItemType("", "", "", "", "", "Motorhome", "motorhome", false),
								true,
								{}
							),
						),
					)
				)
			)
		}
	}

	@Preview
	@Composable
	fun PreviewStatesGroupScreenError(
		@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
	) {
		AppThemePreviewBox(isDarkTheme) {
			// Shows the retry panel with the given message. The footer's button and help link
			// depend on whatever data this resource carries.
			StatesGroupScreen(NetworkError("Something went wrong"))
		}
	}
}
