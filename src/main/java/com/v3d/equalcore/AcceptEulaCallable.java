/*
 * Runs the remote bindSession call for a DQA id as a deferred callable, wrapping itself in an
 * EulaListenerAdapter so the remote answer reaches the listener stored here.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

import com.v3d.equalcore.external.EQDqaIdListener;

import java.util.concurrent.Callable;

public class AcceptEulaCallable implements Callable<Void> {

  public final EQCoreClient client;
  public final String dqaId;
  public final EQDqaIdListener listener;

  public AcceptEulaCallable(EQCoreClient client, String dqaId, EQDqaIdListener listener) {
    this.client = client;
    this.dqaId = dqaId;
    this.listener = listener;
  }

  @Override
  public Void call() throws RemoteException {
    // The remote service field is null until the client's receiveBinder runs, so this line needs a
    // bound client.
    EQCoreClient.getRemoteService(client).bindSession(dqaId, new EulaListenerAdapter(this));
    return null;
  }


}
