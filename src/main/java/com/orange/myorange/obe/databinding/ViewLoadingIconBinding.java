/*
 * Binds the loading-icon layout's ImageView for direct field access. inflate adds the layout's
 * content to a required parent, and bind then looks the image up under that parent, throwing if it
 * is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ViewLoadingIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageviewLoading;

  public ViewLoadingIconBinding(@NonNull View rootView, @NonNull ImageView imageviewLoading) {
    this.rootView = rootView;
    this.imageviewLoading = imageviewLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingIconBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break leaves the block while id still holds the id that was tried, so
    // the message below names that resource.
    missingId: {
      id = R.id.imageview_loading;
      ImageView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoading == null) {
        break missingId;
      }

      return new ViewLoadingIconBinding(rootView, imageviewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLoadingIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to parent, which is why
    // bind receives parent rather than a separate layout root.
    inflater.inflate(R.layout.view_loading_icon, parent);
    return bind(parent);
  }
}
