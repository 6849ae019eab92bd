/*
 * An immutable protobuf message built on the Wire library, holding six optional Int32Value fields
 * at tags 1 to 6, plus any unknown fields that were read from the wire. The nested Builder
 * collects values and build() freezes them into a new instance. ProtoAdapter_VideoQuality is the
 * codec: decode fills a Builder tag by tag, encode writes each non-null field followed by the raw
 * unknown bytes, and encodedSize mirrors encode so that length prefixes come out right. newBuilder
 * and redact route back through the Builder, so any field added here must also be added to the
 * constructor, the Builder, equals, hashCode, toString and each adapter method.
 */
package fr.v3d.model.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VideoQuality extends Message<VideoQuality, VideoQuality.Builder> {
  /**
   * The shared codec for this type; it is handed to the Message base in the constructor, and the
   * base uses it to serialize instances.
   */
  public static final ProtoAdapter<VideoQuality> ADAPTER = new ProtoAdapter_VideoQuality();

  /**
   * A fixed version number for Java serialization of the message object.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Null means the field is absent: encode, encodedSize and toString all skip it, so an Int32Value
   * that is present but holds zero stays distinct from no value. The five fields below follow the
   * same rule.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value video_quality_percentile_0;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value video_quality_percentile_1;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value video_quality_percentile_2;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value video_quality_percentile_3;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value video_quality_percentile_4;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value video_quality_percentile_5;

  /**
   * A convenience constructor for messages built in code, which start with no unknown fields.
   */
  public VideoQuality(Int32Value video_quality_percentile_0, Int32Value video_quality_percentile_1,
      Int32Value video_quality_percentile_2, Int32Value video_quality_percentile_3,
      Int32Value video_quality_percentile_4, Int32Value video_quality_percentile_5) {
    this(video_quality_percentile_0, video_quality_percentile_1, video_quality_percentile_2, video_quality_percentile_3, video_quality_percentile_4, video_quality_percentile_5, ByteString.EMPTY);
  }

  /**
   * The primary constructor, used by Builder.build. The unknownFields bytes are kept so that
   * fields unknown to this schema survive a decode and re-encode round trip, and they count in
   * equals and hashCode.
   */
  public VideoQuality(Int32Value video_quality_percentile_0, Int32Value video_quality_percentile_1,
      Int32Value video_quality_percentile_2, Int32Value video_quality_percentile_3,
      Int32Value video_quality_percentile_4, Int32Value video_quality_percentile_5,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_quality_percentile_0 = video_quality_percentile_0;
    this.video_quality_percentile_1 = video_quality_percentile_1;
    this.video_quality_percentile_2 = video_quality_percentile_2;
    this.video_quality_percentile_3 = video_quality_percentile_3;
    this.video_quality_percentile_4 = video_quality_percentile_4;
    this.video_quality_percentile_5 = video_quality_percentile_5;
  }

  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so editing the
   * builder never touches this instance; the nested Int32Value objects themselves are shared, not
   * copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video_quality_percentile_0 = video_quality_percentile_0;
    builder.video_quality_percentile_1 = video_quality_percentile_1;
    builder.video_quality_percentile_2 = video_quality_percentile_2;
    builder.video_quality_percentile_3 = video_quality_percentile_3;
    builder.video_quality_percentile_4 = video_quality_percentile_4;
    builder.video_quality_percentile_5 = video_quality_percentile_5;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, so two messages with the same six values but different
   * unknown bytes are unequal. Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoQuality)) return false;
    VideoQuality o = (VideoQuality) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(video_quality_percentile_0, o.video_quality_percentile_0)
        && Internal.equals(video_quality_percentile_1, o.video_quality_percentile_1)
        && Internal.equals(video_quality_percentile_2, o.video_quality_percentile_2)
        && Internal.equals(video_quality_percentile_3, o.video_quality_percentile_3)
        && Internal.equals(video_quality_percentile_4, o.video_quality_percentile_4)
        && Internal.equals(video_quality_percentile_5, o.video_quality_percentile_5);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. With
   * unknown-field hash u and field hashes h0 to h5 (0 for null), the result is u*37^6 + h0*37^5 +
   * ... + h5 in wrapping int arithmetic. If that sum happens to be 0, it is recomputed on every
   * call, with the same result.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video_quality_percentile_0 != null ? video_quality_percentile_0.hashCode() : 0);
      result = result * 37 + (video_quality_percentile_1 != null ? video_quality_percentile_1.hashCode() : 0);
      result = result * 37 + (video_quality_percentile_2 != null ? video_quality_percentile_2.hashCode() : 0);
      result = result * 37 + (video_quality_percentile_3 != null ? video_quality_percentile_3.hashCode() : 0);
      result = result * 37 + (video_quality_percentile_4 != null ? video_quality_percentile_4.hashCode() : 0);
      result = result * 37 + (video_quality_percentile_5 != null ? video_quality_percentile_5.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and replace(0, 2, ...) then swaps the
   * first separator for the type name. For example, with only percentile_2 set the output is
   * "VideoQuality{video_quality_percentile_2=...}". With nothing set, the replace lands on an
   * empty buffer and the output is "VideoQuality{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_quality_percentile_0 != null) builder.append(", video_quality_percentile_0=").append(video_quality_percentile_0);
    if (video_quality_percentile_1 != null) builder.append(", video_quality_percentile_1=").append(video_quality_percentile_1);
    if (video_quality_percentile_2 != null) builder.append(", video_quality_percentile_2=").append(video_quality_percentile_2);
    if (video_quality_percentile_3 != null) builder.append(", video_quality_percentile_3=").append(video_quality_percentile_3);
    if (video_quality_percentile_4 != null) builder.append(", video_quality_percentile_4=").append(video_quality_percentile_4);
    if (video_quality_percentile_5 != null) builder.append(", video_quality_percentile_5=").append(video_quality_percentile_5);
    return builder.replace(0, 2, "VideoQuality{").append('}').toString();
  }

  /**
   * A mutable collector; fields can be set directly or through the chained setters, and no value
   * is checked before build.
   */
  public static final class Builder extends Message.Builder<VideoQuality, Builder> {
    public Int32Value video_quality_percentile_0;

    public Int32Value video_quality_percentile_1;

    public Int32Value video_quality_percentile_2;

    public Int32Value video_quality_percentile_3;

    public Int32Value video_quality_percentile_4;

    public Int32Value video_quality_percentile_5;

    public Builder() {
    }

    public Builder video_quality_percentile_0(Int32Value video_quality_percentile_0) {
      this.video_quality_percentile_0 = video_quality_percentile_0;
      return this;
    }

    public Builder video_quality_percentile_1(Int32Value video_quality_percentile_1) {
      this.video_quality_percentile_1 = video_quality_percentile_1;
      return this;
    }

    public Builder video_quality_percentile_2(Int32Value video_quality_percentile_2) {
      this.video_quality_percentile_2 = video_quality_percentile_2;
      return this;
    }

    public Builder video_quality_percentile_3(Int32Value video_quality_percentile_3) {
      this.video_quality_percentile_3 = video_quality_percentile_3;
      return this;
    }

    public Builder video_quality_percentile_4(Int32Value video_quality_percentile_4) {
      this.video_quality_percentile_4 = video_quality_percentile_4;
      return this;
    }

    public Builder video_quality_percentile_5(Int32Value video_quality_percentile_5) {
      this.video_quality_percentile_5 = video_quality_percentile_5;
      return this;
    }

    /**
     * buildUnknownFields supplies whatever addUnknownField or addUnknownFields added, including
     * the raw fields gathered by decode.
     */
    @Override
    public VideoQuality build() {
      return new VideoQuality(video_quality_percentile_0, video_quality_percentile_1, video_quality_percentile_2, video_quality_percentile_3, video_quality_percentile_4, video_quality_percentile_5, super.buildUnknownFields());
    }
  }

  /**
   * A nested message travels as a length-delimited field, which is the encoding passed to the base
   * adapter.
   */
  public static final class ProtoAdapter_VideoQuality extends ProtoAdapter<VideoQuality> {
    public ProtoAdapter_VideoQuality() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoQuality.class);
    }

    /**
     * This must equal the byte count that encode writes, so it uses the same null checks and tags.
     * Unknown fields add their raw length, since encode copies them unchanged.
     */
    @Override
    public int encodedSize(VideoQuality value) {
      return (value.video_quality_percentile_0 != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.video_quality_percentile_0) : 0)
          + (value.video_quality_percentile_1 != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.video_quality_percentile_1) : 0)
          + (value.video_quality_percentile_2 != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.video_quality_percentile_2) : 0)
          + (value.video_quality_percentile_3 != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.video_quality_percentile_3) : 0)
          + (value.video_quality_percentile_4 != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.video_quality_percentile_4) : 0)
          + (value.video_quality_percentile_5 != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.video_quality_percentile_5) : 0)
          + value.unknownFields().size();
    }

    /**
     * Known fields go out in tag order 1 to 6, and the preserved unknown bytes are appended after
     * them.
     */
    @Override
    public void encode(ProtoWriter writer, VideoQuality value) throws IOException {
      if (value.video_quality_percentile_0 != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.video_quality_percentile_0);
      if (value.video_quality_percentile_1 != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.video_quality_percentile_1);
      if (value.video_quality_percentile_2 != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.video_quality_percentile_2);
      if (value.video_quality_percentile_3 != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.video_quality_percentile_3);
      if (value.video_quality_percentile_4 != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.video_quality_percentile_4);
      if (value.video_quality_percentile_5 != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.video_quality_percentile_5);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * The token from beginMessage marks the length-delimited region, and nextTag returns -1 when
     * that region is used up; endMessage must get the same token. If a tag repeats, the setter
     * overwrites the field, so the last occurrence wins.
     */
    @Override
    public VideoQuality decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video_quality_percentile_0(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.video_quality_percentile_1(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.video_quality_percentile_2(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.video_quality_percentile_3(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.video_quality_percentile_4(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.video_quality_percentile_5(Int32Value.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 6 are read with the raw adapter for their wire encoding and stored
          // on the builder, which keeps them for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Works on a builder copy so the input stays unchanged. Each present field is passed through
     * Int32Value's own redact, and unknown fields are dropped entirely, so the result carries only
     * the six known fields.
     */
    @Override
    public VideoQuality redact(VideoQuality value) {
      Builder builder = value.newBuilder();
      if (builder.video_quality_percentile_0 != null) builder.video_quality_percentile_0 = Int32Value.ADAPTER.redact(builder.video_quality_percentile_0);
      if (builder.video_quality_percentile_1 != null) builder.video_quality_percentile_1 = Int32Value.ADAPTER.redact(builder.video_quality_percentile_1);
      if (builder.video_quality_percentile_2 != null) builder.video_quality_percentile_2 = Int32Value.ADAPTER.redact(builder.video_quality_percentile_2);
      if (builder.video_quality_percentile_3 != null) builder.video_quality_percentile_3 = Int32Value.ADAPTER.redact(builder.video_quality_percentile_3);
      if (builder.video_quality_percentile_4 != null) builder.video_quality_percentile_4 = Int32Value.ADAPTER.redact(builder.video_quality_percentile_4);
      if (builder.video_quality_percentile_5 != null) builder.video_quality_percentile_5 = Int32Value.ADAPTER.redact(builder.video_quality_percentile_5);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
