package com.orange.general.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.general.views.LoadingIconView;

import java.util.HashMap;

/**
 * A fragment that loads its content with one request: it inflates its view (getViewBinding, or
 * the layout of getLayoutResource), sends its default request at creation unless told not to, and
 * shows a loading view in its content frame until the reply is in. A screen that sends nothing sets
 * no content frame and shows none; one that sends nothing only at times hides it itself.
 */
public abstract class AbstractRequestFragment extends BaseFragment {

    public ViewBinding viewBinding;
    /** The content frame of the subclass's layout, set by the subclass. */
    public FrameLayout frameLayout;
    /** The loading view shown in frameLayout while the request is out. */
    public LoadingIconView loadingView;

    public int getLayoutResource() {
        return 0;
    }

    /** The binding of the fragment's view; null inflates getLayoutResource. */
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The request sent at creation and on refresh. */
    public int getDefaultRequestId() {
        return 0;
    }

    public boolean shouldLoadDataAtCreation() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = getViewBinding(inflater, container);
        return viewBinding != null ? viewBinding.getRoot() : inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldLoadDataAtCreation()) {
            showLoadingState();
            // Posted, so that the subclass has bound its views (after this super call) first.
            view.post(() -> {
                if (isAdded()) {
                    setCurrentFragment(this);
                    sendCurrentRequest(getDefaultRequestId());
                }
            });
        }
    }

    public void showLoadingState() {
        hideLoadingState();
        if (frameLayout != null) {
            loadingView = new LoadingIconView(frameLayout.getContext());
            frameLayout.addView(loadingView);
        }
    }

    public void hideLoadingState() {
        if (loadingView != null && loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        loadingView = null;
    }

    /** The session could not be renewed by the data layer: authenticate again, then resend the default request. */
    public void onAuthError() {
        setCurrentFragment(this);
        pendingRequestId = getDefaultRequestId();
        authenticate();
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> response) {
        hideLoadingState();
        super.onUpdateUI(response);
    }
}
