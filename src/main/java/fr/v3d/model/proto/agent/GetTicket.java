package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Request for the tickets updated since a timestamp.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.GetTicket}
 */
public final class GetTicket extends
    com.google.protobuf.GeneratedMessageLite<
        GetTicket, GetTicket.Builder> implements
    GetTicketOrBuilder {
  private GetTicket() {
    dqaId_ = "";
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

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private com.google.protobuf.Int32Value timestamp_;
  @java.lang.Override
  public boolean hasTimestamp() {
    return timestamp_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Int32Value getTimestamp() {
    return timestamp_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : timestamp_;
  }
  private void setTimestamp(com.google.protobuf.Int32Value value) {
    value.getClass();
  timestamp_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeTimestamp(com.google.protobuf.Int32Value value) {
    value.getClass();
  if (timestamp_ != null &&
        timestamp_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
      timestamp_ =
        com.google.protobuf.Int32Value.newBuilder(timestamp_).mergeFrom(value).buildPartial();
    } else {
      timestamp_ = value;
    }
    
  }
  private void clearTimestamp() {  timestamp_ = null;
    
  }

  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.GetTicket parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.GetTicket prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Request for the tickets updated since a timestamp.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.GetTicket}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.GetTicket, Builder> implements
      fr.v3d.model.proto.agent.GetTicketOrBuilder {
    // Construct using fr.v3d.model.proto.agent.GetTicket.newBuilder()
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
    public boolean hasTimestamp() {
      return instance.hasTimestamp();
    }
    @java.lang.Override
    public com.google.protobuf.Int32Value getTimestamp() {
      return instance.getTimestamp();
    }
    public Builder setTimestamp(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
      }
    public Builder setTimestamp(
        com.google.protobuf.Int32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setTimestamp(builderForValue.build());
      return this;
    }
    public Builder mergeTimestamp(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.mergeTimestamp(value);
      return this;
    }
    public Builder clearTimestamp() {  copyOnWrite();
      instance.clearTimestamp();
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
        return new fr.v3d.model.proto.agent.GetTicket();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "dqaId_",
            "timestamp_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.GetTicket> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.GetTicket.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.GetTicket>(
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
  private static final fr.v3d.model.proto.agent.GetTicket DEFAULT_INSTANCE;
  static {
    GetTicket defaultInstance = new GetTicket();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetTicket.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.GetTicket getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetTicket> PARSER;

  public static com.google.protobuf.Parser<GetTicket> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

