package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.LibraryServer;

/** Starts the stand-in server and runs each AsyncTask's background work at once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startServer() {
		LibraryServer.startOnce();
	}

	@Before
	public void setUpApp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity.language = "2";
		MainActivity.userId = "0";
	}

	/** Starts the app and shows the given page of its pager. */
	static MainActivity startOnPage(int page) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewPager) main.findViewById(R.id.mainPager)).setCurrentItem(page);
		idle();
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds: images load on their own threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
		assertEquals(true, condition.getAsBoolean());
	}

	/** Scrolls the list to its last row and runs the load that asks for, up to its return to the UI thread. */
	static void loadMoreInBackground(ListView list) {
		List<Runnable> background = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		list.setSelection(list.getCount() - 1);
		idle();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		background.forEach(Runnable::run);
	}

	/** Binds a row whose cover loads, then reuses its view for a book without a cover. */
	static void recycledRowShowsTheDefaultCover(ListView list, int withCover, int withoutCover, int coverId) throws InterruptedException {
		View row = list.getAdapter().getView(withCover, null, list);
		ImageView cover = (ImageView) row.findViewById(coverId);
		waitFor(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.defbookcover);
		list.getAdapter().getView(withoutCover, row, list);
		assertEquals(R.drawable.defbookcover, shadowOf(cover.getDrawable()).getCreatedFromResId());
	}

	static void arabic() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language", "1").commit();
		MainActivity.language = "1";
	}

	/** Registers a new user on the server and logs in as that user. */
	static void loggedIn() throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("email", "reader" + System.nanoTime() + "@example.com"));
		params.add(new BasicNameValuePair("password", "secret"));
		params.add(new BasicNameValuePair("name", "Reader"));
		MainActivity.userId = new JsonHttpClient().request("http://www.bookshop.example/android/register.php", "POST", params).getString("user_id");
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userId", MainActivity.userId).commit();
	}

	static void offline() {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Starts the activity that the given one asked for, as the system would. */
	static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	static void tapRow(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
