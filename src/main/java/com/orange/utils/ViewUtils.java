/*
 * Stateless helpers that act directly on the views passed in. One copies a TextView's text to the
 * system clipboard and shows a confirmation toast, one adds underline to its paint flags, and one
 * stops an EditText from offering selection or the copy/paste menu.
 */
package com.orange.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.orange.myorange.obe.R;

/**
 * Small view helpers: copying a text to the clipboard, underlining, and keeping the copy/paste bar
 * away from a field.
 */
public class ViewUtils {

    public static void copyTextToClipBoard(TextView view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(view.getText(), view.getText()));
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    public static void underlineText(TextView view) {
        // OR-ing keeps whatever paint flags the view already has and only adds underline.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void hideClipBoardDialog(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so no cut/copy/paste bar appears
                // even if selection starts.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
