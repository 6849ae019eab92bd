package fr.v3d.model.proto;

/**
 * Read access shared by WebServiceError and its Builder, so code can read either one without
 * knowing which it holds.
 */
public interface WebServiceErrorOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Error code
   *
   * <code>int32 code = 1;</code>
   */
  int getCode();

  /**
   * Error message
   *
   * <code>string message = 2;</code>
   */
  java.lang.String getMessage();
  /**
   * Error message
   *
   * <code>string message = 2;</code>
   */
  com.google.protobuf.ByteString
      getMessageBytes();
}
