/*
 * Wraps an existing StateFlow together with a Job, forwarding value reads, collection and
 * replay-cache queries straight to the wrapped flow. As a CancellableFlow and FusibleFlow, it
 * hands operator fusion requests (context, capacity, overflow policy) to kotlinx's fuseStateFlow.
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
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

/**
 * Wrapper of [StateFlow] which is cancellable.
 */
@SuppressWarnings("WeakerAccess")
public final class CancellableStateFlow implements StateFlow, CancellableFlow, FusibleFlow {
    public final Job job;
    public final StateFlow stateFlow;

    public CancellableStateFlow(StateFlow stateFlow, Job job) {
        this.job = job;
        this.stateFlow = stateFlow;
    }

    @Override
    public Object getValue() {
        return stateFlow.getValue();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return stateFlow.collect(collector, continuation);
    }

    @Override
    public List getReplayCache() {
        return stateFlow.getReplayCache();
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The wrapper itself, not the inner stateFlow, is passed in, so any flow fusion builds on
        // still collects through this object's collect.
        return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }
}
