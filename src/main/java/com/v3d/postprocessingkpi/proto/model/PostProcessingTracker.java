/*
 * Wraps the post-processing settings as an immutable protobuf message with five optional fields: a
 * KPI, m-score settings, a storage id, reverse geocoding settings and a cancelled-test reporting
 * flag. Instances are built through the nested Builder, either directly or from newBuilder() when
 * copying. TrackerAdapter reads and writes the wire form by tag number, handing each nested field
 * to that type's own ADAPTER. Tags it does not recognise are kept as unknown fields, so a decode
 * followed by an encode keeps them. A null field means absent: encode, encodedSize, toString and
 * hashCode all skip it or count it as zero.
 */
package com.v3d.postprocessingkpi.proto.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import fr.v3d.model.proto.BoolValue;
import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Kpi;

import java.io.IOException;

import okio.ByteString;

/**
 * Post processing parameters
 */
public final class PostProcessingTracker extends Message<PostProcessingTracker, PostProcessingTracker.Builder> {
    /**
     * The single adapter shared by every instance; the constructor passes it to the Message
     * superclass, and the Wire runtime uses it for serialization.
     */
    public static final ProtoAdapter<PostProcessingTracker> ADAPTER = new TrackerAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * Kpi to process
     */
    @WireField(
            tag = 1,
            adapter = "fr.v3d.model.proto.Kpi#ADAPTER"
    )
    public final Kpi kpi;

    /**
     * Parameters for the m-score calculation
     */
    @WireField(
            tag = 2,
            adapter = "com.v3d.postprocessingkpi.proto.model.MScoreConfiguration#ADAPTER"
    )
    public final MScoreConfiguration mscore_configuration;

    /**
     * Held as an object reference, so null means unset; encode then writes nothing for tag 3
     * rather than a zero value.
     */
    @WireField(
            tag = 3,
            adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
    )
    public final Int32Value storage_id;

    /**
     * Parameters for the reverse geocoding
     */
    @WireField(
            tag = 4,
            adapter = "com.v3d.postprocessingkpi.proto.model.ReverseGeocodingConfiguration#ADAPTER"
    )
    public final ReverseGeocodingConfiguration reverse_geocoding_configuration;

    /**
     * Null means the flag was never set, which stays distinct from any value that was set; tag 5
     * is omitted from the output when null.
     */
    @WireField(
            tag = 5,
            adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
    )
    public final BoolValue report_cancelled_test;

    /**
     * Used when there are no unknown fields to carry over, for example when a message is created
     * locally rather than decoded.
     */
    public PostProcessingTracker(Kpi kpi, MScoreConfiguration mscore_configuration, Int32Value storage_id, ReverseGeocodingConfiguration reverse_geocoding_configuration, BoolValue report_cancelled_test) {
        this(kpi, mscore_configuration, storage_id, reverse_geocoding_configuration, report_cancelled_test, ByteString.EMPTY);
    }

    public PostProcessingTracker(Kpi kpi, MScoreConfiguration mscore_configuration, Int32Value storage_id, ReverseGeocodingConfiguration reverse_geocoding_configuration, BoolValue report_cancelled_test, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes, which equals, hashCode,
        // encode and redact read back through unknownFields().
        super(ADAPTER, unknownFields);
        this.kpi = kpi;
        this.mscore_configuration = mscore_configuration;
        this.storage_id = storage_id;
        this.reverse_geocoding_configuration = reverse_geocoding_configuration;
        this.report_cancelled_test = report_cancelled_test;
    }

