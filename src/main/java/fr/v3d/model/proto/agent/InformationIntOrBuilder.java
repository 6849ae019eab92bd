/*
 * Getters shared by InformationInt and its builder: an int ID and an optional Int32Value.
 */
package fr.v3d.model.proto.agent;

public interface InformationIntOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getId();

  boolean hasValue();
  com.google.protobuf.Int32Value getValue();
}
