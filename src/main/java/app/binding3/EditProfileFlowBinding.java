/*
 * Abstract data-binding base for the edit-profile flow layout. It stores the back button and
 * navigation container views, along with the activity and view model variables. The subclass fills
 * these through bindActivity() and bindFlowViewModel() and reads them when it rebinds.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.Button;

import androidx.fragment.app.FragmentContainerView;

import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel;

public abstract class EditProfileFlowBinding extends ViewDataBinding {
    /**
     * Both variables stay null until the subclass's bind methods store them, and rebinding treats
     * null as no data.
     */
    public EditProfileFlowActivity flowActivity;
    public ProfileEditFlowViewModel flowViewModel;
    public final Button backButton;
    public final FragmentContainerView navContainer;

    public abstract void bindActivity(EditProfileFlowActivity editProfileFlowActivity);

    public abstract void bindFlowViewModel(ProfileEditFlowViewModel profileEditFlowViewModel);

    public EditProfileFlowBinding(Object _bindingComponent, View _root, FragmentContainerView navContainer, Button backButton) {
        // 3 equals the number of local field ids, 0 to 2, dispatched in the subclass's onFieldChange().
        super(_bindingComponent, _root, 3);
        this.navContainer = navContainer;
        this.backButton = backButton;
    }
}
