/*
 * Registration dialog whose fields hold both the form views and the state that RegisterTask reads
 * and writes. Country names from one resource array fill the spinner, and CountrySelectedListener
 * turns the chosen position into an entry of the parallel values array, stored in selectedCountry.
 * The register button validates the form through SubmitRegisterListener, which starts
 * RegisterTask. The login button swaps this dialog for LoginDialogFragment.
 */
package com.Mideno.Anglo;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class RegisterDialogFragment extends DialogFragment {

	TextView emailField, passwordField, nameField, addressField, phoneField;
	Spinner countrySpinner;
	/**
	 * The two arrays must line up index for index, because the spinner position indexes into
	 * countryValues.
	 */
	String[] countryNames, countryValues;
	/**
	 * selectedCountry is sent as the "country" parameter; the remaining strings are filled by
	 * RegisterTask from the server response.
	 */
	String selectedCountry, userId, userName, userEmail, messageEn, messageAr;
	/**
	 * RegisterTask resets this before each attempt.
	 */
	boolean registrationFailed = false;
	TextView messageView;
	View view;
	ProgressDialog progressDialog;
	ConnectionChecker connectionChecker;
	
	static RegisterDialogFragment newInstance() {
		return new RegisterDialogFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Created before the listeners, since SubmitRegisterListener checks it before starting a
		// request.
		connectionChecker = new ConnectionChecker(getActivity());
		getDialog().setTitle(R.string.Register);
		view = inflater.inflate(R.layout.register, container, false);
		emailField = (TextView)view.findViewById(R.id.RegisterLayoutEmail_ET);
		passwordField = (TextView)view.findViewById(R.id.RegisterLayoutPassword_ET);
		nameField = (TextView)view.findViewById(R.id.RegisterLayoutName_ET);
		countrySpinner = (Spinner)view.findViewById(R.id.RegisterLayoutCountry_SPIN);
		addressField = (TextView)view.findViewById(R.id.RegisterLayoutAddress_ET);
		phoneField = (TextView)view.findViewById(R.id.RegisterLayoutPhone_ET);
		messageView = (TextView)view.findViewById(R.id.RegisterLayoutRegisterMSG_TV);
		// The names are what the spinner shows; the values are what gets sent.
		countryNames = getResources().getStringArray(R.array.Countries);
		countryValues = getResources().getStringArray(R.array.Countries_values);
		CountryAdapter countryAdapter = new CountryAdapter(this, getActivity(),
				android.R.layout.simple_dropdown_item_1line, countryNames);
		countrySpinner.setAdapter(countryAdapter);
		countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
		Button loginButton = (Button)view.findViewById(R.id.RegisterLayoutLogin_BT);
		loginButton.setOnClickListener(new OpenLoginListener(this));
		Button registerButton = (Button)view.findViewById(R.id.RegisterLayoutRegister_BT);
		registerButton.setOnClickListener(new SubmitRegisterListener(this));
		return view;
	}

}
