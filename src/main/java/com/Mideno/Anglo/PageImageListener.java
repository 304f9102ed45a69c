package com.Mideno.Anglo;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.f.a;

class PageImageListener implements a {
	final BookPageLoader pageLoader;

	PageImageListener(BookPageLoader loader) {
		pageLoader = loader;
	}

	@Override
	public void a(String imageUri, View view) {
		}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		pageLoader.reader.pageImage.setSingleTapListener(new ZoomTapListener(PageImageListener.this));
		pageLoader.reader.loading = false;
        pageLoader.reader.invalidateOptionsMenu();
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
		}

	@Override
	public void b(String imageUri, View view) {
		}

}
