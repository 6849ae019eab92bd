/*
 * Registers itself on the binding's home recycler view when constructed and passes each scroll
 * callback on to two listener lists: scroll listeners get dy first, then progress listeners get
 * the offset divided by the scrollable range. The lists are copy-on-write, so adding or removing a
 * listener during a dispatch does not affect the pass in progress. release detaches from the view
 * and clears both lists.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.home.feed.HomeAdapter;
import com.orange.home.listeners.FeedScrollListener;
import com.orange.home.listeners.FeedScrollProgressListener;
import com.orange.myorange.obe.databinding.FragmentHomeBinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the scrolling of the home feed: scroll listeners get each vertical delta, progress
 * listeners the scrolled fraction of the feed (0 at its start, 1 at its end).
 */
public class HomeFeedScroller extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final List<FeedScrollListener> scrollListeners = new CopyOnWriteArrayList<>();
    public final List<FeedScrollProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    public HomeFeedScroller(RelativeLayout viewLayout, HomeAdapter adapter, LinearLayoutManager layoutManager,
            FragmentHomeBinding binding) {
        this.recyclerView = binding.recyclerviewHome;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        for (FeedScrollListener listener : scrollListeners) {
            // Only the vertical delta is passed on; dx is ignored.
            listener.onFeedScrolled(dy);
        }
        float progress = getScrollProgress();
        for (FeedScrollProgressListener listener : progressListeners) {
            listener.setScrollProgress(progress);
        }
    }

    public float getScrollProgress() {
        // The scrollable range is the total height minus the visible height. For example, a range
        // of 3000 and an extent of 1000 leave 2000, and an offset of 500 gives 0.25.
        int scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // A feed that fits on screen, where the range is at most the extent, reports 0 and avoids
        // a division by zero.
        if (scrollable <= 0) {
            return 0f;
        }
        // Clamped to the range 0 to 1.
        return Math.max(0f, Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) scrollable));
    }

    public void addScrollListener(FeedScrollListener listener) {
        // A listener that is already registered is not added again, so it is called only once per
        // scroll.
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(FeedScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void setFeedScrollProgressListener(FeedScrollProgressListener listener) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener);
            // A new progress listener receives the current progress at once, without waiting for
            // the next scroll.
            listener.setScrollProgress(getScrollProgress());
        }
    }

    public void removeFeedScrollProgressListener(FeedScrollProgressListener listener) {
        progressListeners.remove(listener);
    }

    /** Stops following the feed, when its view is destroyed. */
    public void release() {
        recyclerView.removeOnScrollListener(this);
        scrollListeners.clear();
        progressListeners.clear();
    }
}
