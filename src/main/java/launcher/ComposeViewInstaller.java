/*
 * Sets Compose content on an activity. An existing ComposeView that is already the first child of
 * the content frame gets the new content. Otherwise a new ComposeView is created and set as the
 * content view.
 */
package launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.w1_2;
import androidx.lifecycle.x1_2;

import activity.ComponentActivity;

import composables.ComposableLambda;

import savedstate.SavedStateOwnerTree;

public final class ComposeViewInstaller {

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final void setComposeContent(ComponentActivity activity, ComposableLambda content) {
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (existingComposeView != null) {
            // The existing view is reused, so new content replaces the old without adding a second
            // view.
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(activity, null, 6);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = activity.getWindow().getDecorView();
            // Each check keeps a value already on the decor view and sets the activity only when
            // the lookup returns null. This is done before setContentView, so the values are in
            // place when the view is added.
            if (w1_2.a(decorView) == null) {
                w1_2.b(decorView, activity);
            }

            if (x1_2.a(decorView) == null) {
                x1_2.b(decorView, activity);
            }

            if (SavedStateOwnerTree.get(decorView) == null) {
                SavedStateOwnerTree.set(decorView, activity);
            }

            activity.setContentView(composeView, wrapContentParams);
        }
    }

}
