/*
 * Runs one login request off the UI thread against the state held by a LoginDialogFragment.
 * onPreExecute runs first on the UI thread: it shows a progress dialog and copies the typed email
 * and password into this task. doInBackground then posts them through JsonHttpClient and stores
 * the outcome in the fragment. onPostExecute runs last, back on the UI thread, and either shows
 * the server's error message or saves the user to preferences and restarts MainActivity.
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

class LoginTask extends AsyncTask{
	
	final LoginDialogFragment ldf;
	String email, password;
	LoginTask(LoginDialogFragment loginDialogFragment) {
		ldf = loginDialogFragment;
	}

	/**
	 * Runs on the background thread using the email and password captured in onPreExecute, and
	 * always returns null.
	 */
	protected String performLogin(String... params) {
		// Send the Login Request to the page and get the response.

		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("email", email));
		nameValuePair.add(new BasicNameValuePair("password", password));
		JsonHttpClient jsonHttpClient = new JsonHttpClient();
		ldf.response = jsonHttpClient.request("http://www.bookshop.example/android/login.php", "POST",
				nameValuePair);
		// A response with "user_id" counts as success; anything else, including the "nourl" object
		// from a network failure, counts as a failure.
		if(ldf.response.has("user_id")){
			try {
				ldf.userId = ldf.response.getString("user_id");
				ldf.userName = ldf.response.getString("name");
				ldf.userEmail = ldf.response.getString("email");
			} catch (JSONException je) {
				je.printStackTrace();
			}
		} else {
			ldf.loginFailed = true;
			try {
				// For the "nourl" object these keys are missing, so getString throws and both
				// messages keep their earlier values.
				ldf.messageEn = ldf.response.getString("msg_en");
				ldf.messageAr = ldf.response.getString("msg_ar");
			} catch (JSONException je) {
				je.printStackTrace();
			}
		}
		return null;
	}
	
	protected void showLoginResult(String result) {
		if(ldf.loginFailed) {
			ldf.messageView.setVisibility(View.VISIBLE);
			// Language "1" shows the text from "msg_ar"; any other value shows the text from
			// "msg_en".
			if(MainActivity.language.equals("1"))
				ldf.messageView.setText(ldf.messageAr);
			else
				ldf.messageView.setText(ldf.messageEn);
		} else {
			// The saved userId, name and email are read back later by LogoutDialogFragment and
			// cleared by ConfirmLogoutListener.
			ldf.editor = ldf.preferences.edit();
			ldf.editor.putString("userId", ldf.userId);
			ldf.editor.putString("name", ldf.userName);
			ldf.editor.putString("email", ldf.userEmail);
			ldf.editor.apply();
			Toast.makeText(ldf.getActivity(), "Successfully Logged in as " + ldf.userEmail,
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(ldf.getActivity(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ldf.startActivity(intent);
		}
		// The dialog is dismissed on both branches.
		ldf.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// SubmitLoginListener calls execute(new String[0]), so the varargs array is itself a
		// String[] and this cast holds.
		return performLogin((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showLoginResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		// Show progressDialog.
		ldf.loginFailed = false;
		ldf.progressDialog = new ProgressDialog(ldf.getActivity());
		ldf.progressDialog.setMessage(ldf.getActivity().getResources().getString(R.string.checkingLoginDialog));
		ldf.progressDialog.setCancelable(true);
		ldf.progressDialog.setCanceledOnTouchOutside(false);
		ldf.progressDialog.show();
		// The field text is captured here on the UI thread, so the background step never touches
		// the views.
		email = ldf.emailField.getText().toString();
		password = ldf.passwordField.getText().toString();
		
		super.onPreExecute();
	}
}
