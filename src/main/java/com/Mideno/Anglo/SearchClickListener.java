/*
 * Starts a search from SearchFragment's title, author and isbn fields. A tap is ignored while the
 * previous searchTask is RUNNING. Otherwise at least one trimmed field must be non-empty and a
 * connection must be present, or a toast says which condition failed.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SearchClickListener implements OnClickListener
{
	private final SearchFragment owner;

	SearchClickListener(SearchFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		String title = owner.titleField.getText().toString().trim();
		String author = owner.authorField.getText().toString().trim();
		String isbn = owner.isbnField.getText().toString().trim();
		
		// owner.searchTask must already hold a task before the first tap, because its status is
		// read here. It is replaced by a new SearchTask each time, since an AsyncTask can be
		// executed only once.
		if(!owner.searchTask.getStatus().equals(AsyncTask.Status.RUNNING))
		{
			// Trimmed values only decide whether the fields are empty; SearchTask reads the fields
			// again, untrimmed.
			if (title.equals("") && author.equals("") && isbn.equals(""))
			   Toast.makeText(owner.getActivity(), R.string.enterSearchCriteria, Toast.LENGTH_LONG).show();
			else if (owner.connectionChecker.isConnected())
			{
			   owner.searchTask = new SearchTask(owner);
			   owner.searchTask.execute();
			}
			else Toast.makeText(owner.getActivity(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		} 
	}

}
