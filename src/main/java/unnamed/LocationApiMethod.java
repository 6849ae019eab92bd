/*
 * Abstract API method base whose constructor binds each call to zzbi.zzb and the given client;
 * results are handled as Result objects.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;

public abstract class LocationApiMethod extends BaseImplementation.ApiMethodImpl {

    /**
     * Status implements Result, so the failure status itself is returned as the failed result
     * without wrapping.
     */
    @Override
    public final Result createFailedResult(Status failure) {
        return failure;
    }

    @Override
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }

    public LocationApiMethod(GoogleApiClient client) {
        super(zzbi.zzb, client);
    }
}
