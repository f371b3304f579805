/*
 * Binds an AuthProviderViewModel to the authentication layout. executeBindings() reads eight
 * LiveData values from the view model and pushes text resources, visibility flags and strings onto
 * the buttons and text views held by LoginFormBinding. Each LiveData gets a numbered observer
 * slot. When one changes, onFieldChange() ORs a bit into mDirtyFlags, and the next pass redraws
 * only the views whose mask includes that bit. Bit 256 marks a new view model and bit 512 a full
 * pass, and both appear in every mask. Two IndexClickListeners built with this binding as callback
 * sit on loginButton and registerButton, and select() handles the indices they carry.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.listeners.IndexClickListener;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.authentication.authprovider.AuthProviderScreenMode;
import com.gardarel.authentication.authprovider.AuthProviderViewModel;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;

import animation.ViewBindingsKt;
import kotlin.NoWhenBranchMatchedException;

public final class AuthProviderBinding extends LoginFormBinding implements IndexClickListener.IndexCallback {
    /**
     * Maps the ids of views found by id rather than by binding tag to their indices 8 to 12 in the
     * array built by mapBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: slot n of the eight LiveData slots sets bit 2^n (1 to 128), 256 marks a
     * new view model and 512 a full pass; every read and write happens inside synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * Listener with index 2, attached to loginButton on a full pass; select(2) toggles the screen
     * mode.
     */
    public final IndexClickListener mboundView7;
    /**
     * Listener with index 1, attached to registerButton; select(1) posts a navigation event chosen
     * by the current mode.
     */
    public final IndexClickListener mboundView8;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_constraint_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.phoneInputCompose, 10);
        sViewsWithIds.put(R.id.loadingView, 11);
        sViewsWithIds.put(R.id.internalFacebookButton, 12);
    }

    @Override
    protected final void executeBindings() {
        long j;
        // Taking the flags and zeroing them in one locked step keeps any bit a change handler sets
        // during this pass for the next pass instead of losing it.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model may be null; each value read below then becomes null or false.
        AuthProviderViewModel authProviderViewModel = this.authProvider;
        Integer num4 = null;
        String str;
        boolean k;
        Integer num;
        Integer num2;
        boolean k2;
        String str2;
        Integer num3;
        // 1023 is all ten bits; with none set every value keeps its null or false default.
        if ((1023L & j) != 0L) {
            // Each read mask is 512 + 256 + one slot bit, here 769 = 512 + 256 + 1 for
            // welcomeTitle in slot 0, so it is re-read on a full pass, on a new view model, or on
            // its own change.
            if ((j & 769L) != 0L) {
                LiveData<String> title;
                if (authProviderViewModel != null) {
                    title = authProviderViewModel.getWelcomeTitle();
                } else {
                    title = null;
                }
                // Registering under slot 0 is what routes later changes of this LiveData to
                // onFieldChange(0, ...), which sets bit 1.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    str = title.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 770L) != 0L) {
                LiveData<Boolean> isSignupMode;
                if (authProviderViewModel != null) {
                    isSignupMode = authProviderViewModel.isSignupMode();
                } else {
                    isSignupMode = null;
                }
                updateLiveDataRegistration(1, isSignupMode);
                // safeUnbox turns a null or unset Boolean into false.
                k = ViewDataBinding.safeUnbox(isSignupMode != null ? isSignupMode.getValue() : null);
            } else {
                k = false;
            }
            if ((j & 772L) != 0L) {
                LiveData<Integer> emailButtonTextRes;
                if (authProviderViewModel != null) {
                    emailButtonTextRes = authProviderViewModel.getEmailButtonTextRes();
                } else {
                    emailButtonTextRes = null;
                }
                updateLiveDataRegistration(2, emailButtonTextRes);
                if (emailButtonTextRes != null) {
                    num = emailButtonTextRes.getValue();
                } else {
                    num = null;
                }
            } else {
                num = null;
            }
            if ((j & 776L) != 0L) {
                LiveData<Integer> switchModeTextRes;
                if (authProviderViewModel != null) {
                    switchModeTextRes = authProviderViewModel.getSwitchModeTextRes();
                } else {
                    switchModeTextRes = null;
                }
                updateLiveDataRegistration(3, switchModeTextRes);
                if (switchModeTextRes != null) {
                    num2 = switchModeTextRes.getValue();
                } else {
                    num2 = null;
                }
            } else {
                num2 = null;
            }
            if ((j & 784L) != 0L) {
                LiveData<Boolean> emailOptionEnabled;
                if (authProviderViewModel != null) {
                    emailOptionEnabled = authProviderViewModel.getEmailOptionEnabled();
                } else {
                    emailOptionEnabled = null;
                }
                updateLiveDataRegistration(4, emailOptionEnabled);
                k2 = ViewDataBinding.safeUnbox(emailOptionEnabled != null ? emailOptionEnabled.getValue() : null);
            } else {
                k2 = false;
            }
            if ((j & 800L) != 0L) {
                LiveData<String> subtitle;
                if (authProviderViewModel != null) {
                    subtitle = authProviderViewModel.getSubtitle();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(5, subtitle);
                if (subtitle != null) {
                    str2 = subtitle.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 832L) != 0L) {
                LiveData<Integer> googleButtonTextRes;
                if (authProviderViewModel != null) {
                    googleButtonTextRes = authProviderViewModel.getGoogleButtonTextRes();
                } else {
                    googleButtonTextRes = null;
                }
                updateLiveDataRegistration(6, googleButtonTextRes);
                if (googleButtonTextRes != null) {
                    num3 = googleButtonTextRes.getValue();
                } else {
                    num3 = null;
                }
            } else {
                num3 = null;
            }
            if ((j & 896L) != 0L) {
                LiveData<Integer> facebookButtonTextRes;
                if (authProviderViewModel != null) {
                    facebookButtonTextRes = authProviderViewModel.getFacebookButtonTextRes();
                } else {
                    facebookButtonTextRes = null;
                }
                updateLiveDataRegistration(7, facebookButtonTextRes);
                if (facebookButtonTextRes != null) {
                    num4 = facebookButtonTextRes.getValue();
                }
            }
        } else {
            // Reached only when no bit is set, and then every output block below is skipped too.
            num4 = null;
            str = null;
            num = null;
            num2 = null;
            str2 = null;
            num3 = null;
            k = false;
            k2 = false;
        }
        // loginButton text comes from switchModeTextRes, registerButton from emailButtonTextRes,
        // forgotButton from facebookButtonTextRes, termsButton from googleButtonTextRes,
        // footerText from welcomeTitle.
        if ((j & 776L) != 0L) {
            // Each output block tests the same mask as the read that produced its value. Example:
            // a welcomeTitle change sets only bit 1, so j = 1. Then 769 & 1 reads the title and
            // updates footerText, while 770 & 1 = 0 skips titleText, so the default false for k
            // never reaches setViewVisible.
            ViewBindingsKt.setTextResource(this.loginButton, num2);
        }
        // Bit 512 alone: the listeners are attached on the constructor's first pass or after
        // invalidateAll(), not on a view model swap (256).
        if ((j & 512L) != 0L) {
            this.loginButton.setOnClickListener(this.mboundView7);
            this.registerButton.setOnClickListener(this.mboundView8);
        }
        if ((j & 772L) != 0L) {
            ViewBindingsKt.setTextResource(this.registerButton, num);
        }
        if ((j & 896L) != 0L) {
            ViewBindingsKt.setTextResource(this.forgotButton, num4);
        }
        if ((j & 784L) != 0L) {
            // forgotButton's visibility follows emailOptionEnabled (mask 784) apart from its text
            // (mask 896).
            ViewBindingsKt.setViewVisible(this.forgotButton, k2);
        }
        if ((j & 832L) != 0L) {
            ViewBindingsKt.setTextResource(this.termsButton, num3);
        }
        if ((j & 770L) != 0L) {
            ViewBindingsKt.setViewVisible(this.titleText, k);
        }
        if ((j & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, str2);
        }
        if ((j & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, str);
        }
    }

    /**
     * Case 1 matches the index of mboundView8 on registerButton, and case 2 matches mboundView7 on
     * loginButton. Any other index, or a null view model, ignores the click.
     */
    @Override
    public final void select(int i) {
        boolean hasViewModel = true;
        AuthProviderViewModel authProviderViewModel;
        switch (i) {
            case 1:
                authProviderViewModel = this.authProvider;
                if (authProviderViewModel == null) {
                    hasViewModel = false;
                }
                if ((hasViewModel) && authProviderViewModel != null) {
                    // Case 1 reads the mode without changing it: LOGIN_MODE posts true to
                    // goToSignupEvent, SIGNUP_MODE posts true to goToLoginEvent, and a null mode
                    // does nothing.
                    AuthProviderScreenMode authProviderScreenMode3 = authProviderViewModel.getScreenMode().getValue();
                    if (authProviderScreenMode3 != null) {
                        switch (authProviderScreenMode3) {
                            case LOGIN_MODE:
                                // setValue delivers to active observers at once and must run on
                                // the main thread, where click callbacks arrive.
                                authProviderViewModel.getGoToSignupEvent().setValue(Boolean.valueOf(true));
                                return;
                            case SIGNUP_MODE:
                                authProviderViewModel.getGoToLoginEvent().setValue(Boolean.valueOf(true));
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                authProviderViewModel = this.authProvider;
                if (authProviderViewModel == null) {
                    hasViewModel = false;
                }
                if ((hasViewModel) && authProviderViewModel != null) {
                    AuthProviderScreenMode authProviderScreenMode;
                    // Case 2 flips screenMode in place, LOGIN_MODE to SIGNUP_MODE and back. A null
                    // mode is left null, and a mode outside these two reaches the throw.
                    MutableLiveData<AuthProviderScreenMode> screenMode = authProviderViewModel.getScreenMode();
                    AuthProviderScreenMode authProviderScreenMode2 = screenMode.getValue();
                    if (authProviderScreenMode2 != null) {
                        switch (authProviderScreenMode2) {
                            case LOGIN_MODE:
                                authProviderScreenMode = AuthProviderScreenMode.SIGNUP_MODE;
                                break;
                            case SIGNUP_MODE:
                                authProviderScreenMode = AuthProviderScreenMode.LOGIN_MODE;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        screenMode.setValue(authProviderScreenMode);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * mapBindings() walks the inflated tree into 13 slots, indices 0 to 7 from the layout's
     * binding tags and 8 to 12 from sViewsWithIds.
     */
    public AuthProviderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    private AuthProviderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indices map to LoginFormBinding parameters in a fixed order: 6 loginButton, 5
        // registerButton, 4 forgotButton, 3 termsButton, 12 facebookLogin, 11 loadingView, 10
        // composeView, 7 titleText, 9 toolbar, 2 subtitleText, 1 footerText. The four
        // MaterialButtons share a type, so a swapped index would still compile.
        super(dataBindingComponent, view, (MaterialButton) objArr[6], (MaterialButton) objArr[5], (MaterialButton) objArr[4], (MaterialButton) objArr[3], (LoginButton) objArr[12], (LoadingView) objArr[11], (ComposeView) objArr[10], (TextView) objArr[7], (MaterialToolbar) objArr[9], (MaterialTextView) objArr[2], (MaterialTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.forgotButton.setTag(null);
        this.termsButton.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Both listeners must exist before the first pass, because bit 512 attaches them.
        this.mboundView7 = new IndexClickListener(this, 2);
        this.mboundView8 = new IndexClickListener(this, 1);
        // Replaces the -1 set above with 512, so the first executeBindings() runs every read and
        // attaches the click listeners.
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, the initial 512 included, is still unprocessed;
     * executeBindings() zeroes the field.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Slot numbers match the first argument of the updateLiveDataRegistration() calls in
     * executeBindings(); only i2 == 0 marks a change.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        switch (i) {
            // Slot 0 is welcomeTitle; its bit 1 is set inline rather than through a helper.
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            // Each helper sets bit 2^slot whatever its name, so slot 3 through onFooterChanged
            // sets 8, the switchModeTextRes bit.
            case 1:
                return onEmailChanged(i2);
            case 2:
                return onButtonEnabledChanged(i2);
            case 3:
                return onFooterChanged(i2);
            case 4:
                return onEmailOptionEnabledChanged(i2);
            case 5:
                return onSubtitleChanged(i2);
            case 6:
                return onLoadingChanged(i2);
            case 7:
                return onErrorChanged(i2);
            // An unknown slot reports no change and leaves the flags untouched.
            default:
                return false;
        }
    }

    /**
     * Bit 256 is in every read mask, so a new view model, or null, makes the next pass re-read and
     * re-register all eight LiveData. notifyPropertyChanged(4) uses the same id setVariable()
     * accepts.
     */
    @Override
    public final void setAuthProvider(AuthProviderViewModel authProviderViewModel) {
        this.authProvider = authProviderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Sets bit 2, which executeBindings() uses for isSignupMode (mask 770).
     */
    public final boolean onEmailChanged(int i) {
        // Any change code other than 0 leaves the flags as they are and returns false.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 4, which executeBindings() uses for emailButtonTextRes (mask 772).
     */
    public final boolean onButtonEnabledChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 64, which executeBindings() uses for googleButtonTextRes (mask 832).
     */
    public final boolean onLoadingChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 32, which executeBindings() uses for subtitle (mask 800).
     */
    public final boolean onSubtitleChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 128, which executeBindings() uses for facebookButtonTextRes (mask 896).
     */
    public final boolean onErrorChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 16, which executeBindings() uses for emailOptionEnabled (mask 784).
     */
    public final boolean onEmailOptionEnabledChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 8, which executeBindings() uses for switchModeTextRes (mask 776).
     */
    public final boolean onFooterChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 512 instead of OR-ing. Since 512 is in every mask, the next pass
     * still redraws everything and re-attaches both click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    // 4 is the id of the authProvider variable.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false without touching the binding.
        if (variableId == 4) {
            setAuthProvider((AuthProviderViewModel) variable);
            return true;
        }
        return false;
    }
}
