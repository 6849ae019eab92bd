/*
 * Adapts a suspended coroutine to a callback consumer. The first accepted value resumes the
 * continuation as a successful result. The inherited atomic flag turns every later value into a
 * no-op, even when calls race on several threads.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ContinuationConsumer<T> extends AtomicBoolean implements Consumer<T> {
    public final Continuation<? super T> continuation;

    public ContinuationConsumer(Continuation<? super T> continuation) {
        // The flag starts false and is set once by accept. toString reports it.
        super(false);
        this.continuation = continuation;
    }

    @Override
    public void accept(T t) {
        // resume the continuation only with the first accepted result
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(Result.constructor_impl(t));
        }
    }

    @Override
    public String toString() {
        return "ContinuationConsumer(resultAccepted = " + get() + ")";
    }
}
