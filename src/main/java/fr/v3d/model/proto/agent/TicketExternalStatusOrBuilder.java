/*
 * Read access to an id and a label, each as a String or as UTF-8 bytes.
 */
package fr.v3d.model.proto.agent;

public interface TicketExternalStatusOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getId();
  com.google.protobuf.ByteString
      getIdBytes();

  java.lang.String getLabel();
  com.google.protobuf.ByteString
      getLabelBytes();
}
