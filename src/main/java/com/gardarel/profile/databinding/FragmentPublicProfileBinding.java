/*
 * Binds the public-profile layout to typed references for its loading view, Epoxy recycler view,
 * retry view and swipe-refresh root. Both inflate methods end in bind, which looks up each child
 * by id and throws with the resource name of the first one it cannot find, so every field of a
 * built binding is set. The root doubles as swipeRefreshLayout, so that field and getRoot return
 * the same object.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.profile.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentPublicProfileBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final RetryView retryView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPublicProfileBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView,
            @NonNull RetryView retryView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.retryView = retryView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately so that the
        // inflated root, not the parent, is returned. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_public_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicProfileBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view; if
        // recyclerView is absent, the message names recyclerView and retryView is never searched.
        missingId: {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.retryView;
            RetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a SwipeRefreshLayout fails
            // here with a ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPublicProfileBinding((SwipeRefreshLayout) rootView, loadingView,
                    recyclerView, retryView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
