/*
 * Binder status callback that completes a Task: TaskUtil sets a null result on the
 * TaskCompletionSource when the Status is successful and fails the task with an ApiException
 * otherwise. The constructor keeps only the completion source.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends IStatusCallback.Stub {
  public final TaskCompletionSource<Void> taskSource;

  public StatusResultCallback(zay gmsCoreVariant, TaskCompletionSource<Void> taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final void onResult(Status status) {
    TaskUtil.trySetResultOrApiException(status, /* result= */ null, taskSource);
  }
}
