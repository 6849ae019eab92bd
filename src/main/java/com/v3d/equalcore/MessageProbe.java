/*
 * Manager that exposes messages. Fetching is delegated to the ComlinkMessageManager, and marking a
 * message as read is passed to a ComlinkMessageHandler built over the stored messages. start and
 * stop do nothing.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

/**
 * Probe giving access to the messages
 * @hide
 */
public class MessageProbe extends AbstractManager implements MessageCallback {
  public final ComlinkMessageManager dispatcher;
  public final ComlinkMessageHandler messageHandler;
  /**
   * Constructor of MessageProbe
   * @param ctx application context
   */
  public MessageProbe(Context ctx, RoamingConfig roamingConfig, ComlinkMessageManager dispatcher, ManagerRegistry registry) {
    super(ctx, roamingConfig);
    this.dispatcher = dispatcher;
    // The handler gets the message storage from the DatabaseRegistry singleton when the probe is
    // constructed, together with the given registry.
    messageHandler = new ComlinkMessageHandler(DatabaseRegistry.getInstance().getSettingsStore().getMessageStorage(), registry);
  }

  @Override
  public void start() {
   // nothing to do
  }

  @Override
  public void stop(EQKpiEvents generator) {
    // Nothing to do
  }

  @Override public String getName() {
    return "MESSAGE";
  }

  @Override public void fetchMessages(MessageListener callback) {
    dispatcher.fetchMessages(true, callback);
  }

  @Override public void setReadMessage(EQMessage message) {
    messageHandler.handleMessage(message);
  }
}
