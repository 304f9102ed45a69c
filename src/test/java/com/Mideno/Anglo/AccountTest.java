/*
 * Robolectric tests of login, registration and the account dialog, run against the server that
 * AppTest starts, with AsyncTasks running at once. menu opens the menu page, clicks a button and
 * returns the dialog shown under "dialog". register and login fill that dialog's fields and click
 * its button. Results are checked through toasts, shared preferences and MainActivity's static
 * fields.
 */
package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

	MainActivity main;

	<T extends DialogFragment> T menu(int button) {
		// Page 2 is the menu, the third tab after Categories and Search.
		main = startOnPage(2);
		main.findViewById(button).performClick();
		idle();
		// Unchecked cast: the caller's declared type picks the class, so a wrong type fails with
		// ClassCastException at the caller.
		return (T) main.getFragmentManager().findFragmentByTag("dialog");
	}

	RegisterDialogFragment register(String email, String name, int country) {
		RegisterDialogFragment dialog = menu(R.id.MenuLayoutRegister_BT);
		dialog.emailField.setText(email);
		// Every account gets the password "secret", which aNewUserRegistersThenLogsIn then logs in
		// with.
		dialog.passwordField.setText("secret");
		dialog.nameField.setText(name);
		// Position 0 is refused as no country, as emptyFieldsAreRefusedWithTheirToasts expects.
		dialog.countrySpinner.setSelection(country);
		idle();
		dialog.view.findViewById(R.id.RegisterLayoutRegister_BT).performClick();
		idle();
		return dialog;
	}

	LoginDialogFragment login(String email, String password) {
		LoginDialogFragment dialog = menu(R.id.MenuLayoutLogin_BT);
		dialog.emailField.setText(email);
		dialog.passwordField.setText(password);
		dialog.loginButton.performClick();
		idle();
		return dialog;
	}

	static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void aNewUserRegistersThenLogsIn() {
		// A nanoTime suffix gives a new email each run, because the server refuses an email it has
		// already registered.
		String email = "new" + System.nanoTime() + "@example.com";
		register(email, "نور", 1);
		assertEquals(main.getString(R.string.RegSuccess), ShadowToast.getTextOfLatestToast());
		login(email, "secret");
		// A successful login starts MainActivity again; started checks that and builds it.
		started(main, MainActivity.class);
		assertEquals(preferences().getString("userId", "0"), MainActivity.userId);
		assertEquals("نور", preferences().getString("name", ""));
		assertEquals(email, preferences().getString("email", ""));
		assertEquals(false, MainActivity.userId.equals("0"));
	}

	@Test
	public void theServersMessageShowsInTheDialogsLanguage() {
		String email = "taken" + System.nanoTime() + "@example.com";
		register(email, "Nour", 2);
		// The same email twice: the second attempt gets the server's refusal.
		RegisterDialogFragment again = register(email, "Nour", 2);
		assertEquals(View.VISIBLE, again.messageView.getVisibility());
		assertEquals("This email is already registered", again.messageView.getText().toString());
		LoginDialogFragment dialog = login(email, "wrong");
		assertEquals("Wrong email or password", dialog.messageView.getText().toString());
		// After arabic() the next login dialog asks in Arabic, so its message must contain no
		// Latin letter.
		arabic();
		dialog = login(email, "wrong");
		assertEquals(View.VISIBLE, dialog.messageView.getVisibility());
		assertEquals(false, dialog.messageView.getText().toString().matches(".*[A-Za-z].*"));
	}

	@Test
	public void emptyFieldsAreRefusedWithTheirToasts() {
		login("", "secret");
		assertEquals(main.getString(R.string.enterUsernameAndPass), ShadowToast.getTextOfLatestToast());
		register("someone@example.com", "", 1);
		assertEquals(main.getString(R.string.enterName), ShadowToast.getTextOfLatestToast());
		register("someone@example.com", "Nour", 0);
		assertEquals(main.getString(R.string.selectCountry), ShadowToast.getTextOfLatestToast());
		// No refused form may start an activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theRegisterAndLoginDialogsOpenEachOther() {
		RegisterDialogFragment register = menu(R.id.MenuLayoutRegister_BT);
		register.view.findViewById(R.id.RegisterLayoutLogin_BT).performClick();
		idle();
		LoginDialogFragment login = (LoginDialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
		login.registerButton.performClick();
		idle();
		assertEquals(RegisterDialogFragment.class, main.getFragmentManager().findFragmentByTag("dialog").getClass());
	}

	@Test
	public void theAccountShowsTheUserAndLogsOutOnYes() {
		// Stores a logged-in user straight into preferences, without the server.
		preferences().edit().putString("userId", "7").putString("name", "Nour").putString("email", "nour@example.com").commit();
		LogoutDialogFragment account = menu(R.id.MenuLayoutAccount_BT);
		assertEquals("Name: Nour", account.nameView.getText().toString());
		assertEquals("Email: nour@example.com", account.emailView.getText().toString());
		account.logoutButton.performClick();
		// A negative answer keeps the user id; a positive one sets it to "0", shows a toast and
		// restarts MainActivity.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("7", preferences().getString("userId", "0"));
		account.logoutButton.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", preferences().getString("userId", "7"));
		assertEquals(main.getString(R.string.LogoutSuccess), ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
