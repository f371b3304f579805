/*
 * Resolves bindings for five layouts. The static map turns a layout resource id into a local index
 * from 1 to 5. getDataBinder(View) then checks the root view's tag against the expected tag string
 * and builds the matching binding class. getLayoutId maps a tag back to its layout id. A layout
 * missing from the map gives null, and collectDependencies names the three mappers this module
 * relies on. The multi-view overload binds nothing.
 */
package com.gardarel.authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.AuthProviderBinding;
import app.bindings.CreateAccountBinding;
import app.bindings.ItemFormBinding;
import app.bindings.VerifyBinding;
import app.bindings.WelcomeBinding;

import com.gardarel.js.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // Indices start at 1 because 0 is what get() returns for an unmapped layout; each index must
    // match a case in getDataBinder(View).
    layoutIds.put(R.layout.estimation_calculator_fragment, 1);
    layoutIds.put(R.layout.fragment_auth_provider_selection, 2);
    layoutIds.put(R.layout.fragment_create_account, 3);
    layoutIds.put(R.layout.fragment_initial_role_selection, 4);
    layoutIds.put(R.layout.fragment_signup_confirmation, 5);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId maps to 0, skips the whole block and returns null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout requires a tagged root view; a missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Example: layoutId R.layout.fragment_create_account maps to 3, and the tag
            // "layout/fragment_create_account_0" gives a CreateAccountBinding. The tag is an
            // Object, so a non-String tag never equals the literal and falls to the throw.
            if ("layout/estimation_calculator_fragment_0".equals(tag)) {
              return new ItemFormBinding(component, view);
            }
            // A mapped layout with a wrong tag throws rather than returning null, so this mismatch
            // cannot reach the final return.
            throw new IllegalArgumentException("The tag for estimation_calculator_fragment is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/fragment_auth_provider_selection_0".equals(tag)) {
              return new AuthProviderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_provider_selection is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/fragment_create_account_0".equals(tag)) {
              return new CreateAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/fragment_initial_role_selection_0".equals(tag)) {
              return new WelcomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_initial_role_selection is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/fragment_signup_confirmation_0".equals(tag)) {
              return new VerifyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_signup_confirmation is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // There are no cases, so a mapped layout with a non-null tag still returns null here.
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // tag must be non-null, because a switch on a null String throws NullPointerException.
    switch(tag) {
      // These tag strings must stay identical to the ones getDataBinder(View) compares against.
      case "layout/estimation_calculator_fragment_0":
        return R.layout.estimation_calculator_fragment;
      case "layout/fragment_auth_provider_selection_0":
        return R.layout.fragment_auth_provider_selection;
      case "layout/fragment_create_account_0":
        return R.layout.fragment_create_account;
      case "layout/fragment_initial_role_selection_0":
        return R.layout.fragment_initial_role_selection;
      case "layout/fragment_signup_confirmation_0":
        return R.layout.fragment_signup_confirmation;
    }
    // An unknown tag returns 0, the same value used for unmapped layouts.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No variable names are kept for this module's ids.
    return null;
  }
}
