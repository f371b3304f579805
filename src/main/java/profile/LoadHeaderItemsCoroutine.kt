/*
 * Builds the profile tab's rows as a suspend block taking a CoroutineScope. With no signed-in
 * session it assembles a fixed list here; otherwise it defers to viewModel.loadProfileRows. The
 * view model's progress tracker is started before the branch and stopped after it, so both paths
 * run between start and stop.
 */
package profile

import com.gardarel.js.R
import com.gardarel.profile.tab.ProfileTabRow
import com.gardarel.profile.tab.ProfileTabViewModel
import kotlinx.coroutines.CoroutineScope
import ui.epoxy.RowDecoration

/**
 * Load header items
 *
 * Builds the fixed rows when no user is signed in, otherwise loads the profile rows.
 */
class LoadHeaderItemsCoroutine(
    val viewModel: ProfileTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.progressTracker.start(null)
        if (!viewModel.sessionManager.isLoggedIn()) {
            // List order is display order: divider, sign-in, divider, app settings (both flags
            // false, default decoration), spacer, then the switch-to-host item.
            val rows = arrayListOf<ProfileTabRow?>(
                ProfileTabRow.Divider,
                ProfileTabRow.Item.SignIn(viewModel.profileTabInterface),
                ProfileTabRow.Divider,
                ProfileTabRow.Item.AppSettings(
                    viewModel.profileTabInterface,
                    false,
                    false,
                    viewModel.featureFlags,
                    viewModel.stringProvider,
                    RowDecoration.Default,
                ),
                ProfileTabRow.Spacer,
                ProfileTabRow.Item.SwitchMode(R.string.switch_to_host, viewModel.profileTabInterface),
            )
            // Support rows are requested with false, then legal and developer rows are appended in
            // that order.
            rows.addAll(viewModel.supportRows(false))
            rows.addAll(viewModel.legalRows())
            rows.addAll(viewModel.developerRows())
            rows.add(
                ProfileTabRow.Footer(
                    viewModel.appVersion,
                    viewModel.buildNumber,
                    viewModel.footerText(),
                    null,
                    OnPrivacyChoicesClickedReference(viewModel),
                )
            )
            // The list is typed for nullable rows, so filterNotNull drops any null entries before
            // the list reaches rows.
            viewModel.rows.l(rows.filterNotNull())
        } else {
            viewModel.loadProfileRows()
        }
        viewModel.progressTracker.stop()
    }
}
