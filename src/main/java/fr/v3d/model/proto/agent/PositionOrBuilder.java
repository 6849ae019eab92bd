/*
 * Read access to a device position, shared by the Position message and its Builder, with each
 * field held in a protobuf wrapper.
 */
package fr.v3d.model.proto.agent;

public interface PositionOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasLatitude();
  /**
   * When latitude is unset, this returns the wrapper's default instance rather than null, so call
   * hasLatitude to tell absent from zero.
   */
  com.google.protobuf.DoubleValue getLatitude();

  boolean hasLongitude();
  com.google.protobuf.DoubleValue getLongitude();

  boolean hasRadius();
  com.google.protobuf.FloatValue getRadius();

  boolean hasAddress();
  com.google.protobuf.StringValue getAddress();

  boolean hasZipCode();
  com.google.protobuf.StringValue getZipCode();

  boolean hasCity();
  com.google.protobuf.StringValue getCity();

  boolean hasCountryCode();
  com.google.protobuf.StringValue getCountryCode();
}
