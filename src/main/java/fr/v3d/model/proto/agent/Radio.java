package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Radio and SIM readings attached to a ticket.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.Radio}
 */
public final class Radio extends
    com.google.protobuf.GeneratedMessageLite<
        Radio, Radio.Builder> implements
    RadioOrBuilder {
  private Radio() {
  }
  public static final int CELL_IDENTITY_FIELD_NUMBER = 1;
  private com.google.protobuf.Int64Value cellIdentity_;
  @java.lang.Override
  public boolean hasCellIdentity() {
    return cellIdentity_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Int64Value getCellIdentity() {
    return cellIdentity_ == null ? com.google.protobuf.Int64Value.getDefaultInstance() : cellIdentity_;
  }
  private void setCellIdentity(com.google.protobuf.Int64Value value) {
    value.getClass();
  cellIdentity_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeCellIdentity(com.google.protobuf.Int64Value value) {
    value.getClass();
  if (cellIdentity_ != null &&
        cellIdentity_ != com.google.protobuf.Int64Value.getDefaultInstance()) {
      cellIdentity_ =
        com.google.protobuf.Int64Value.newBuilder(cellIdentity_).mergeFrom(value).buildPartial();
    } else {
      cellIdentity_ = value;
    }
    
  }
  private void clearCellIdentity() {  cellIdentity_ = null;
    
  }

  public static final int LAC_TAC_FIELD_NUMBER = 2;
  private com.google.protobuf.Int32Value lacTac_;
  @java.lang.Override
  public boolean hasLacTac() {
    return lacTac_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Int32Value getLacTac() {
    return lacTac_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : lacTac_;
  }
  private void setLacTac(com.google.protobuf.Int32Value value) {
    value.getClass();
  lacTac_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeLacTac(com.google.protobuf.Int32Value value) {
    value.getClass();
  if (lacTac_ != null &&
        lacTac_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
      lacTac_ =
        com.google.protobuf.Int32Value.newBuilder(lacTac_).mergeFrom(value).buildPartial();
    } else {
      lacTac_ = value;
    }
    
  }
  private void clearLacTac() {  lacTac_ = null;
    
  }

  public static final int RNC_FIELD_NUMBER = 3;
  private com.google.protobuf.Int32Value rnc_;
  @java.lang.Override
  public boolean hasRnc() {
    return rnc_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Int32Value getRnc() {
    return rnc_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : rnc_;
  }
  private void setRnc(com.google.protobuf.Int32Value value) {
    value.getClass();
  rnc_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeRnc(com.google.protobuf.Int32Value value) {
    value.getClass();
  if (rnc_ != null &&
        rnc_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
      rnc_ =
        com.google.protobuf.Int32Value.newBuilder(rnc_).mergeFrom(value).buildPartial();
    } else {
      rnc_ = value;
    }
    
  }
  private void clearRnc() {  rnc_ = null;
    
  }

  public static final int BEARER_FIELD_NUMBER = 4;
  private com.google.protobuf.Int32Value bearer_;
  @java.lang.Override
  public boolean hasBearer() {
    return bearer_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Int32Value getBearer() {
    return bearer_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : bearer_;
  }
  private void setBearer(com.google.protobuf.Int32Value value) {
    value.getClass();
  bearer_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeBearer(com.google.protobuf.Int32Value value) {
    value.getClass();
  if (bearer_ != null &&
        bearer_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
      bearer_ =
        com.google.protobuf.Int32Value.newBuilder(bearer_).mergeFrom(value).buildPartial();
    } else {
      bearer_ = value;
    }
    
  }
  private void clearBearer() {  bearer_ = null;
    
  }

  public static final int ENODE_B_FIELD_NUMBER = 5;
  private com.google.protobuf.Int32Value enodeB_;
  @java.lang.Override
  public boolean hasEnodeB() {
    return enodeB_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Int32Value getEnodeB() {
    return enodeB_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : enodeB_;
  }
  private void setEnodeB(com.google.protobuf.Int32Value value) {
    value.getClass();
  enodeB_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeEnodeB(com.google.protobuf.Int32Value value) {
    value.getClass();
  if (enodeB_ != null &&
        enodeB_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
      enodeB_ =
        com.google.protobuf.Int32Value.newBuilder(enodeB_).mergeFrom(value).buildPartial();
    } else {
      enodeB_ = value;
    }
    
  }
  private void clearEnodeB() {  enodeB_ = null;
    
  }

  public static final int SERVED_SIGNAL_FIELD_NUMBER = 6;
  private com.google.protobuf.FloatValue servedSignal_;
  @java.lang.Override
  public boolean hasServedSignal() {
    return servedSignal_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.FloatValue getServedSignal() {
    return servedSignal_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : servedSignal_;
  }
  private void setServedSignal(com.google.protobuf.FloatValue value) {
    value.getClass();
  servedSignal_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeServedSignal(com.google.protobuf.FloatValue value) {
    value.getClass();
  if (servedSignal_ != null &&
        servedSignal_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      servedSignal_ =
        com.google.protobuf.FloatValue.newBuilder(servedSignal_).mergeFrom(value).buildPartial();
    } else {
      servedSignal_ = value;
    }
    
  }
  private void clearServedSignal() {  servedSignal_ = null;
    
  }

  public static final int SIGNAL_QUALITY_FIELD_NUMBER = 7;
  private com.google.protobuf.FloatValue signalQuality_;
  @java.lang.Override
  public boolean hasSignalQuality() {
    return signalQuality_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.FloatValue getSignalQuality() {
    return signalQuality_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : signalQuality_;
  }
  private void setSignalQuality(com.google.protobuf.FloatValue value) {
    value.getClass();
  signalQuality_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeSignalQuality(com.google.protobuf.FloatValue value) {
    value.getClass();
  if (signalQuality_ != null &&
        signalQuality_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      signalQuality_ =
        com.google.protobuf.FloatValue.newBuilder(signalQuality_).mergeFrom(value).buildPartial();
    } else {
      signalQuality_ = value;
    }
    
  }
  private void clearSignalQuality() {  signalQuality_ = null;
    
  }

  public static final int IMSI_FIELD_NUMBER = 8;
  private com.google.protobuf.StringValue imsi_;
  @java.lang.Override
  public boolean hasImsi() {
    return imsi_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getImsi() {
    return imsi_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : imsi_;
  }
  private void setImsi(com.google.protobuf.StringValue value) {
    value.getClass();
  imsi_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeImsi(com.google.protobuf.StringValue value) {
    value.getClass();
  if (imsi_ != null &&
        imsi_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      imsi_ =
        com.google.protobuf.StringValue.newBuilder(imsi_).mergeFrom(value).buildPartial();
    } else {
      imsi_ = value;
    }
    
  }
  private void clearImsi() {  imsi_ = null;
    
  }

  public static final int MSISDN_FIELD_NUMBER = 9;
  private com.google.protobuf.StringValue msisdn_;
  @java.lang.Override
  public boolean hasMsisdn() {
    return msisdn_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getMsisdn() {
    return msisdn_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : msisdn_;
  }
  private void setMsisdn(com.google.protobuf.StringValue value) {
    value.getClass();
  msisdn_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeMsisdn(com.google.protobuf.StringValue value) {
    value.getClass();
  if (msisdn_ != null &&
        msisdn_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      msisdn_ =
        com.google.protobuf.StringValue.newBuilder(msisdn_).mergeFrom(value).buildPartial();
    } else {
      msisdn_ = value;
    }
    
  }
  private void clearMsisdn() {  msisdn_ = null;
    
  }

  public static fr.v3d.model.proto.agent.Radio parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Radio parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Radio parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Radio parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.Radio prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Radio and SIM readings attached to a ticket.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.Radio}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.Radio, Builder> implements
      fr.v3d.model.proto.agent.RadioOrBuilder {
    // Construct using fr.v3d.model.proto.agent.Radio.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasCellIdentity() {
      return instance.hasCellIdentity();
    }
    @java.lang.Override
    public com.google.protobuf.Int64Value getCellIdentity() {
      return instance.getCellIdentity();
    }
    public Builder setCellIdentity(com.google.protobuf.Int64Value value) {
      copyOnWrite();
      instance.setCellIdentity(value);
      return this;
      }
    public Builder setCellIdentity(
        com.google.protobuf.Int64Value.Builder builderForValue) {
      copyOnWrite();
      instance.setCellIdentity(builderForValue.build());
      return this;
    }
    public Builder mergeCellIdentity(com.google.protobuf.Int64Value value) {
      copyOnWrite();
      instance.mergeCellIdentity(value);
      return this;
    }
    public Builder clearCellIdentity() {  copyOnWrite();
      instance.clearCellIdentity();
      return this;
    }

    @java.lang.Override
    public boolean hasLacTac() {
      return instance.hasLacTac();
    }
    @java.lang.Override
    public com.google.protobuf.Int32Value getLacTac() {
      return instance.getLacTac();
    }
    public Builder setLacTac(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.setLacTac(value);
      return this;
      }
    public Builder setLacTac(
        com.google.protobuf.Int32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setLacTac(builderForValue.build());
      return this;
    }
    public Builder mergeLacTac(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.mergeLacTac(value);
      return this;
    }
    public Builder clearLacTac() {  copyOnWrite();
      instance.clearLacTac();
      return this;
    }

    @java.lang.Override
    public boolean hasRnc() {
      return instance.hasRnc();
    }
    @java.lang.Override
    public com.google.protobuf.Int32Value getRnc() {
      return instance.getRnc();
    }
    public Builder setRnc(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.setRnc(value);
      return this;
      }
    public Builder setRnc(
        com.google.protobuf.Int32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setRnc(builderForValue.build());
      return this;
    }
    public Builder mergeRnc(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.mergeRnc(value);
      return this;
    }
    public Builder clearRnc() {  copyOnWrite();
      instance.clearRnc();
      return this;
    }

    @java.lang.Override
    public boolean hasBearer() {
      return instance.hasBearer();
    }
    @java.lang.Override
    public com.google.protobuf.Int32Value getBearer() {
      return instance.getBearer();
    }
    public Builder setBearer(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.setBearer(value);
      return this;
      }
    public Builder setBearer(
        com.google.protobuf.Int32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setBearer(builderForValue.build());
      return this;
    }
    public Builder mergeBearer(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.mergeBearer(value);
      return this;
    }
    public Builder clearBearer() {  copyOnWrite();
      instance.clearBearer();
      return this;
    }

    @java.lang.Override
    public boolean hasEnodeB() {
      return instance.hasEnodeB();
    }
    @java.lang.Override
    public com.google.protobuf.Int32Value getEnodeB() {
      return instance.getEnodeB();
    }
    public Builder setEnodeB(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.setEnodeB(value);
      return this;
      }
    public Builder setEnodeB(
        com.google.protobuf.Int32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEnodeB(builderForValue.build());
      return this;
    }
    public Builder mergeEnodeB(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.mergeEnodeB(value);
      return this;
    }
    public Builder clearEnodeB() {  copyOnWrite();
      instance.clearEnodeB();
      return this;
    }

    @java.lang.Override
    public boolean hasServedSignal() {
      return instance.hasServedSignal();
    }
    @java.lang.Override
    public com.google.protobuf.FloatValue getServedSignal() {
      return instance.getServedSignal();
    }
    public Builder setServedSignal(com.google.protobuf.FloatValue value) {
      copyOnWrite();
      instance.setServedSignal(value);
      return this;
      }
    public Builder setServedSignal(
        com.google.protobuf.FloatValue.Builder builderForValue) {
      copyOnWrite();
      instance.setServedSignal(builderForValue.build());
      return this;
    }
    public Builder mergeServedSignal(com.google.protobuf.FloatValue value) {
      copyOnWrite();
      instance.mergeServedSignal(value);
      return this;
    }
    public Builder clearServedSignal() {  copyOnWrite();
      instance.clearServedSignal();
      return this;
    }

    @java.lang.Override
    public boolean hasSignalQuality() {
      return instance.hasSignalQuality();
    }
    @java.lang.Override
    public com.google.protobuf.FloatValue getSignalQuality() {
      return instance.getSignalQuality();
    }
    public Builder setSignalQuality(com.google.protobuf.FloatValue value) {
      copyOnWrite();
      instance.setSignalQuality(value);
      return this;
      }
    public Builder setSignalQuality(
        com.google.protobuf.FloatValue.Builder builderForValue) {
      copyOnWrite();
      instance.setSignalQuality(builderForValue.build());
      return this;
    }
    public Builder mergeSignalQuality(com.google.protobuf.FloatValue value) {
      copyOnWrite();
      instance.mergeSignalQuality(value);
      return this;
    }
    public Builder clearSignalQuality() {  copyOnWrite();
      instance.clearSignalQuality();
      return this;
    }

    @java.lang.Override
    public boolean hasImsi() {
      return instance.hasImsi();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getImsi() {
      return instance.getImsi();
    }
    public Builder setImsi(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setImsi(value);
      return this;
      }
    public Builder setImsi(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setImsi(builderForValue.build());
      return this;
    }
    public Builder mergeImsi(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeImsi(value);
      return this;
    }
    public Builder clearImsi() {  copyOnWrite();
      instance.clearImsi();
      return this;
    }

    @java.lang.Override
    public boolean hasMsisdn() {
      return instance.hasMsisdn();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getMsisdn() {
      return instance.getMsisdn();
    }
    public Builder setMsisdn(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setMsisdn(value);
      return this;
      }
    public Builder setMsisdn(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setMsisdn(builderForValue.build());
      return this;
    }
    public Builder mergeMsisdn(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeMsisdn(value);
      return this;
    }
    public Builder clearMsisdn() {  copyOnWrite();
      instance.clearMsisdn();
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
        return new fr.v3d.model.proto.agent.Radio();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "cellIdentity_",
            "lacTac_",
            "rnc_",
            "bearer_",
            "enodeB_",
            "servedSignal_",
            "signalQuality_",
            "imsi_",
            "msisdn_",
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t" +
              "\u0005\t\u0006\t\u0007\t\b\t\t\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.Radio> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.Radio.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.Radio>(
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
  private static final fr.v3d.model.proto.agent.Radio DEFAULT_INSTANCE;
  static {
    Radio defaultInstance = new Radio();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Radio.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.Radio getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Radio> PARSER;

  public static com.google.protobuf.Parser<Radio> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

