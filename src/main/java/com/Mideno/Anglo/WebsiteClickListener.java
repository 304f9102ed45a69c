/*
 * Opens the library website in whatever app handles a VIEW intent for it, but only when
 * connectionChecker reports a connection. Otherwise it shows the NoInternetConnections toast.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class WebsiteClickListener implements OnClickListener
{
	private final BookDetails details;
	
	WebsiteClickListener(BookDetails details)
	{
		this.details = details;
	}
	
	@Override
	public void onClick(View v)
	{
	   if (details.connectionChecker.isConnected())
	   {
		   Uri uri = Uri.parse("http://library.example");
		   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		   // resolveActivity returns null when no installed app can handle the intent. In that
		   // case the tap does nothing, instead of startActivity throwing
		   // ActivityNotFoundException.
		   if (intent.resolveActivity(details.getPackageManager()) != null)
			   details.startActivity(intent);
	   }
	   else Toast.makeText(details.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
	}
}
