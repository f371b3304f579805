/*
 * Abstract data-binding base for the private-profile edit screen. It stores the layout's six
 * buttons, three verification icons, status texts, email and phone texts and swipe-refresh root,
 * plus the view model variable set through bindViewModel(). The subclass supplies the views
 * through the constructor and handles all binding and clicks; this class only keeps the
 * references.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel;

public abstract class PrivateInfoEditBinding extends ViewDataBinding {
    public final Button accountButton;
    public final TextView accountVerificationStatus;
    public final ImageView accountVerifiedIcon;
    public final Button emailButton;
    public final TextView emailText;
    public final TextView emailVerificationStatus;
    public final ImageView emailVerifiedIcon;
    public final TextView phoneNumberText;
    public final Button phoneButton;
    public final TextView phoneVerificationStatus;
    public final ImageView phoneVerifiedIcon;
    public final Button resendButton;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Null until the subclass's bindViewModel() stores it. Rebinding and click handling read it
     * and treat null as no data and no action.
     */
    public EditPrivateProfileViewModel viewModel;
    public final Button verificationButton;
    public final Button passwordButton;

    public abstract void bindViewModel(EditPrivateProfileViewModel editPrivateProfileViewModel);

    /**
     * Views arrive in a fixed order: six buttons, three icons, the refresh layout, then five text
     * views. The subclass passes them from its mapped array in exactly that order, so any change
     * here must be matched there.
     */
    public PrivateInfoEditBinding(Object _bindingComponent, View _root, Button accountButton, Button passwordButton, Button verificationButton, Button emailButton, Button resendButton, Button phoneButton, ImageView accountVerifiedIcon, ImageView emailVerifiedIcon, ImageView phoneVerifiedIcon, SwipeRefreshLayout swipeRefresh, TextView accountVerificationStatus, TextView emailText, TextView emailVerificationStatus, TextView phoneNumberText, TextView phoneVerificationStatus) {
        // 4 equals the number of local field ids, 0 to 3, that the subclass dispatches on in onFieldChange().
        super(_bindingComponent, _root, 4);
        this.accountButton = accountButton;
        this.passwordButton = passwordButton;
        this.verificationButton = verificationButton;
        this.emailButton = emailButton;
        this.resendButton = resendButton;
        this.phoneButton = phoneButton;
        this.accountVerifiedIcon = accountVerifiedIcon;
        this.emailVerifiedIcon = emailVerifiedIcon;
        this.phoneVerifiedIcon = phoneVerifiedIcon;
        this.swipeRefresh = swipeRefresh;
        this.accountVerificationStatus = accountVerificationStatus;
        this.emailText = emailText;
        this.emailVerificationStatus = emailVerificationStatus;
        this.phoneNumberText = phoneNumberText;
        this.phoneVerificationStatus = phoneVerificationStatus;
    }
}
