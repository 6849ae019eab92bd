/*
 * Read access to the optional error, shared by message and Builder.
 */
package fr.v3d.model.proto;

public interface WebServiceResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasError();
  fr.v3d.model.proto.WebServiceError getError();
}
