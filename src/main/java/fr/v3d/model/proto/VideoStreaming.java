/*
 * Immutable Wire message with one optional IpAddress at tag 1 and raw bytes for every tag it does
 * not declare. Instances come from the constructors or the Builder. ADAPTER decodes into a Builder
 * tag by tag and encodes the address, when present, followed by the kept unknown bytes.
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

/**
 * Video streaming test part of a KPI.
 */
public final class VideoStreaming extends Message<VideoStreaming, VideoStreaming.Builder> {
  public static final ProtoAdapter<VideoStreaming> ADAPTER = new ProtoAdapter_VideoStreaming();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; when null the address is omitted from encoding and toString and contributes 0 to
   * hashCode.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.IpAddress#ADAPTER"
  )
  public final IpAddress ipAddress;

  public VideoStreaming(IpAddress ipAddress) {
    // Starts with no unknown fields, so the encoded form holds at most the address.
    this(ipAddress, ByteString.EMPTY);
  }

  public VideoStreaming(IpAddress ipAddress, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ipAddress = ipAddress;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ipAddress = ipAddress;
    // Unknown bytes are copied too, so build on an untouched builder yields a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoStreaming)) return false;
    VideoStreaming o = (VideoStreaming) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ipAddress, o.ipAddress);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The seed is the unknown bytes' hash; it is multiplied by 37 and the address hash is added,
      // and the result is cached in the inherited field unless it is 0.
      result = result * 37 + (ipAddress != null ? ipAddress.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ipAddress != null) builder.append(", ipAddress=").append(ipAddress);
    // With ipAddress null the builder is empty, replace clamps its end, and the output is
    // VideoStreaming{}.
    return builder.replace(0, 2, "VideoStreaming{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoStreaming, Builder> {
    public IpAddress ipAddress;

    public Builder() {
    }

    public Builder ipAddress(IpAddress ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }

    @Override
    public VideoStreaming build() {
      return new VideoStreaming(ipAddress, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_VideoStreaming extends ProtoAdapter<VideoStreaming> {
    public ProtoAdapter_VideoStreaming() {
      // LENGTH_DELIMITED makes an embedded VideoStreaming carry a byte-length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, VideoStreaming.class);
    }

    @Override
    public int encodedSize(VideoStreaming value) {
      // Counts the same bytes encode writes; a mismatch would make an enclosing message's length
      // prefix disagree with its content.
      return (value.ipAddress != null ? IpAddress.ADAPTER.encodedSizeWithTag(1, value.ipAddress) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoStreaming value) throws IOException {
      if (value.ipAddress != null) IpAddress.ADAPTER.encodeWithTag(writer, 1, value.ipAddress);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoStreaming decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 in the input overwrites an earlier one.
          case 1: builder.ipAddress(IpAddress.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are stored raw with their encoding so encode can write them back
            // unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VideoStreaming redact(VideoStreaming value) {
      Builder builder = value.newBuilder();
      // Redacts the nested address through IpAddress's adapter, then drops all unknown bytes.
      if (builder.ipAddress != null) builder.ipAddress = IpAddress.ADAPTER.redact(builder.ipAddress);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
