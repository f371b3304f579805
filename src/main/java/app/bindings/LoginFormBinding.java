/*
 * Abstract data-binding base for the authentication layout. It holds the view references handed in
 * by the subclass constructor and the authProvider view model field, and leaves setAuthProvider()
 * to the subclass.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.authentication.authprovider.AuthProviderViewModel;
import com.gardarel.utils.ui.LoadingView;

public abstract class LoginFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Null until the subclass's setAuthProvider() assigns it; AuthProviderBinding reads it on each
     * pass and treats null as no data.
     */
    public AuthProviderViewModel authProvider;
    public final ComposeView composeView;
    public final LoginButton facebookLogin;
    public final MaterialButton forgotButton;
    public final MaterialTextView footerText;
    public final LoadingView loadingView;
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;
    public final MaterialTextView subtitleText;
    public final MaterialButton termsButton;
    public final MaterialToolbar toolbar;
    public final TextView titleText;

    public abstract void setAuthProvider(AuthProviderViewModel authProviderViewModel);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in a different order from the field declarations, and four are
     * MaterialButton, so callers must keep positions exact; AuthProviderBinding passes array
     * indices 6, 5, 4 and 3 for those four.
     */
    public LoginFormBinding(Object component, View root, MaterialButton loginButton, MaterialButton registerButton, MaterialButton forgotButton, MaterialButton termsButton, LoginButton facebookLogin, LoadingView loadingView, ComposeView composeView, TextView titleText, MaterialToolbar toolbar, MaterialTextView subtitleText, MaterialTextView footerText) {
        // The 8 matches slots 0 to 7 that AuthProviderBinding.onFieldChange() accepts.
        super(component, root, 8);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.forgotButton = forgotButton;
        this.termsButton = termsButton;
        this.facebookLogin = facebookLogin;
        this.loadingView = loadingView;
        this.composeView = composeView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
