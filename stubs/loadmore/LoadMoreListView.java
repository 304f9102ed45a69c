/*
 * Stand-in for the load-more list widget that the app was written against, which no registry serves:
 * a ListView that calls its OnLoadMoreListener when it is scrolled to its last row, and not again
 * until onLoadMoreComplete() is called and more rows have been added.
 */
package loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnLoadMoreListener {
		void onLoadMore(int page);
	}

	private OnLoadMoreListener listener;
	private boolean loading;
	private int loadedCount, page;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}

	public void onLoadMoreComplete() {
		loading = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// A list that did not grow since the last load has reached its end
		if (listener != null && !loading && totalCount > loadedCount && firstVisible + visibleCount >= totalCount) {
			loading = true;
			loadedCount = totalCount;
			listener.onLoadMore(++page);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
