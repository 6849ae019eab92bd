/*
 * Wraps the language_dialog layout, whose root is itself the ListView, so the binding holds the
 * same view under two fields and bind does no child lookup.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;

public final class LanguageDialogBinding implements ViewBinding {
    @NonNull
    public final ListView rootView;

    /**
     * Same object as rootView; bind passes the root for both constructor arguments.
     */
    @NonNull
    public final ListView listViewLang;

    public LanguageDialogBinding(@NonNull ListView rootView, @NonNull ListView listViewLang) {
        this.rootView = rootView;
        this.listViewLang = listViewLang;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the ListView itself, which bind needs for
        // its cast. Attaching to parent, which must then be non-null, happens next.
        View root = inflater.inflate(R.layout.language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageDialogBinding bind(@NonNull View rootView) {
        // This check gives a NullPointerException naming the argument. A root that is not a
        // ListView instead fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ListView listViewLang = (ListView) rootView;
        return new LanguageDialogBinding((ListView) rootView, listViewLang);
    }
}
