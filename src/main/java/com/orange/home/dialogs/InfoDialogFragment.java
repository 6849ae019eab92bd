/*
 * Shows a plain alert with one OK button and the text held in message, which is set through
 * setMessage or the public field. The text is kept in the saved instance state so a recreated
 * fragment shows it again.
 */
package com.orange.home.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class InfoDialogFragment extends DialogFragment {
	private static final String STATE_MESSAGE = "message";

	public String message;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Restores only when no message was set on this instance, so a value set before the dialog
		// is rebuilt wins over the saved one.
		if (savedInstanceState != null && message == null) {
			message = savedInstanceState.getString(STATE_MESSAGE);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(message)
				.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					// The handler is empty because an AlertDialog button closes the dialog by
					// itself.
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(STATE_MESSAGE, message);
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
