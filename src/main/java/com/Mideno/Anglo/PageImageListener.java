/*
 * Reacts only to a successful page image load: it attaches ZoomTapListener to the page view,
 * clears reader.loading and rebuilds the options menu. Started, failed and cancelled loads do
 * nothing, so after a failed load reader.loading stays true.
 */
package com.Mideno.Anglo;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PageImageListener implements ImageLoadingListener {
	final BookPageLoader pageLoader;

	PageImageListener(BookPageLoader loader) {
		pageLoader = loader;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		pageLoader.reader.pageImage.setSingleTapListener(new ZoomTapListener(this));
		pageLoader.reader.loading = false;
        pageLoader.reader.invalidateOptionsMenu();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		}

}
