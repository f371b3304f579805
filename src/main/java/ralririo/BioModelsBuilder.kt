/*
 * Turns the bio view model's current user and UI state into an ordered list of BioRow items and
 * publishes it to viewModel.rows. Each row's callback writes an edit back as a copy of the user
 * into mutableUser.
 */
package ralririo

import com.gardarel.listings.questionnaire.bio.BioRow
import com.gardarel.listings.questionnaire.bio.BioViewModel
import description.ImageRequestOptions
import app.banner.WordCounter

class BioModelsBuilder(private val viewModel: BioViewModel) {
	fun buildModels() {
		// Nothing is built while no user is loaded, so rows keeps its previous value.
		val user = viewModel.user.value ?: return
		val rows = ArrayList<BioRow>()
		rows.add(
			BioRow.LQPageTitle())
		rows.add(
			BioRow.HostProfileRow(
				user.initials,
				user.formatName(true),
				user.profilePhoto?.displayUrl
			)
		)
		rows.add(
			BioRow.LQExpandableInfoRow(
				expanded = viewModel.dirty,
				viewProvider = viewModel.viewProvider.value
			) {
				// Flips the dirty flag, which this row uses as its expanded state, and then calls
				// refreshBio.
				viewModel.dirty = !viewModel.dirty
				viewModel.refreshBio()
			}
		)
		rows.add(
			BioRow.LQTextInputQuestion(existingBio = user.bio) {
				// The callbacks read the user again when they run, not the one captured here, so
				// each edit applies to the latest copy. If there is no user, the edit is dropped.
				viewModel.user.value?.run {
					viewModel.mutableUser.value = copy(bio = it)
				}
			}
		)
		// The word counter row appears only when elevateHostStandards is exactly true. A null UI
		// state hides it.
		if (viewModel.uiState.value?.elevateHostStandards == true) {
			val wordCount = WordCounter.countWords(user.bio)
			rows.add(
				BioRow.WordCounterItem(
					ImageRequestOptions(
							wordCount,
							25,
							false,
							true
						)
				)
			)
		}
		rows.add(
			BioRow.JobSchoolRowItem(
				user.work,
				user.school,
				{ newJob ->
					viewModel.user.value?.run {
						viewModel.mutableUser.value = copy(work = newJob)
					}
				},
				{ newSchool ->
					viewModel.user.value?.run {
						viewModel.mutableUser.value = copy(school = newSchool)
					}
				}
			)
		)

		// The skip button is only offered while no bio has been written.
		if (viewModel.uiState.value?.elevateHostStandards != true && viewModel.user.value?.bio.isNullOrBlank()) {
			rows.add(
				BioRow.CenterButtonRow {
					viewModel.logger.setSourceComponent("skip")
					viewModel.navigate()
				}
			)
		}
		// The whole list is replaced in one assignment, so observers get one update for each
		// build.
		viewModel.rows.value = rows
	}
}
