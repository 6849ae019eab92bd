package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Position of the device when a ticket is created.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.Position}
 */
public final class Position extends
    com.google.protobuf.GeneratedMessageLite<
        Position, Position.Builder> implements
    PositionOrBuilder {
  private Position() {
  }
  public static final int LATITUDE_FIELD_NUMBER = 1;
  private com.google.protobuf.DoubleValue latitude_;
  @java.lang.Override
  public boolean hasLatitude() {
    return latitude_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.DoubleValue getLatitude() {
    return latitude_ == null ? com.google.protobuf.DoubleValue.getDefaultInstance() : latitude_;
  }
  private void setLatitude(com.google.protobuf.DoubleValue value) {
    value.getClass();
  latitude_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeLatitude(com.google.protobuf.DoubleValue value) {
    value.getClass();
  if (latitude_ != null &&
        latitude_ != com.google.protobuf.DoubleValue.getDefaultInstance()) {
      latitude_ =
        com.google.protobuf.DoubleValue.newBuilder(latitude_).mergeFrom(value).buildPartial();
    } else {
      latitude_ = value;
    }
    
  }
  private void clearLatitude() {  latitude_ = null;
    
  }

  public static final int LONGITUDE_FIELD_NUMBER = 2;
  private com.google.protobuf.DoubleValue longitude_;
  @java.lang.Override
  public boolean hasLongitude() {
    return longitude_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.DoubleValue getLongitude() {
    return longitude_ == null ? com.google.protobuf.DoubleValue.getDefaultInstance() : longitude_;
  }
  private void setLongitude(com.google.protobuf.DoubleValue value) {
    value.getClass();
  longitude_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeLongitude(com.google.protobuf.DoubleValue value) {
    value.getClass();
  if (longitude_ != null &&
        longitude_ != com.google.protobuf.DoubleValue.getDefaultInstance()) {
      longitude_ =
        com.google.protobuf.DoubleValue.newBuilder(longitude_).mergeFrom(value).buildPartial();
    } else {
      longitude_ = value;
    }
    
  }
  private void clearLongitude() {  longitude_ = null;
    
  }

  public static final int RADIUS_FIELD_NUMBER = 3;
  private com.google.protobuf.FloatValue radius_;
  @java.lang.Override
  public boolean hasRadius() {
    return radius_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.FloatValue getRadius() {
    return radius_ == null ? com.google.protobuf.FloatValue.getDefaultInstance() : radius_;
  }
  private void setRadius(com.google.protobuf.FloatValue value) {
    value.getClass();
  radius_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeRadius(com.google.protobuf.FloatValue value) {
    value.getClass();
  if (radius_ != null &&
        radius_ != com.google.protobuf.FloatValue.getDefaultInstance()) {
      radius_ =
        com.google.protobuf.FloatValue.newBuilder(radius_).mergeFrom(value).buildPartial();
    } else {
      radius_ = value;
    }
    
  }
  private void clearRadius() {  radius_ = null;
    
  }

  public static final int ADDRESS_FIELD_NUMBER = 4;
  private com.google.protobuf.StringValue address_;
  @java.lang.Override
  public boolean hasAddress() {
    return address_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getAddress() {
    return address_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : address_;
  }
  private void setAddress(com.google.protobuf.StringValue value) {
    value.getClass();
  address_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeAddress(com.google.protobuf.StringValue value) {
    value.getClass();
  if (address_ != null &&
        address_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      address_ =
        com.google.protobuf.StringValue.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
    
  }
  private void clearAddress() {  address_ = null;
    
  }

  public static final int ZIP_CODE_FIELD_NUMBER = 5;
  private com.google.protobuf.StringValue zipCode_;
  @java.lang.Override
  public boolean hasZipCode() {
    return zipCode_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getZipCode() {
    return zipCode_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : zipCode_;
  }
  private void setZipCode(com.google.protobuf.StringValue value) {
    value.getClass();
  zipCode_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeZipCode(com.google.protobuf.StringValue value) {
    value.getClass();
  if (zipCode_ != null &&
        zipCode_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      zipCode_ =
        com.google.protobuf.StringValue.newBuilder(zipCode_).mergeFrom(value).buildPartial();
    } else {
      zipCode_ = value;
    }
    
  }
  private void clearZipCode() {  zipCode_ = null;
    
  }

  public static final int CITY_FIELD_NUMBER = 6;
  private com.google.protobuf.StringValue city_;
  @java.lang.Override
  public boolean hasCity() {
    return city_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getCity() {
    return city_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : city_;
  }
  private void setCity(com.google.protobuf.StringValue value) {
    value.getClass();
  city_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeCity(com.google.protobuf.StringValue value) {
    value.getClass();
  if (city_ != null &&
        city_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      city_ =
        com.google.protobuf.StringValue.newBuilder(city_).mergeFrom(value).buildPartial();
    } else {
      city_ = value;
    }
    
  }
  private void clearCity() {  city_ = null;
    
  }

  public static final int COUNTRY_CODE_FIELD_NUMBER = 7;
  private com.google.protobuf.StringValue countryCode_;
  @java.lang.Override
  public boolean hasCountryCode() {
    return countryCode_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getCountryCode() {
    return countryCode_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : countryCode_;
  }
  private void setCountryCode(com.google.protobuf.StringValue value) {
    value.getClass();
  countryCode_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeCountryCode(com.google.protobuf.StringValue value) {
    value.getClass();
  if (countryCode_ != null &&
        countryCode_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      countryCode_ =
        com.google.protobuf.StringValue.newBuilder(countryCode_).mergeFrom(value).buildPartial();
    } else {
      countryCode_ = value;
    }
    
  }
  private void clearCountryCode() {  countryCode_ = null;
    
  }

  public static fr.v3d.model.proto.agent.Position parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Position parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Position parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Position parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.Position prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Position of the device when a ticket is created.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.Position}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.Position, Builder> implements
      fr.v3d.model.proto.agent.PositionOrBuilder {
    // Construct using fr.v3d.model.proto.agent.Position.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasLatitude() {
      return instance.hasLatitude();
    }
    @java.lang.Override
    public com.google.protobuf.DoubleValue getLatitude() {
      return instance.getLatitude();
    }
    public Builder setLatitude(com.google.protobuf.DoubleValue value) {
      copyOnWrite();
      instance.setLatitude(value);
      return this;
      }
    public Builder setLatitude(
        com.google.protobuf.DoubleValue.Builder builderForValue) {
      copyOnWrite();
      instance.setLatitude(builderForValue.build());
      return this;
    }
    public Builder mergeLatitude(com.google.protobuf.DoubleValue value) {
      copyOnWrite();
      instance.mergeLatitude(value);
      return this;
    }
    public Builder clearLatitude() {  copyOnWrite();
      instance.clearLatitude();
      return this;
    }

    @java.lang.Override
    public boolean hasLongitude() {
      return instance.hasLongitude();
    }
    @java.lang.Override
    public com.google.protobuf.DoubleValue getLongitude() {
      return instance.getLongitude();
    }
    public Builder setLongitude(com.google.protobuf.DoubleValue value) {
      copyOnWrite();
      instance.setLongitude(value);
      return this;
      }
    public Builder setLongitude(
        com.google.protobuf.DoubleValue.Builder builderForValue) {
      copyOnWrite();
      instance.setLongitude(builderForValue.build());
      return this;
    }
    public Builder mergeLongitude(com.google.protobuf.DoubleValue value) {
      copyOnWrite();
      instance.mergeLongitude(value);
      return this;
    }
    public Builder clearLongitude() {  copyOnWrite();
      instance.clearLongitude();
      return this;
    }

    @java.lang.Override
    public boolean hasRadius() {
      return instance.hasRadius();
    }
    @java.lang.Override
    public com.google.protobuf.FloatValue getRadius() {
      return instance.getRadius();
    }
    public Builder setRadius(com.google.protobuf.FloatValue value) {
      copyOnWrite();
      instance.setRadius(value);
      return this;
      }
    public Builder setRadius(
        com.google.protobuf.FloatValue.Builder builderForValue) {
      copyOnWrite();
      instance.setRadius(builderForValue.build());
      return this;
    }
    public Builder mergeRadius(com.google.protobuf.FloatValue value) {
      copyOnWrite();
      instance.mergeRadius(value);
      return this;
    }
    public Builder clearRadius() {  copyOnWrite();
      instance.clearRadius();
      return this;
    }

    @java.lang.Override
    public boolean hasAddress() {
      return instance.hasAddress();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getAddress() {
      return instance.getAddress();
    }
    public Builder setAddress(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
      }
    public Builder setAddress(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setAddress(builderForValue.build());
      return this;
    }
    public Builder mergeAddress(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
    }
    public Builder clearAddress() {  copyOnWrite();
      instance.clearAddress();
      return this;
    }

    @java.lang.Override
    public boolean hasZipCode() {
      return instance.hasZipCode();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getZipCode() {
      return instance.getZipCode();
    }
    public Builder setZipCode(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setZipCode(value);
      return this;
      }
    public Builder setZipCode(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setZipCode(builderForValue.build());
      return this;
    }
    public Builder mergeZipCode(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeZipCode(value);
      return this;
    }
    public Builder clearZipCode() {  copyOnWrite();
      instance.clearZipCode();
      return this;
    }

    @java.lang.Override
    public boolean hasCity() {
      return instance.hasCity();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getCity() {
      return instance.getCity();
    }
    public Builder setCity(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setCity(value);
      return this;
      }
    public Builder setCity(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setCity(builderForValue.build());
      return this;
    }
    public Builder mergeCity(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeCity(value);
      return this;
    }
    public Builder clearCity() {  copyOnWrite();
      instance.clearCity();
      return this;
    }

    @java.lang.Override
    public boolean hasCountryCode() {
      return instance.hasCountryCode();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getCountryCode() {
      return instance.getCountryCode();
    }
    public Builder setCountryCode(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setCountryCode(value);
      return this;
      }
    public Builder setCountryCode(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setCountryCode(builderForValue.build());
      return this;
    }
    public Builder mergeCountryCode(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeCountryCode(value);
      return this;
    }
    public Builder clearCountryCode() {  copyOnWrite();
      instance.clearCountryCode();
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
        return new fr.v3d.model.proto.agent.Position();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "latitude_",
            "longitude_",
            "radius_",
            "address_",
            "zipCode_",
            "city_",
            "countryCode_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
              "\t\u0004\t\u0005\t\u0006\t\u0007\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.Position> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.Position.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.Position>(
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
  private static final fr.v3d.model.proto.agent.Position DEFAULT_INSTANCE;
  static {
    Position defaultInstance = new Position();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Position.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.Position getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Position> PARSER;

  public static com.google.protobuf.Parser<Position> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

