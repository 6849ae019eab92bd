/*
 * Read access to an integer id and an optional wrapped string value.
 */
package fr.v3d.model.proto.agent;

public interface InformationStringOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getId();

  boolean hasValue();
  com.google.protobuf.StringValue getValue();
}
