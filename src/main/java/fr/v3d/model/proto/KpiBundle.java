/*
 * Wraps a list of Kpi messages as one protobuf message with a single repeated field under tag 1.
 * Instances come from either constructor or from Builder, whose build() feeds the same
 * constructor. ADAPTER turns instances into bytes and back. Decoding fills a fresh Builder and
 * keeps any unrecognised tags as unknown fields, so they are written out again on re-encode.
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
import java.util.List;

import okio.ByteString;

/**
 * The KPIs of one outbox file, encoded together for upload.
 */
public final class KpiBundle extends Message<KpiBundle, KpiBundle.Builder> {
  /**
   * Single codec handed to every instance through super(ADAPTER, ...) and used for encoding,
   * decoding and redaction.
   */
  public static final ProtoAdapter<KpiBundle> ADAPTER = new ProtoAdapter_KpiBundle();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Kpi#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Kpi> kpi;

  public KpiBundle(List<Kpi> kpi) {
    this(kpi, ByteString.EMPTY);
  }

  public KpiBundle(List<Kpi> kpi, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list passes through Internal.immutableCopyOf, so later changes to the caller's list do
    // not reach this message.
    this.kpi = Internal.immutableCopyOf("kpi", kpi);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding to builder.kpi leaves this message
    // unchanged.
    builder.kpi = Internal.copyOf(kpi);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KpiBundle)) return false;
    KpiBundle o = (KpiBundle) other;
    return unknownFields().equals(o.unknownFields())
        && kpi.equals(o.kpi);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is just recomputed on each call. Example: unknown-fields hash 1 and
    // list hash 2 give 1*37+2 = 39.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + kpi.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A present field is written with a leading ", ", and replace(0, 2, ...) swaps that separator
    // for the type prefix. With an empty list the builder is empty, replace clamps its end to
    // length 0, and the result is KpiBundle{}.
    if (!kpi.isEmpty()) builder.append(", kpi=").append(kpi);
    return builder.replace(0, 2, "KpiBundle{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<KpiBundle, Builder> {
    public List<Kpi> kpi;

    public Builder() {
      kpi = Internal.newMutableList();
    }

    public Builder kpi(List<Kpi> kpi) {
      Internal.checkElementsNotNull(kpi);
      // The list is stored by reference, not copied, so edits the caller makes to it before
      // build() end up in the message.
      this.kpi = kpi;
      return this;
    }

    @Override
    public KpiBundle build() {
      return new KpiBundle(kpi, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_KpiBundle extends ProtoAdapter<KpiBundle> {
    public ProtoAdapter_KpiBundle() {
      super(FieldEncoding.LENGTH_DELIMITED, KpiBundle.class);
    }

    @Override
    public int encodedSize(KpiBundle value) {
      return Kpi.ADAPTER.asRepeated().encodedSizeWithTag(1, value.kpi)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KpiBundle value) throws IOException {
      Kpi.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.kpi);
      // Unknown fields are appended after the known ones. Their bytes survive a decode/encode
      // round trip, but their original position does not.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KpiBundle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one Kpi and appends it, so the list keeps wire order and
          // repeated entries accumulate.
          case 1: builder.kpi.add(Kpi.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened by beginMessage; the token from that call must be passed back here.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public KpiBundle redact(KpiBundle value) {
      Builder builder = value.newBuilder();
      // Redacts each Kpi inside the builder's own list, then removes all unknown fields.
      Internal.redactElements(builder.kpi, Kpi.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
