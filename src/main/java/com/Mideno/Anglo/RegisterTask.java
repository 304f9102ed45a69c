/*
 * Runs one registration request off the UI thread against a RegisterDialogFragment. onPreExecute
 * shows a progress dialog and copies the form text on the UI thread. doInBackground posts that
 * text, plus the fragment's selected country, through JsonHttpClient and records the outcome in
 * the fragment. onPostExecute then shows the server's error message, or toasts and restarts
 * MainActivity. Unlike LoginTask, a successful registration writes nothing to the shared
 * preferences.
 */
package com.Mideno.Anglo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterTask extends AsyncTask{
	
	final RegisterDialogFragment rdf;
	String email, password, name, address, phone;
	RegisterTask(RegisterDialogFragment registerDialogFragment) {
		rdf = registerDialogFragment;
	}

	/**
	 * Runs on the background thread and always returns null; the country is read from the fragment
	 * rather than captured in onPreExecute.
	 */
	protected String performRegister(String... params) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("email", email));
		nameValuePair.add(new BasicNameValuePair("password", password));
		nameValuePair.add(new BasicNameValuePair("name", name));
		nameValuePair.add(new BasicNameValuePair("country", rdf.selectedCountry));
		nameValuePair.add(new BasicNameValuePair("address", address));
		nameValuePair.add(new BasicNameValuePair("phone", phone));
		JsonHttpClient jsonHttpClient = new JsonHttpClient();
		JSONObject response = jsonHttpClient.request("http://www.bookshop.example/android/register.php", 
				"POST", nameValuePair);
		// Only a response containing "user_id" counts as success; the "nourl" object from a
		// network failure takes the failure branch.
		if(response.has("user_id")){
			try {
				rdf.userId = response.getString("user_id");
				rdf.userName = response.getString("name");
				rdf.userEmail = response.getString("email");
			} catch (JSONException je) {
				je.printStackTrace();
			}
		} else {
			rdf.registrationFailed = true;
			try {
				// When these keys are missing, getString throws and the messages keep their
				// earlier values.
				rdf.messageEn = response.getString("msg_en");
				rdf.messageAr = response.getString("msg_ar");
			} catch (JSONException je) {
				je.printStackTrace();
			}
		}
		return null;
	}
	
	protected void showRegisterResult(String result) {
		if(rdf.registrationFailed) {
			rdf.messageView.setVisibility(View.VISIBLE);
			// Language "1" shows the text from "msg_ar"; any other value shows the text from
			// "msg_en".
			if(MainActivity.language.equals("1"))
				rdf.messageView.setText(rdf.messageAr);
			else
				rdf.messageView.setText(rdf.messageEn);
		} else {
			Toast.makeText(rdf.getActivity(), R.string.RegSuccess,
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(rdf.getActivity(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// CLEAR_TOP returns to an existing MainActivity and removes the activities above it.
			rdf.startActivity(intent);
		}
		// The dialog is dismissed on both branches.
		rdf.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// SubmitRegisterListener passes new String[0], so this cast holds.
		return performRegister((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showRegisterResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		rdf.registrationFailed = false;
		rdf.progressDialog = new ProgressDialog(rdf.getActivity());
		rdf.progressDialog.setMessage(rdf.getActivity().getResources().getString(R.string.checkingRegDialog));
		rdf.progressDialog.setCancelable(true);
		rdf.progressDialog.setCanceledOnTouchOutside(false);
		rdf.progressDialog.show();
		// The text of all five fields is captured here on the UI thread for the background step.
		email = rdf.emailField.getText().toString();
		password = rdf.passwordField.getText().toString();
		name = rdf.nameField.getText().toString();
		address = rdf.addressField.getText().toString();
		phone = rdf.phoneField.getText().toString();
		super.onPreExecute();
	}
}
