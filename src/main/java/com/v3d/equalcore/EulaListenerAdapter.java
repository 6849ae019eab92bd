package com.v3d.equalcore;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Binder listener handed to the service; on a result it resets the client's listener to the no-op
 * one before forwarding, so a later disconnect does not notify again.
 */
public class EulaListenerAdapter extends DqaIdListener.DqaIdListenerStub {

  public final AcceptEulaCallable callable;

  /**
   * a listener sent to the remote service, it resets the client's listener and forwards
   * the result to the listener given with the callable
   *
   * @param callable the callable that calls the remote service with this listener
   */
  public EulaListenerAdapter(AcceptEulaCallable callable) {
    this.callable = callable;
  }

  @Override
  public void onDqaIdAccepted() {
    EQCoreClient.setDqaIdListener(callable.client, EQCoreClient.getNoOpListener());
    callable.listener.onDqaIdAccepted();
  }

  @Override
  public void onError(EQError eqError) {
    EQCoreClient.setDqaIdListener(callable.client, EQCoreClient.getNoOpListener());
    callable.listener.onError(eqError);
  }
}
