/*
 * Draws parts of a listing card with Jetpack Compose: a colored status label, an animated row of
 * small feature icons, and an overflow menu built from DraftOption values. StatusBadge turns a
 * badge into a string and a background color, and draws nothing for Hidden and Active.
 * FeatureCells animates each time its list of cells changes and can put a lightning icon first.
 * OptionMenu keeps its own open or closed flag, shows a spinner in place of the button when
 * showDivider is true, and hands each option to DropdownMenuItemContent, which picks the label,
 * icon and color from the option's type and category.
 */
package app.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.HorizontalSpacer
import app.compose3.isInPreview
import app.compose3.toDp as toScaledDp
import app.listing.AddressRow.FeatureCell
import app.listing.AddressRow.StatusBadge
import app.ui.theme.deactivatedColor
import app.ui.theme.destructiveColor
import app.ui.theme.dividerColor
import app.ui.theme.iconDisabled
import app.ui.theme.primaryIcon
import app.ui.theme.rejectedColor
import app.ui.theme.textColor
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R

object ListingCardComposables {

	@Composable
	fun StatusBadge(statusBadge: StatusBadge, modifier: Modifier) {
		// The when yields a text and color pair that is split into two values; the Hidden and
		// Active branches return from the function instead, so nothing is drawn and the caller's
		// modifier goes unused.
		val (textRes, color) = when (statusBadge) {
			StatusBadge.Hidden, StatusBadge.Active -> return
			// Pending and Draft pick a light or dark token from MaterialTheme.colors.isLight; the
			// other badges take their color from the palette functions.
			StatusBadge.Pending, StatusBadge.ReviewPending -> R.string.pending to if (MaterialTheme.colors.isLight) ColorTokens.pendingBackgroundLight else ColorTokens.pendingBackgroundDark
			StatusBadge.ReviewRejected -> R.string.rejected to AppColorPalette.rejectedColor(MaterialTheme.colors)
			StatusBadge.Inactive, StatusBadge.Archived -> R.string.deactivated to AppColorPalette.deactivatedColor(MaterialTheme.colors)
			StatusBadge.Draft -> R.string.draft to if (MaterialTheme.colors.isLight) ColorTokens.draftBackgroundLight else ColorTokens.draftBackgroundDark
		}

		// The background comes before the padding in the chain, so the color also fills the 16dp
		// by 4dp padding around the text.
		Text(
			modifier = modifier
				.background(color)
				.padding(
					horizontal = 16.dp,
					vertical = 4.dp
				),
			text = stringResource(id = textRes),
			color = AppColorPalette.textColor(MaterialTheme.colors),
			style = AppTypography.bodyLarge
		)
	}

	@OptIn(ExperimentalLayoutApi::class)
	@Composable
	fun FeatureCells(
		featureCells: List<FeatureCell>,
		showLightning: Boolean,
	) {
		// The content animates again only when the new list is not equal to the old one; the new
		// row slides in from below by its full height while the old one slides out upward.
		AnimatedContent(
			targetState = featureCells,
			transitionSpec = {
				(slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
			},
			label = "featureCels"
		) { cells ->
			FlowRow(
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						vertical = 12.dp
					)
					.heightIn(min = 16.sp.toScaledDp()),
				horizontalArrangement = Arrangement.spacedBy(2.dp),
				verticalArrangement = Arrangement.spacedBy(2.dp),
				maxItemsInEachRow = Int.MAX_VALUE
			) {
				// Color.Unspecified leaves the drawable's own colors untinted, so the lightning
				// icon keeps its fill.
				if (showLightning) {
					Icon(
						modifier = Modifier.size(16.sp.toScaledDp()),
						painter = painterResource(id = R.drawable.ic_lightning_circle_fill),
						contentDescription = null,
						tint = Color.Unspecified,
					)
				}

				cells.forEach { cell ->
					val painter = if (isInPreview()) {
						painterResource(id = R.drawable.ic_feature_climate_controlled)
					} else {
						// Coil loads cell.iconUrl; the painter is remembered per call position, so
						// it survives recomposition.
						rememberAsyncImagePainter(model = cell.iconUrl)
					}
					Icon(
						modifier = Modifier.size(16.sp.toScaledDp()),
						painter = painter,
						contentDescription = null,
						tint = if (cell.isEnabled) {
							AppColorPalette.primaryIcon(MaterialTheme.colors)
						} else {
							AppColorPalette.deactivatedColor(MaterialTheme.colors)
						},
					)
				}
			}
		}
	}

