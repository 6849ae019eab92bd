package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Response of the ticket service: a result code, an optional message and the updated tickets.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.TicketResponse}
 */
public final class TicketResponse extends
    com.google.protobuf.GeneratedMessageLite<
        TicketResponse, TicketResponse.Builder> implements
    TicketResponseOrBuilder {
  private TicketResponse() {
    tickets_ = emptyProtobufList();
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  @java.lang.Override
  public int getCode() {
    return code_;
  }
  private void setCode(int value) {
    
    code_ = value;
  }
  private void clearCode() {
    
    code_ = 0;
  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private com.google.protobuf.StringValue message_;
  @java.lang.Override
  public boolean hasMessage() {
    return message_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getMessage() {
    return message_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : message_;
  }
  private void setMessage(com.google.protobuf.StringValue value) {
    value.getClass();
  message_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeMessage(com.google.protobuf.StringValue value) {
    value.getClass();
  if (message_ != null &&
        message_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      message_ =
        com.google.protobuf.StringValue.newBuilder(message_).mergeFrom(value).buildPartial();
    } else {
      message_ = value;
    }
    
  }
  private void clearMessage() {  message_ = null;
    
  }

  public static final int TICKETS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<fr.v3d.model.proto.agent.Ticket> tickets_;
  @java.lang.Override
  public java.util.List<fr.v3d.model.proto.agent.Ticket> getTicketsList() {
    return tickets_;
  }
  public java.util.List<? extends fr.v3d.model.proto.agent.TicketOrBuilder> 
      getTicketsOrBuilderList() {
    return tickets_;
  }
  @java.lang.Override
  public int getTicketsCount() {
    return tickets_.size();
  }
  @java.lang.Override
  public fr.v3d.model.proto.agent.Ticket getTickets(int index) {
    return tickets_.get(index);
  }
  public fr.v3d.model.proto.agent.TicketOrBuilder getTicketsOrBuilder(
      int index) {
    return tickets_.get(index);
  }
  private void ensureTicketsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<fr.v3d.model.proto.agent.Ticket> tmp = tickets_;
    if (!tmp.isModifiable()) {
      tickets_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setTickets(
      int index, fr.v3d.model.proto.agent.Ticket value) {
    value.getClass();
  ensureTicketsIsMutable();
    tickets_.set(index, value);
  }
  private void addTickets(fr.v3d.model.proto.agent.Ticket value) {
    value.getClass();
  ensureTicketsIsMutable();
    tickets_.add(value);
  }
  private void addTickets(
      int index, fr.v3d.model.proto.agent.Ticket value) {
    value.getClass();
  ensureTicketsIsMutable();
    tickets_.add(index, value);
  }
  private void addAllTickets(
      java.lang.Iterable<? extends fr.v3d.model.proto.agent.Ticket> values) {
    ensureTicketsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, tickets_);
  }
  private void clearTickets() {
    tickets_ = emptyProtobufList();
  }
  private void removeTickets(int index) {
    ensureTicketsIsMutable();
    tickets_.remove(index);
  }

  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.TicketResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.TicketResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Response of the ticket service: a result code, an optional message and the updated tickets.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.TicketResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.TicketResponse, Builder> implements
      fr.v3d.model.proto.agent.TicketResponseOrBuilder {
    // Construct using fr.v3d.model.proto.agent.TicketResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getCode() {
      return instance.getCode();
    }
    public Builder setCode(int value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }

    @java.lang.Override
    public boolean hasMessage() {
      return instance.hasMessage();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getMessage() {
      return instance.getMessage();
    }
    public Builder setMessage(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
      }
    public Builder setMessage(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setMessage(builderForValue.build());
      return this;
    }
    public Builder mergeMessage(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeMessage(value);
      return this;
    }
    public Builder clearMessage() {  copyOnWrite();
      instance.clearMessage();
      return this;
    }

    @java.lang.Override
    public java.util.List<fr.v3d.model.proto.agent.Ticket> getTicketsList() {
      return java.util.Collections.unmodifiableList(
          instance.getTicketsList());
    }
    @java.lang.Override
    public int getTicketsCount() {
      return instance.getTicketsCount();
    }/**
     * <code>repeated .fr.v3d.model.proto.agent.Ticket tickets = 3;</code>
     */
    @java.lang.Override
    public fr.v3d.model.proto.agent.Ticket getTickets(int index) {
      return instance.getTickets(index);
    }
    public Builder setTickets(
        int index, fr.v3d.model.proto.agent.Ticket value) {
      copyOnWrite();
      instance.setTickets(index, value);
      return this;
    }
    public Builder setTickets(
        int index, fr.v3d.model.proto.agent.Ticket.Builder builderForValue) {
      copyOnWrite();
      instance.setTickets(index,
          builderForValue.build());
      return this;
    }
    public Builder addTickets(fr.v3d.model.proto.agent.Ticket value) {
      copyOnWrite();
      instance.addTickets(value);
      return this;
    }
    public Builder addTickets(
        int index, fr.v3d.model.proto.agent.Ticket value) {
      copyOnWrite();
      instance.addTickets(index, value);
      return this;
    }
    public Builder addTickets(
        fr.v3d.model.proto.agent.Ticket.Builder builderForValue) {
      copyOnWrite();
      instance.addTickets(builderForValue.build());
      return this;
    }
    public Builder addTickets(
        int index, fr.v3d.model.proto.agent.Ticket.Builder builderForValue) {
      copyOnWrite();
      instance.addTickets(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllTickets(
        java.lang.Iterable<? extends fr.v3d.model.proto.agent.Ticket> values) {
      copyOnWrite();
      instance.addAllTickets(values);
      return this;
    }
    public Builder clearTickets() {
      copyOnWrite();
      instance.clearTickets();
      return this;
    }
    public Builder removeTickets(int index) {
      copyOnWrite();
      instance.removeTickets(index);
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
        return new fr.v3d.model.proto.agent.TicketResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "code_",
            "message_",
            "tickets_",
            fr.v3d.model.proto.agent.Ticket.class,
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\t" +
              "\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.TicketResponse> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.TicketResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.TicketResponse>(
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
  private static final fr.v3d.model.proto.agent.TicketResponse DEFAULT_INSTANCE;
  static {
    TicketResponse defaultInstance = new TicketResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      TicketResponse.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.TicketResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TicketResponse> PARSER;

  public static com.google.protobuf.Parser<TicketResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

