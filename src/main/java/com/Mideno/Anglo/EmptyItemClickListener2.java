/*
 * Item listener that ignores taps; MoreBooksLoader sets it just before replacing it with
 * MoreBookItemClickListener.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener2 implements AdapterView.OnItemClickListener {
	final MoreBooksLoader loader;

	EmptyItemClickListener2(MoreBooksLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
