/*
 * Shows or hides the book reader's controls on each confirmed single tap of the page image. It
 * reaches the reader through PageImageListener and its BookPageLoader. The shown or hidden state
 * is kept in the static BookReader.controlsShown, so it is shared by every reader and listener.
 * Hiding plays the hide animations on both bars and disables the page indicator and the next and
 * previous buttons; showing plays the show animations and enables the same views.
 */
package com.Mideno.Anglo;

class ZoomTapListener implements it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener {
	final PageImageListener imageListener;

	ZoomTapListener(PageImageListener listener) {
		imageListener = listener;
	}

	// A single tap toggles the reader's bars and controls
	@Override
	public void onSingleTapConfirmed() {
		if (BookReader.controlsShown) {
			imageListener.pageLoader.reader.bottomBar.startAnimation(imageListener.pageLoader.reader.hideBottomAnimation);
			imageListener.pageLoader.reader.topBar.startAnimation(imageListener.pageLoader.reader.hideTopAnimation);
			imageListener.pageLoader.reader.pageIndicator.setEnabled(false);
			imageListener.pageLoader.reader.nextButton.setEnabled(false);
			imageListener.pageLoader.reader.previousButton.setEnabled(false);
			// The flag flips after the animations start, so the next tap takes the opposite
			// branch.
			BookReader.controlsShown = false;
		} else {
		imageListener.pageLoader.reader.bottomBar.startAnimation(imageListener.pageLoader.reader.showBottomAnimation);
		imageListener.pageLoader.reader.topBar.startAnimation(imageListener.pageLoader.reader.showTopAnimation);
		imageListener.pageLoader.reader.pageIndicator.setEnabled(true);
		imageListener.pageLoader.reader.nextButton.setEnabled(true);
		imageListener.pageLoader.reader.previousButton.setEnabled(true);
		BookReader.controlsShown = true;
		}
	}
}
