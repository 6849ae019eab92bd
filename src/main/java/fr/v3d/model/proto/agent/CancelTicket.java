package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Request to cancel a ticket.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.CancelTicket}
 */
public final class CancelTicket extends
    com.google.protobuf.GeneratedMessageLite<
        CancelTicket, CancelTicket.Builder> implements
    CancelTicketOrBuilder {
  private CancelTicket() {
    dqaId_ = "";
    ticketId_ = "";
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

  public static final int TIMESTAMP_FIELD_NUMBER = 3;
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

  public static final int HASH_FIELD_NUMBER = 4;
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

  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.CancelTicket parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.CancelTicket prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Request to cancel a ticket.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.CancelTicket}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.CancelTicket, Builder> implements
      fr.v3d.model.proto.agent.CancelTicketOrBuilder {
    // Construct using fr.v3d.model.proto.agent.CancelTicket.newBuilder()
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
        return new fr.v3d.model.proto.agent.CancelTicket();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "dqaId_",
            "ticketId_",
            "timestamp_",
            "hash_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0004\u0004\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.CancelTicket> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.CancelTicket.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.CancelTicket>(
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
  private static final fr.v3d.model.proto.agent.CancelTicket DEFAULT_INSTANCE;
  static {
    CancelTicket defaultInstance = new CancelTicket();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CancelTicket.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.CancelTicket getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CancelTicket> PARSER;

  public static com.google.protobuf.Parser<CancelTicket> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

