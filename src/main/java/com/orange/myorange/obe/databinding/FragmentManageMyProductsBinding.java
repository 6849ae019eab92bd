/*
 * Gives typed access to the fragment_manage_my_products layout: an add-product MMButton, a frame,
 * a product list, and an included toolbar with a back action. inflate creates the tree, and bind
 * finds the four children by id under the LinearLayout root. bind wraps the toolbar view in its
 * include binding and returns the result. If a child is missing, bind throws, naming the first
 * absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class FragmentManageMyProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMButton btnAddProduct;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final RecyclerView rlProducts;

  /**
   * Typed as IncludeToolbarWithBackBinding, not the title toolbar binding used by other layouts
   * here, even though the id looked up is the same R.id.toolbar.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public FragmentManageMyProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MMButton btnAddProduct, @NonNull FrameLayout framelayout,
      @NonNull RecyclerView rlProducts, @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.framelayout = framelayout;
    this.rlProducts = rlProducts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching, when asked for, is
    // the later addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_my_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageMyProductsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.btn_add_product;
      MMButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.rlProducts;
      RecyclerView rlProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its binding is built only after the button, frame and
      // list have all been found.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // The cast requires a LinearLayout root. Every field passed here has already passed its null
      // check.
      return new FragmentManageMyProductsBinding((LinearLayout) rootView, btnAddProduct, framelayout,
          rlProducts, binding_toolbar);
    }
    // id is left on the failed lookup and is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