	@Composable
	fun OptionMenu(showDivider: Boolean, isEnabled: Boolean, menuOptions: List<DraftOption>, modifier: Modifier = Modifier, onOptionMenuClicked: (DraftOption) -> Unit) {
		Box {
			// The flag is remembered per OptionMenu instance, so each card tracks its own menu;
			// the pair gives the current value and a setter.
			val (expanded, setExpanded) = remember { mutableStateOf(false) } // State to control the menu visibility

			Box(modifier = modifier) {
				// While showDivider is true the spinner takes the place of the button, so the menu
				// cannot be opened; a menu that is already open stays open because DropdownMenu
				// sits outside this Box.
				if (showDivider) {
					CircularProgressIndicator(
						modifier = Modifier
							.fillMaxSize()
							.padding(4.dp),
						strokeWidth = 2.dp
					)
				} else {
					// When isEnabled is false the button ignores taps and the dots icon takes the
					// disabled tint.
					IconButton(
						onClick = { setExpanded(true) },
						modifier = Modifier.fillMaxSize(),
						enabled = isEnabled
					) {
						Icon(
							painter = painterResource(id = R.drawable.ic_three_dots_vertical),
							contentDescription = null,
							modifier = Modifier.fillMaxSize(),
							tint = if (isEnabled)
								AppColorPalette.primaryIcon(MaterialTheme.colors)
							else
								AppColorPalette.iconDisabled(MaterialTheme.colors),
						)
					}
				}
			}

			// The menu is anchored to the outer Box, and tapping outside it sets the flag back to
			// false.
			DropdownMenu(
				expanded = expanded,
				onDismissRequest = { setExpanded(false) },
			) {
				// A divider goes before every item except the first, so there are only dividers
				// between items; an empty list gives an open menu with no items.
				menuOptions.forEachIndexed { index, option ->
					if (index != 0) {
						Divider(color = AppColorPalette.dividerColor(MaterialTheme.colors))
					}

					DropdownMenuItem(
						onClick = { onOptionMenuClicked(option); setExpanded(false) },
					) {
						DropdownMenuItemContent(option)
					}
				}
			}
		}
	}

	@Composable
	fun DropdownMenuItemContent(option: DraftOption) {
		// This when has no else branch, so every DraftOption subtype needs its own label branch
		// here.
		val label = when (option) {
			is DraftOption.CompleteDraftOption -> stringResource(id = R.string.complete)
			is DraftOption.DeactivateSingleVariationOption -> stringResource(id = R.string.deactivate_listing)
			is DraftOption.DeactivateMultipleVariationsOption -> stringResource(id = R.string.deactivate_listings)
			is DraftOption.DeleteSingleVariationOption -> stringResource(id = R.string.delete_listing)
			is DraftOption.DeleteMultipleVariationsOption -> stringResource(id = R.string.delete_listings)
			is DraftOption.ViewSingleVariationDetailsOption -> stringResource(id = R.string.view_details)
			is DraftOption.EditSingleVariationOption -> {
				// With quantity 3 the label comes from edit_in_brackets_X formatted with 3; a null
				// quantity falls back to the plain edit string.
				val quantity = option.quantity
				if (quantity != null) {
					stringResource(R.string.edit_in_brackets_X, quantity)
				} else {
					stringResource(id = R.string.edit)
				}
			}
			is DraftOption.SplitSingleVariationOption -> stringResource(id = R.string.edit_single_listing)
			is DraftOption.EditMultipleVariationsOption -> stringResource(id = R.string.bulk_edit)
			is DraftOption.ReactivateSingleVariationOption -> stringResource(id = R.string.reactivate)
			is DraftOption.ReactivateMultipleVariationsOption -> stringResource(id = R.string.reactivate)
			is DraftOption.ShareSingleVariationOption -> stringResource(id = R.string.share)
			is DraftOption.RemoveMultipleVariationsOption -> stringResource(id = R.string.remove_listings)
			is DraftOption.RemoveSingleVariationOption -> stringResource(id = R.string.remove_listing)
		}
		// The icon depends on the category, not on the option type, so Completion, Editing and
		// Payments all show the pencil.
		val icon = when (option.category) {
			DraftOptionCategory.Reactivation -> R.drawable.ic_plus
			DraftOptionCategory.Management -> R.drawable.ic_close_circle
			DraftOptionCategory.Completion -> R.drawable.ic_edit_pencil
			DraftOptionCategory.Editing -> R.drawable.ic_edit_pencil
			DraftOptionCategory.View -> R.drawable.ic_eye_open
			DraftOptionCategory.Payments -> R.drawable.ic_edit_pencil
			DraftOptionCategory.Booking -> R.drawable.ic_share_android
		}
		// The delete and remove options use the destructive color for both the icon and the text;
		// all other options use the normal text color.
		val color =
			when (option) {
				is DraftOption.DeleteSingleVariationOption,
				is DraftOption.DeleteMultipleVariationsOption,
				is DraftOption.RemoveMultipleVariationsOption,
				is DraftOption.RemoveSingleVariationOption -> AppColorPalette.destructiveColor(MaterialTheme.colors)

				else -> AppColorPalette.textColor(MaterialTheme.colors)
			}

		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.Start
		) {
			Icon(
				modifier = Modifier.size(24.dp),
				painter = painterResource(id = icon),
				contentDescription = null,
				tint = color,
			)
			// An 8dp gap keeps the 24dp icon apart from the label.
			HorizontalSpacer(8.dp)
			Text(
				text = label,
				color = color,
				style = AppTypography.bodyLarge
			)
		}
	}
}
