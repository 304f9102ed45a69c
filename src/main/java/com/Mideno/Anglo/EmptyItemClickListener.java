/*
 * Item click handler whose onItemClick does nothing. MoreResultsTask installs it on the list
 * around onLoadMoreComplete, then replaces it with MoreResultItemClickListener.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class EmptyItemClickListener implements OnItemClickListener
{
	final MoreResultsTask task;
	
	EmptyItemClickListener(MoreResultsTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

}
