/*
 * Getters shared by InformationDouble and its builder: an int ID and an optional DoubleValue.
 */
package fr.v3d.model.proto.agent;

public interface InformationDoubleOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getId();

  boolean hasValue();
  com.google.protobuf.DoubleValue getValue();
}