    @Override
    public Builder newBuilder() {
        // Copies field references and the unknown bytes into a fresh builder, so changing the
        // builder never alters this immutable instance.
        Builder builder = new Builder();
        builder.kpi = kpi;
        builder.mscore_configuration = mscore_configuration;
        builder.storage_id = storage_id;
        builder.reverse_geocoding_configuration = reverse_geocoding_configuration;
        builder.report_cancelled_test = report_cancelled_test;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PostProcessingTracker)) return false;
        PostProcessingTracker o = (PostProcessingTracker) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(kpi, o.kpi)
                && Internal.equals(mscore_configuration, o.mscore_configuration)
                && Internal.equals(storage_id, o.storage_id)
                && Internal.equals(reverse_geocoding_configuration, o.reverse_geocoding_configuration)
                && Internal.equals(report_cancelled_test, o.report_cancelled_test);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass's hashCode field, where 0 means not yet computed,
        // so a hash that really is 0 is worked out again on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each null field contributes 0, and multiplying by 37 at each step makes the result
            // depend on the order of the fields.
            result = result * 37 + (kpi != null ? kpi.hashCode() : 0);
            result = result * 37 + (mscore_configuration != null ? mscore_configuration.hashCode() : 0);
            result = result * 37 + (storage_id != null ? storage_id.hashCode() : 0);
            result = result * 37 + (reverse_geocoding_configuration != null ? reverse_geocoding_configuration.hashCode() : 0);
            result = result * 37 + (report_cancelled_test != null ? report_cancelled_test.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (kpi != null) builder.append(", kpi=").append(kpi);
        if (mscore_configuration != null) builder.append(", mscore_configuration=").append(mscore_configuration);
        if (storage_id != null) builder.append(", storage_id=").append(storage_id);
        if (reverse_geocoding_configuration != null) builder.append(", reverse_geocoding_configuration=").append(reverse_geocoding_configuration);
        if (report_cancelled_test != null) builder.append(", report_cancelled_test=").append(report_cancelled_test);
        // Every appended part begins with ", ", so the first two characters are replaced by the
        // class prefix; when all fields are null the builder is empty, replace clamps its end to
        // length 0, and the result is "PostProcessingTracker{}".
        return builder.replace(0, 2, "PostProcessingTracker{").append('}').toString();
    }

    /**
     * Mutable, chainable holder for the fields; every field may stay null, and redact assigns the
     * public fields directly.
     */
    public static final class Builder extends Message.Builder<PostProcessingTracker, Builder> {
        public Kpi kpi;

        public MScoreConfiguration mscore_configuration;

        public Int32Value storage_id;

        public ReverseGeocodingConfiguration reverse_geocoding_configuration;

        public BoolValue report_cancelled_test;

        public Builder() {
        }

        /**
         * Kpi to process
         */
        public Builder kpi(Kpi kpi) {
            this.kpi = kpi;
            return this;
        }

        /**
         * Parameters for the m-score calculation
         */
        public Builder mscore_configuration(MScoreConfiguration mscore_configuration) {
            this.mscore_configuration = mscore_configuration;
            return this;
        }

        public Builder storage_id(Int32Value storage_id) {
            this.storage_id = storage_id;
            return this;
        }

        /**
         * Parameters for the reverse geocoding
         */
        public Builder reverse_geocoding_configuration(ReverseGeocodingConfiguration reverse_geocoding_configuration) {
            this.reverse_geocoding_configuration = reverse_geocoding_configuration;
            return this;
        }

        public Builder report_cancelled_test(BoolValue report_cancelled_test) {
            this.report_cancelled_test = report_cancelled_test;
            return this;
        }

        @Override
        public PostProcessingTracker build() {
            // buildUnknownFields gathers everything added through addUnknownField or
            // addUnknownFields into the bytes the new message keeps.
            return new PostProcessingTracker(kpi, mscore_configuration, storage_id, reverse_geocoding_configuration, report_cancelled_test, super.buildUnknownFields());
        }
    }

    public static final class TrackerAdapter extends ProtoAdapter<PostProcessingTracker> {
        public TrackerAdapter() {
            // LENGTH_DELIMITED makes an embedded PostProcessingTracker be written as a length
            // prefix followed by its bytes, and that prefix comes from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, PostProcessingTracker.class);
        }

        @Override
        public PostProcessingTracker decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go to endMessage once the loop ends, so the reader
            // returns to the enclosing message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 when this message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears more than once, the builder setter replaces the earlier
                    // value, so the last occurrence wins.
                    case 1: builder.kpi(Kpi.ADAPTER.decode(reader)); break;
                    case 2: builder.mscore_configuration(MScoreConfiguration.ADAPTER.decode(reader)); break;
                    case 3: builder.storage_id(Int32Value.ADAPTER.decode(reader)); break;
                    case 4: builder.reverse_geocoding_configuration(ReverseGeocodingConfiguration.ADAPTER.decode(reader)); break;
                    case 5: builder.report_cancelled_test(BoolValue.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored as-is, so encode can write it back unchanged.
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
        public void encode(ProtoWriter writer, PostProcessingTracker value) throws IOException {
            if (value.kpi != null) Kpi.ADAPTER.encodeWithTag(writer, 1, value.kpi);
            if (value.mscore_configuration != null) MScoreConfiguration.ADAPTER.encodeWithTag(writer, 2, value.mscore_configuration);
            if (value.storage_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.storage_id);
            if (value.reverse_geocoding_configuration != null) ReverseGeocodingConfiguration.ADAPTER.encodeWithTag(writer, 4, value.reverse_geocoding_configuration);
            if (value.report_cancelled_test != null) BoolValue.ADAPTER.encodeWithTag(writer, 5, value.report_cancelled_test);
            // Unknown fields are appended after all known tags, regardless of where they were in
            // the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PostProcessingTracker value) {
            // Must add up exactly the bytes encode writes, field for field and with the same null
            // checks, because the result becomes the length prefix of an embedded message.
            int size = 0;
            if (value.kpi != null) size += Kpi.ADAPTER.encodedSizeWithTag(1, value.kpi);
            if (value.mscore_configuration != null) size += MScoreConfiguration.ADAPTER.encodedSizeWithTag(2, value.mscore_configuration);
            if (value.storage_id != null) size += Int32Value.ADAPTER.encodedSizeWithTag(3, value.storage_id);
            if (value.reverse_geocoding_configuration != null) size += ReverseGeocodingConfiguration.ADAPTER.encodedSizeWithTag(4, value.reverse_geocoding_configuration);
            if (value.report_cancelled_test != null) size += BoolValue.ADAPTER.encodedSizeWithTag(5, value.report_cancelled_test);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public PostProcessingTracker redact(PostProcessingTracker value) {
            // Starts from a copy so the original stays unchanged; each non-null nested field is
            // replaced by its own adapter's redacted form.
            Builder builder = value.newBuilder();
            if (builder.kpi != null) builder.kpi = Kpi.ADAPTER.redact(builder.kpi);
            if (builder.mscore_configuration != null) builder.mscore_configuration = MScoreConfiguration.ADAPTER.redact(builder.mscore_configuration);
            if (builder.storage_id != null) builder.storage_id = Int32Value.ADAPTER.redact(builder.storage_id);
            if (builder.reverse_geocoding_configuration != null) builder.reverse_geocoding_configuration = ReverseGeocodingConfiguration.ADAPTER.redact(builder.reverse_geocoding_configuration);
            if (builder.report_cancelled_test != null) builder.report_cancelled_test = BoolValue.ADAPTER.redact(builder.report_cancelled_test);
            // Unknown fields are dropped, since their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
