/*
 * Account dialog that shows the logged-in user's email and name from the default shared
 * preferences, along with a logout button. It also creates the preferences editor that
 * ConfirmLogoutListener later uses to clear those values. Because of this, the logout path depends
 * on onCreateView having run first.
 */
package com.Mideno.Anglo;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class LogoutDialogFragment extends DialogFragment {
	
	TextView emailView, nameView;
	Button logoutButton;
	View view;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	static LogoutDialogFragment newInstance() {
		return new LogoutDialogFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().setTitle(R.string.account);
		view = inflater.inflate(R.layout.logout, container, false);
		emailView = (TextView)view.findViewById(R.id.LogoutLayoutEmail_TV);
		nameView = (TextView)view.findViewById(R.id.LogoutLayoutName_TV);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		editor = preferences.edit();
		// Language "1" right-aligns both lines; any other value left-aligns them. The text is the
		// same in both branches.
		if(MainActivity.language.equals("1")){
			emailView.setGravity(Gravity.RIGHT);
			// Each line reads "label: value"; when nothing is stored the default "" leaves just
			// the label, a colon and a space.
			emailView.setText(String.format("%s: %s", getResources().getString(R.string.Email), 
					preferences.getString("email", "")));
			nameView.setText(String.format("%s: %s", getResources().getString(R.string.Name),
					preferences.getString("name", "")));
			nameView.setGravity(Gravity.RIGHT);
		} else {
			emailView.setGravity(Gravity.LEFT);
			emailView.setText(String.format("%s: %s", getResources().getString(R.string.Email), 
					preferences.getString("email", "")));
			nameView.setText(String.format("%s: %s", getResources().getString(R.string.Name),
					preferences.getString("name", "")));
			nameView.setGravity(Gravity.LEFT);
		}
		logoutButton = (Button)view.findViewById(R.id.LoginLayoutLogout_BT);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		return view;
	}

}
