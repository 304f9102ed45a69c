/*
 * Login dialog that collects an email and password and hands them to LoginTask through the login
 * button. It also acts as the shared state holder for that task. LoginTask reads the input views
 * and writes the server response, user details, failure messages, progress dialog and preferences
 * editor back into its fields. The register button swaps this dialog for RegisterDialogFragment.
 */
package com.Mideno.Anglo;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

public class LoginDialogFragment extends DialogFragment{
	
	TextView emailField, passwordField;
	View rootView;
	Button loginButton, registerButton;
	/**
	 * Written by LoginTask on its background thread; the user and message fields below are filled
	 * from it.
	 */
	JSONObject response;
	ProgressDialog progressDialog;
	String userId, userName, userEmail, messageEn, messageAr;
	TextView messageView;
	SharedPreferences preferences;
	/**
	 * Left null here and created by LoginTask only after a successful login.
	 */
	SharedPreferences.Editor editor;
	ConnectionChecker connectionChecker;
	/**
	 * LoginTask resets this before each attempt, so a failed attempt does not carry over to the
	 * next one.
	 */
	boolean loginFailed = false;
	
	static LoginDialogFragment newInstance(){
		return new LoginDialogFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created before the listeners, since SubmitLoginListener checks it on every click.
		connectionChecker = new ConnectionChecker(getActivity());
		getDialog().setTitle(R.string.Login);
		rootView = inflater.inflate(R.layout.login, container, false);
		emailField = (TextView)rootView.findViewById(R.id.LoginLayoutEmail_ET);
		passwordField = (TextView)rootView.findViewById(R.id.LoginLayoutPassword_ET);
		messageView = (TextView)rootView.findViewById(R.id.LoginLayoutLoginMSG_TV);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		loginButton = (Button)rootView.findViewById(R.id.LoginLayoutLogin_BT);
		loginButton.setOnClickListener(new SubmitLoginListener(this));
		registerButton = (Button)rootView.findViewById(R.id.LoginLayoutRegister_BT);
		registerButton.setOnClickListener(new OpenRegisterListener(this));
		return rootView;
	}
}
