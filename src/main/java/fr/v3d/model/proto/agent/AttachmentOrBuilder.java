/*
 * Read-only protobuf-lite accessors for a name string, its UTF-8 bytes, and raw content bytes.
 */
package fr.v3d.model.proto.agent;

public interface AttachmentOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  com.google.protobuf.ByteString getContent();
}
