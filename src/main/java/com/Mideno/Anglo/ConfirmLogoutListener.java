/*
 * Positive-button handler for the logout confirmation, reached through LogoutClickListener.
 */
package com.Mideno.Anglo;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ConfirmLogoutListener implements DialogInterface.OnClickListener {

	final LogoutClickListener lcl;
	
	ConfirmLogoutListener(LogoutClickListener logoutClickListener) {
		lcl = logoutClickListener;
	}

	@Override
	public void onClick(DialogInterface dif, int which) {
		// Clears the login by writing userId "0" and empty name and email through the editor that
		// LogoutDialogFragment created, then toasts and restarts MainActivity.
		lcl.ldf.editor.putString("userId", "0");
		lcl.ldf.editor.putString("name", "");
		lcl.ldf.editor.putString("email", "");
		lcl.ldf.editor.apply();
		Toast.makeText(lcl.ldf.getActivity(), R.string.LogoutSuccess, Toast.LENGTH_LONG).show();
		Intent intent = new Intent(lcl.ldf.getActivity(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// CLEAR_TOP removes activities above an existing MainActivity, so the screens come back
		// showing the logged-out state.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		lcl.ldf.startActivity(intent);
	}

}
