package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.v3d.equalcore.ResultListener;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Hands the outcome of a background request to its listener on the given looper's thread, then
 * to onSuccess or onFailure, which a subclass overrides when it has no listener.
 */
public class ResultDispatcher {
    public final ResultListener listener;
    public final Handler handler;

    public ResultDispatcher() {
        // With no listener and no looper, only the overridable hooks run, and they run on the
        // caller's thread.
        this(null, null);
    }

    public ResultDispatcher(ResultListener listener, Looper looper) {
        this.listener = listener;
        // Without a looper, each outcome is delivered at once on the calling thread.
        this.handler = looper == null ? null : new Handler(looper);
    }

    public void dispatchResult(Collection results) {
        // Copied before posting, so later changes to the caller's collection do not reach the
        // listener. A null collection becomes an empty list.
        final ArrayList copy = results == null ? new ArrayList() : new ArrayList(results);
        post(() -> {
            // The listener is told first, then onSuccess, both on the same thread.
            if (listener != null) {
                listener.onResult(copy);
            }
            onSuccess();
        });
    }

    public void dispatchError(final EQTechnicalException error) {
        post(() -> {
            if (listener != null) {
                listener.onError(error);
            }
            onFailure(error);
        });
    }

    public void onSuccess() {
    }

    public void onFailure(EQTechnicalException error) {
    }

    private void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
