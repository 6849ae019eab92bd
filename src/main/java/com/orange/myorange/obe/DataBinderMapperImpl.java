/*
 * Resolves data-binding classes for the two layouts. getDataBinder first matches the layout id,
 * then requires the view's tag to equal that layout's tag before building the Impl. getLayoutId
 * does the reverse lookup from tag to layout id. An unknown layout gives null from getDataBinder,
 * and an unknown tag gives 0 from getLayoutId.
 */
package com.orange.myorange.obe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.obe.databinding.FragmentOrderDeviceBindingImpl;
import com.orange.myorange.obe.databinding.FragmentWebviewBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps the app's two data-binding layouts to their Impl classes, by layout id and by the root tag
 * ("layout/NAME_0") that each of those layouts carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            // Both layouts are recognised by their tag, so a view with no tag is rejected before
            // any layout id is compared.
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_order_device) {
            if ("layout/fragment_order_device_0".equals(tag)) {
                return new FragmentOrderDeviceBindingImpl(component, view);
            }
            // A tag that does not match the requested layout fails here instead of binding the
            // wrong class. For example, "layout/fragment_webview_0" passed with
            // fragment_order_device lands here.
            throw new IllegalArgumentException("The tag for fragment_order_device is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_webview) {
            if ("layout/fragment_webview_0".equals(tag)) {
                return new FragmentWebviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view is used; an empty or null array gives null.
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_order_device_0".equals(tag)) {
            return R.layout.fragment_order_device;
        }
        if ("layout/fragment_webview_0".equals(tag)) {
            return R.layout.fragment_webview;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Empty, so no mappers of other modules are chained in.
        return Collections.emptyList();
    }
}
