/*
 * Menu page with five buttons. Each button's listener gets this fragment, so it can call the show
 * and open methods below. The login, register and account dialogs show under the tag "dialog" in
 * the activity's framework fragment manager, where the tests look them up. Settings opens as an
 * activity, and the website opens only when a network is active.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class MenuFragment extends Fragment {

	ConnectionChecker connectionChecker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.menu, container, false);
		connectionChecker = new ConnectionChecker(getActivity());
		rootView.findViewById(R.id.MenuLayoutLogin_BT).setOnClickListener(new FirstButtonListener(this));
		rootView.findViewById(R.id.MenuLayoutRegister_BT).setOnClickListener(new SecondButtonListener(this));
		rootView.findViewById(R.id.MenuLayoutAccount_BT).setOnClickListener(new ThirdButtonListener(this));
		rootView.findViewById(R.id.MenuLayoutSettings_BT).setOnClickListener(new FourthButtonListener(this));
		rootView.findViewById(R.id.MenuLayoutWebsite_BT).setOnClickListener(new FifthButtonListener(this));
		return rootView;
	}

	void showLoginDialog() {
		LoginDialogFragment.newInstance().show(getActivity().getFragmentManager(), "dialog");
	}

	void showRegisterDialog() {
		RegisterDialogFragment.newInstance().show(getActivity().getFragmentManager(), "dialog");
	}

	void showAccountDialog() {
		LogoutDialogFragment.newInstance().show(getActivity().getFragmentManager(), "dialog");
	}

	void openSettings() {
		startActivity(new Intent(getActivity(), Settings.class));
	}

	// The publisher's site, opened as WebsiteClickListener opens it
	void openWebsite() {
		if (connectionChecker.isConnected()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://library.example"));
			// With no app able to view the link nothing happens, which avoids the
			// ActivityNotFoundException startActivity would throw.
			if (intent.resolveActivity(getActivity().getPackageManager()) != null)
				startActivity(intent);
		} else {
			Toast.makeText(getActivity(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		}
	}
}
