/*
 * Read-only accessors for a set of radio fields, shared by the message and its builder so that
 * code can read either one; every field here is a protobuf wrapper type, and each has its own
 * presence check.
 */
package fr.v3d.model.proto.agent;

public interface RadioOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Call the has-check first whenever an unset field must be told apart from one set to zero or
   * empty.
   */
  boolean hasCellIdentity();
  com.google.protobuf.Int64Value getCellIdentity();

  boolean hasLacTac();
  com.google.protobuf.Int32Value getLacTac();

  boolean hasRnc();
  com.google.protobuf.Int32Value getRnc();

  boolean hasBearer();
  com.google.protobuf.Int32Value getBearer();

  boolean hasEnodeB();
  com.google.protobuf.Int32Value getEnodeB();

  boolean hasServedSignal();
  com.google.protobuf.FloatValue getServedSignal();

  boolean hasSignalQuality();
  com.google.protobuf.FloatValue getSignalQuality();

  boolean hasImsi();
  com.google.protobuf.StringValue getImsi();

  boolean hasMsisdn();
  com.google.protobuf.StringValue getMsisdn();
}
