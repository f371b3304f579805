/*
 * Builds the reset-password screen as a composable. A Scaffold shows a top bar with shared title
 * content and a close icon button, and its body draws the fragment's reset-password content with
 * the fragment's view model.
 */
package com.gardarel.authentication.passwordreset

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passwordreset.ui.closeIconContent
import app.passwordreset.ui.resetPasswordContent

/** @property fragment fragment whose reset-password state is shown and whose activity handles the close button */
class ScreenLambda(private val fragment: ResetPasswordFragment) {
	@Composable
	operator fun invoke() {
		// The close button calls the host activity's onBackPressed, so leaving follows the
		// activity's normal back handling.
		Scaffold(
			topBar = {
				TopAppBar(
					resetPasswordContent,
					navigationIcon = {
						IconButton(
							onClick = { fragment.requireActivity().onBackPressed() },
							content = closeIconContent
						)
					},
					backgroundColor = MaterialTheme.colors.background
				)
			},
			backgroundColor = MaterialTheme.colors.background,
			content = { paddingValues ->
				Box(
					modifier = Modifier.padding(
						paddingValues
					)
				) {
					// The Box applies the Scaffold's paddingValues so the content is not drawn
					// under the top bar.
					fragment.ResetPasswordFragmentContent(fragment.resetViewModel)
				}
			}
		)
	}
}
