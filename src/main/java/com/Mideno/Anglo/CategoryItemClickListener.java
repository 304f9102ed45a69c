/*
 * Opens Books for a tapped category. It reads the id and title from the text views of the tapped
 * row rather than from the list data, so the adapter must fill R.id.catId and R.id.catTitle.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryKeys keys;

	CategoryItemClickListener(CategoryKeys keys) {
		this.keys = keys;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(keys.getActivity(), Books.class);
		intent.putExtra("CategoryId", ((TextView) view.findViewById(R.id.catId)).getText().toString());
		intent.putExtra("CategoryTitle", ((TextView) view.findViewById(R.id.catTitle)).getText().toString());
		keys.startActivity(intent);
	}
}
