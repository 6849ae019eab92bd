/*
 * Holds the retry and expiry settings for reverse geocoding as an immutable protobuf message with
 * three optional integer fields. It has the same shape as the other message types here: the
 * Builder gathers values, and the adapter turns them into tagged varints and back. Unrecognised
 * tags survive a decode and re-encode as unknown fields. A null field means absent and is not
 * written.
 */
package com.v3d.postprocessingkpi.proto.model;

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
 * Reverse geocoding configuration
 */
public final class ReverseGeocodingConfiguration extends Message<ReverseGeocodingConfiguration, ReverseGeocodingConfiguration.Builder> {
    /**
     * The shared adapter handed to the superclass by every instance and used by the Wire runtime
     * to encode and decode this type.
     */
    public static final ProtoAdapter<ReverseGeocodingConfiguration> ADAPTER = new ReverseGeocodingAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * Decode and build leave an absent expiration_date null; they do not substitute this value.
     */
    public static final Long DEFAULT_EXPIRATION_DATE = 0L;

    public static final Integer DEFAULT_RETRY = 0;

    /**
     * Refers to the same boxed zero as DEFAULT_RETRY, so both defaults are always equal.
     */
    public static final Integer DEFAULT_MAX_RETRIES = DEFAULT_RETRY;

    /**
     * Written as an INT64 varint under tag 1, so small non-negative values take few bytes; a
     * negative value takes ten.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long expiration_date;

    /**
     * INT32 varint under tag 2; a negative value is sign-extended and also takes ten bytes on the
     * wire.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer retry;

    /**
     * Max retries count
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_retries;

    /**
     * Starts with no unknown fields, as for a message built locally rather than decoded.
     */
    public ReverseGeocodingConfiguration(Long expiration_date, Integer retry, Integer max_retries) {
        this(expiration_date, retry, max_retries, ByteString.EMPTY);
    }

    public ReverseGeocodingConfiguration(Long expiration_date, Integer retry, Integer max_retries, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.expiration_date = expiration_date;
        this.retry = retry;
        this.max_retries = max_retries;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.expiration_date = expiration_date;
        builder.retry = retry;
        builder.max_retries = max_retries;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReverseGeocodingConfiguration)) return false;
        ReverseGeocodingConfiguration o = (ReverseGeocodingConfiguration) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(expiration_date, o.expiration_date)
                && Internal.equals(retry, o.retry)
                && Internal.equals(max_retries, o.max_retries);
    }

    @Override
    public int hashCode() {
        // Cached in the superclass field with 0 meaning not computed yet; each null field adds 0
        // after multiplying by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (expiration_date != null ? expiration_date.hashCode() : 0);
            result = result * 37 + (retry != null ? retry.hashCode() : 0);
            result = result * 37 + (max_retries != null ? max_retries.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (expiration_date != null) builder.append(", expiration_date=").append(expiration_date);
        if (retry != null) builder.append(", retry=").append(retry);
        if (max_retries != null) builder.append(", max_retries=").append(max_retries);
        // With every field null the builder is empty, replace clamps to length 0, and the result
        // is "ReverseGeocodingConfiguration{}".
        return builder.replace(0, 2, "ReverseGeocodingConfiguration{").append('}').toString();
    }

    /**
     * Mutable holder whose fields can each stay null; build never applies the DEFAULT_ constants.
     */
    public static final class Builder extends Message.Builder<ReverseGeocodingConfiguration, Builder> {
        public Long expiration_date;

        public Integer retry;

        public Integer max_retries;

        public Builder() {
        }

        public Builder expiration_date(Long expiration_date) {
            this.expiration_date = expiration_date;
            return this;
        }

        public Builder retry(Integer retry) {
            this.retry = retry;
            return this;
        }

        /**
         * Max retries count
         */
        public Builder max_retries(Integer max_retries) {
            this.max_retries = max_retries;
            return this;
        }

        @Override
        public ReverseGeocodingConfiguration build() {
            return new ReverseGeocodingConfiguration(expiration_date, retry, max_retries, super.buildUnknownFields());
        }
    }

    public static final class ReverseGeocodingAdapter extends ProtoAdapter<ReverseGeocodingConfiguration> {
        public ReverseGeocodingAdapter() {
            // LENGTH_DELIMITED means that when this message is embedded, it is written with a
            // length prefix taken from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, ReverseGeocodingConfiguration.class);
        }

        @Override
        public ReverseGeocodingConfiguration decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag returns -1; a repeated tag overwrites the earlier value,
            // and any other tag is kept as an unknown field by its raw wire type.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.expiration_date(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.retry(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.max_retries(ProtoAdapter.INT32.decode(reader)); break;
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

        @Override
        public void encode(ProtoWriter writer, ReverseGeocodingConfiguration value) throws IOException {
            // Null fields are skipped, and the unknown bytes come last whatever their original
            // position.
            if (value.expiration_date != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.expiration_date);
            if (value.retry != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.retry);
            if (value.max_retries != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_retries);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(ReverseGeocodingConfiguration value) {
            int size = 0;
            // Sizes include the tag byte: expiration_date 1000 gives 1 tag byte plus 2 varint
            // bytes, 3 in total, and retry 3 gives 1 plus 1, 2 in total; this must match encode
            // exactly.
            if (value.expiration_date != null) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.expiration_date);
            if (value.retry != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.retry);
            if (value.max_retries != null) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_retries);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public ReverseGeocodingConfiguration redact(ReverseGeocodingConfiguration value) {
            // Only the unknown fields are cleared; all three numeric fields are copied into the
            // result unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
