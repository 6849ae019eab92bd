package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Acknowledgement of a ticket message.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.AckMessage}
 */
public final class AckMessage extends
    com.google.protobuf.GeneratedMessageLite<
        AckMessage, AckMessage.Builder> implements
    AckMessageOrBuilder {
  private AckMessage() {
    dqaId_ = "";
    ticketId_ = "";
    messageId_ = "";
    hash_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int DQA_ID_FIELD_NUMBER = 1;
  private java.lang.String dqaId_;
  @java.lang.Override
  public java.lang.String getDqaId() {
    return dqaId_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDqaIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(dqaId_);
  }
  private void setDqaId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    dqaId_ = value;
  }
  private void clearDqaId() {
    
    dqaId_ = getDefaultInstance().getDqaId();
  }
  private void setDqaIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    dqaId_ = value.toStringUtf8();
    
  }

  public static final int TICKET_ID_FIELD_NUMBER = 2;
  private java.lang.String ticketId_;
  @java.lang.Override
  public java.lang.String getTicketId() {
    return ticketId_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTicketIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ticketId_);
  }
  private void setTicketId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    ticketId_ = value;
  }
  private void clearTicketId() {
    
    ticketId_ = getDefaultInstance().getTicketId();
  }
  private void setTicketIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ticketId_ = value.toStringUtf8();
    
  }

  public static final int MESSAGE_ID_FIELD_NUMBER = 3;
  private java.lang.String messageId_;
  @java.lang.Override
  public java.lang.String getMessageId() {
    return messageId_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMessageIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
  }
  private void setMessageId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    messageId_ = value;
  }
  private void clearMessageId() {
    
    messageId_ = getDefaultInstance().getMessageId();
  }
  private void setMessageIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    messageId_ = value.toStringUtf8();
    
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private int type_;
  @java.lang.Override
  public int getType() {
    return type_;
  }
  private void setType(int value) {
    
    type_ = value;
  }
  private void clearType() {
    
    type_ = 0;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 5;
  private int timestamp_;
  @java.lang.Override
  public int getTimestamp() {
    return timestamp_;
  }
  private void setTimestamp(int value) {
    
    timestamp_ = value;
  }
  private void clearTimestamp() {
    
    timestamp_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 6;
  private com.google.protobuf.ByteString hash_;
  @java.lang.Override
  public com.google.protobuf.ByteString getHash() {
    return hash_;
  }
  private void setHash(com.google.protobuf.ByteString value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    hash_ = value;
  }
  private void clearHash() {
    
    hash_ = getDefaultInstance().getHash();
  }

  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.AckMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.AckMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Acknowledgement of a ticket message.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.AckMessage}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.AckMessage, Builder> implements
      fr.v3d.model.proto.agent.AckMessageOrBuilder {
    // Construct using fr.v3d.model.proto.agent.AckMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.lang.String getDqaId() {
      return instance.getDqaId();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDqaIdBytes() {
      return instance.getDqaIdBytes();
    }
    public Builder setDqaId(
        java.lang.String value) {
      copyOnWrite();
      instance.setDqaId(value);
      return this;
    }
    public Builder clearDqaId() {
      copyOnWrite();
      instance.clearDqaId();
      return this;
    }
    public Builder setDqaIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDqaIdBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getTicketId() {
      return instance.getTicketId();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTicketIdBytes() {
      return instance.getTicketIdBytes();
    }
    public Builder setTicketId(
        java.lang.String value) {
      copyOnWrite();
      instance.setTicketId(value);
      return this;
    }
    public Builder clearTicketId() {
      copyOnWrite();
      instance.clearTicketId();
      return this;
    }
    public Builder setTicketIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTicketIdBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getMessageId() {
      return instance.getMessageId();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageIdBytes() {
      return instance.getMessageIdBytes();
    }
    public Builder setMessageId(
        java.lang.String value) {
      copyOnWrite();
      instance.setMessageId(value);
      return this;
    }
    public Builder clearMessageId() {
      copyOnWrite();
      instance.clearMessageId();
      return this;
    }
    public Builder setMessageIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageIdBytes(value);
      return this;
    }

    @java.lang.Override
    public int getType() {
      return instance.getType();
    }
    public Builder setType(int value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    @java.lang.Override
    public int getTimestamp() {
      return instance.getTimestamp();
    }
    public Builder setTimestamp(int value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }
    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString getHash() {
      return instance.getHash();
    }
    public Builder setHash(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fr.v3d.model.proto.agent.AckMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "dqaId_",
            "ticketId_",
            "messageId_",
            "type_",
            "timestamp_",
            "hash_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0004\u0005\u0004\u0006\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.AckMessage> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.AckMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.AckMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }
  private static final fr.v3d.model.proto.agent.AckMessage DEFAULT_INSTANCE;
  static {
    AckMessage defaultInstance = new AckMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AckMessage.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.AckMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AckMessage> PARSER;

  public static com.google.protobuf.Parser<AckMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

