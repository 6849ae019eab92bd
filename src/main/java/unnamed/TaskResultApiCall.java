/*
 * Runs a subclass's remote call against a connection and sends each failure into a
 * TaskCompletionSource, so its Task fails with an ApiException wrapping a Status or with the raw
 * exception. zaf calls doExecute; a RemoteException becomes a REMOTE_EXCEPTION status, and a
 * DeadObjectException is both reported and rethrown. trySetException leaves a task that is already
 * complete unchanged.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskResultApiCall extends zac {
    protected final TaskCompletionSource completionSource;

    public abstract void doExecute(zabq connection) throws RemoteException;

    public TaskResultApiCall(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }

    @Override 
    public final void zad(@NonNull Status status) {
        ApiException apiException = new ApiException(status);
        this.completionSource.trySetException(apiException);
    }

    @Override 
    public final void zae(@NonNull Exception exc) {
        this.completionSource.trySetException(exc);
    }

    @Override 
    public final void zaf(zabq connection) throws DeadObjectException {
        try {
            doExecute(connection);
        } catch (DeadObjectException e) {
            zad(toStatus(e));
            throw e;
        } catch (RemoteException e) {
            zad(toStatus(e));
        } catch (RuntimeException e) {
            // Runtime failures reach the task directly, without a Status wrapper.
            this.completionSource.trySetException(e);
        }
    }

    /**
     * The failure Status of a remote call, as the library's own API calls report it.
     */
    private static Status toStatus(RemoteException e) {
        // For example, a RemoteException with message "x" gives "RemoteException: x"; a null
        // message appears as "null".
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
