/*
 * Holds the views of a toolbar layout with a drafts button and an upload progress bar, with the
 * ConstraintLayout as the root returned to view-binding callers.
 */
package app.views;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ToolbarProgressBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final MaterialButton showDraftsButton;
	public final Toolbar toolbar;
	public final LinearProgressIndicator uploadProgress;

	/**
	 * Arguments come in a different order from the field declarations: toolbar is second and
	 * showDraftsButton third.
	 */
	public ToolbarProgressBinding(ConstraintLayout root, Toolbar toolbar, MaterialButton showDraftsButton, LinearProgressIndicator uploadProgress) {
		this.root = root;
		this.toolbar = toolbar;
		this.showDraftsButton = showDraftsButton;
		this.uploadProgress = uploadProgress;
	}

	@Override
	public View getRoot() {
		return root;
	}

}
