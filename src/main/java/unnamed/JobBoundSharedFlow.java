/*
 * Pairs a SharedFlow with a Job. Collection and the replay cache go to the wrapped flow, and
 * fusing goes through the library's shared-flow fusion with this wrapper as the source.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class JobBoundSharedFlow implements SharedFlow<Object>, CancellableFlow<Object>, FusibleFlow<Object> {
    public final Job job;
    public final SharedFlow<Object> sharedFlow;

    public JobBoundSharedFlow(SharedFlow sharedFlow, Job job) {
        this.job = job;
        this.sharedFlow = sharedFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Returns what the inner flow's collect returns. A shared flow's collect keeps suspending
        // until the collector is cancelled.
        return this.sharedFlow.collect(collector, continuation);
    }

    @Override
    public Flow fuse(CoroutineContext context, int i, BufferOverflow bufferOverflow) {
        // This wrapper is passed, not the inner flow, so fusion is applied to the wrapper.
        return SharedFlowKt.fuseSharedFlow(this, context, i, bufferOverflow);
    }

    @Override
    public List getReplayCache() {
        return this.sharedFlow.getReplayCache();
    }
}
