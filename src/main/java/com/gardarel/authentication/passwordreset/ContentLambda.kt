package com.gardarel.authentication.passwordreset

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** @property imageVector icon drawn with an empty content description */
class ContentLambda(private val imageVector: ImageVector) {

	/**
	 * Composable, so it can only be invoked from a composition, such as a content slot.
	 */
	@Composable
	operator fun invoke() {
		val a11yDescription = ""
		Icon(
			imageVector = imageVector,
			a11yDescription
		)
	}
}
