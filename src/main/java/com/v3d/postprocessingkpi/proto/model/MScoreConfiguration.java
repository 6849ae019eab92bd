/*
 * Holds one score-measurement configuration as an immutable protobuf message built with the Wire
 * library, covering expiry, retry limits, endpoint address, timeout, wrapped optional values and
 * API version. Callers either fill a Builder and call build, or let the nested adapter decode
 * bytes through that same Builder. The adapter's encodedSize and encode walk the fields in the
 * same ascending tag order and must agree, because Wire uses the computed size as the length
 * prefix when this message is nested. Any field may be null, meaning absent, and null fields are
 * skipped on the wire. Unrecognised tags are kept as unknown fields so re-encoding does not drop
 * them.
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
import fr.v3d.model.proto.StringValue;

import java.io.IOException;

import okio.ByteString;

public final class MScoreConfiguration extends Message<MScoreConfiguration, MScoreConfiguration.Builder> {
    /**
     * Shared, stateless adapter handed to the superclass by every constructor; encode, decode,
     * size and redaction all go through it.
     */
    public static final ProtoAdapter<MScoreConfiguration> ADAPTER = new ProtoAdapter_MScoreConfiguration();

    private static final long serialVersionUID = 0L;

    /**
     * These zero or empty constants describe proto defaults only; neither build nor decode writes
     * them into fields left null, so an absent field stays null rather than becoming 0 or "".
     */
    public static final Long DEFAULT_EXPIRATION = 0L;

    public static final Integer DEFAULT_RETRY = 0;

    public static final Integer DEFAULT_MAX_RETRIES = 0;

    public static final String DEFAULT_URL = "";

    public static final Integer DEFAULT_TIMEOUT = 0;

    public static final Integer DEFAULT_API_VERSION = 0;

    public static final Integer DEFAULT_PORT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long expiration;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer retry;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_retries;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer timeout;

    @WireField(
            tag = 6,
            adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
    )
    public final StringValue samples;

    @WireField(
            tag = 7,
            adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
    )
    public final StringValue mscore_step_config;

    @WireField(
            tag = 8,
            adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
    )
    public final Int32Value sid;

    @WireField(
            tag = 9,
            adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
    )
    public final BoolValue gps_enabled;

    /**
     * Tag 10 is not declared here, so a tag-10 field in incoming bytes reaches the default branch
     * of decode and survives only as an unknown field.
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer api_version;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer port;

    public MScoreConfiguration(Long expiration, Integer retry, Integer max_retries, String url, Integer timeout, StringValue samples, StringValue mscore_step_config, Int32Value sid, BoolValue gps_enabled, Integer api_version, Integer port) {
        // Convenience form for new messages: supplies an empty unknown-field buffer, so equals and
        // hashCode see no extra bytes.
        this(expiration, retry, max_retries, url, timeout, samples, mscore_step_config, sid, gps_enabled, api_version, port, ByteString.EMPTY);
    }

    public MScoreConfiguration(Long expiration, Integer retry, Integer max_retries, String url, Integer timeout, StringValue samples, StringValue mscore_step_config, Int32Value sid, BoolValue gps_enabled, Integer api_version, Integer port, ByteString unknownFields) {
        // The adapter and unknown bytes go to the Wire base class, which serves them back through
        // unknownFields() for equals, hashCode, encode and redact.
        super(ADAPTER, unknownFields);
        this.expiration = expiration;
        this.retry = retry;
        this.max_retries = max_retries;
        this.url = url;
        this.timeout = timeout;
        this.samples = samples;
        this.mscore_step_config = mscore_step_config;
        this.sid = sid;
        this.gps_enabled = gps_enabled;
        this.api_version = api_version;
        this.port = port;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes into a fresh Builder, so changing the builder
        // and building again yields a new message and leaves this one untouched.
        Builder builder = new Builder();
        builder.expiration = expiration;
        builder.retry = retry;
        builder.max_retries = max_retries;
        builder.url = url;
        builder.timeout = timeout;
        builder.samples = samples;
        builder.mscore_step_config = mscore_step_config;
        builder.sid = sid;
        builder.gps_enabled = gps_enabled;
        builder.api_version = api_version;
        builder.port = port;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MScoreConfiguration)) return false;
        MScoreConfiguration o = (MScoreConfiguration) other;
        // Unknown bytes are compared first, so two messages with identical declared fields but
        // different unrecognised data are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(expiration, o.expiration)
                && Internal.equals(retry, o.retry)
                && Internal.equals(max_retries, o.max_retries)
                && Internal.equals(url, o.url)
                && Internal.equals(timeout, o.timeout)
                && Internal.equals(samples, o.samples)
                && Internal.equals(mscore_step_config, o.mscore_step_config)
                && Internal.equals(sid, o.sid)
                && Internal.equals(gps_enabled, o.gps_enabled)
                && Internal.equals(api_version, o.api_version)
                && Internal.equals(port, o.port);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, which is safe because all fields
        // are final; 0 doubles as "not yet computed", so a message whose hash really is 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each null field contributes 0 before the running value is multiplied by 37, so field
            // order affects the result and an absent field hashes like a field whose own hash is
            // 0.
            result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
            result = result * 37 + (retry != null ? retry.hashCode() : 0);
            result = result * 37 + (max_retries != null ? max_retries.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (timeout != null ? timeout.hashCode() : 0);
            result = result * 37 + (samples != null ? samples.hashCode() : 0);
            result = result * 37 + (mscore_step_config != null ? mscore_step_config.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (gps_enabled != null ? gps_enabled.hashCode() : 0);
            result = result * 37 + (api_version != null ? api_version.hashCode() : 0);
            result = result * 37 + (port != null ? port.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field is prefixed with ", " so the loop needs no first-element check; the
        // leading separator is replaced at the end.
        if (expiration != null) builder.append(", expiration=").append(expiration);
        if (retry != null) builder.append(", retry=").append(retry);
        if (max_retries != null) builder.append(", max_retries=").append(max_retries);
        if (url != null) builder.append(", url=").append(url);
        if (timeout != null) builder.append(", timeout=").append(timeout);
        if (samples != null) builder.append(", samples=").append(samples);
        if (mscore_step_config != null) builder.append(", mscore_step_config=").append(mscore_step_config);
        if (sid != null) builder.append(", sid=").append(sid);
        if (gps_enabled != null) builder.append(", gps_enabled=").append(gps_enabled);
        if (api_version != null) builder.append(", api_version=").append(api_version);
        if (port != null) builder.append(", port=").append(port);
        // Replaces the first two characters, the leading ", ", with the class name; with every
        // field null the buffer is empty, replace clamps its end to length 0, and the result is
        // "MScoreConfiguration{}".
        return builder.replace(0, 2, "MScoreConfiguration{").append('}').toString();
    }

    /**
     * Mutable, non-thread-safe accumulator used both by callers and by decode; each setter just
     * stores its argument, null included, and returns this for chaining.
     */
    public static final class Builder extends Message.Builder<MScoreConfiguration, Builder> {
        public Long expiration;

        public Integer retry;

        public Integer max_retries;

        public String url;

        public Integer timeout;

        public StringValue samples;

        public StringValue mscore_step_config;

        public Int32Value sid;

        public BoolValue gps_enabled;

        public Integer api_version;

        public Integer port;

        public Builder expiration(Long expiration) {
            this.expiration = expiration;
            return this;
        }

        public Builder retry(Integer retry) {
            this.retry = retry;
            return this;
        }

        public Builder max_retries(Integer max_retries) {
            this.max_retries = max_retries;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder timeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder samples(StringValue samples) {
            this.samples = samples;
            return this;
        }

        public Builder mscore_step_config(StringValue mscore_step_config) {
            this.mscore_step_config = mscore_step_config;
            return this;
        }

        public Builder sid(Int32Value sid) {
            this.sid = sid;
            return this;
        }

        public Builder gps_enabled(BoolValue gps_enabled) {
            this.gps_enabled = gps_enabled;
            return this;
        }

        public Builder api_version(Integer api_version) {
            this.api_version = api_version;
            return this;
        }

        public Builder port(Integer port) {
            this.port = port;
            return this;
        }

        @Override
        public MScoreConfiguration build() {
            // buildUnknownFields collects whatever decode or newBuilder added through the base
            // builder, so unrecognised tags pass into the built message.
            return new MScoreConfiguration(expiration, retry, max_retries, url, timeout, samples, mscore_step_config, sid, gps_enabled, api_version, port, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MScoreConfiguration extends ProtoAdapter<MScoreConfiguration> {
        public ProtoAdapter_MScoreConfiguration() {
            // LENGTH_DELIMITED tells Wire to write this message, when it is nested, as a
            // length-prefixed field whose length comes from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, MScoreConfiguration.class);
        }

        @Override
        public int encodedSize(MScoreConfiguration value) {
            // Adds the tagged size of each non-null field plus the raw unknown bytes; every term
            // here must match a write in encode, otherwise a length prefix taken from this sum
            // would not fit the written bytes.
            return (value.expiration != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.expiration) : 0)
                    + (value.retry != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.retry) : 0)
                    + (value.max_retries != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_retries) : 0)
                    + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.url) : 0)
                    + (value.timeout != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.timeout) : 0)
                    + (value.samples != null ? StringValue.ADAPTER.encodedSizeWithTag(6, value.samples) : 0)
                    + (value.mscore_step_config != null ? StringValue.ADAPTER.encodedSizeWithTag(7, value.mscore_step_config) : 0)
                    + (value.sid != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.sid) : 0)
                    + (value.gps_enabled != null ? BoolValue.ADAPTER.encodedSizeWithTag(9, value.gps_enabled) : 0)
                    + (value.api_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(11, value.api_version) : 0)
                    + (value.port != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.port) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MScoreConfiguration value) throws IOException {
            // Fields are written in ascending tag order, 1 to 9 then 11 and 12, each only when
            // non-null, so a message with every field null encodes to nothing but its unknown
            // bytes.
            if (value.expiration != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.expiration);
            if (value.retry != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.retry);
            if (value.max_retries != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_retries);
            if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url);
            if (value.timeout != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.timeout);
            if (value.samples != null) StringValue.ADAPTER.encodeWithTag(writer, 6, value.samples);
            if (value.mscore_step_config != null) StringValue.ADAPTER.encodeWithTag(writer, 7, value.mscore_step_config);
            if (value.sid != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.sid);
            if (value.gps_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 9, value.gps_enabled);
            if (value.api_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.api_version);
            if (value.port != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.port);
            // Unknown bytes are appended after all known fields, so a decode followed by an encode
            // can move them behind the declared fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MScoreConfiguration decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks where this message's bytes end; endMessage must
            // receive that same token after the loop so the reader leaves the nested message.
            final long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up; a tag that appears more
            // than once simply overwrites the builder field, so the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.expiration(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.retry(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.max_retries(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.url(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.timeout(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.samples(StringValue.ADAPTER.decode(reader)); break;
                    case 7: builder.mscore_step_config(StringValue.ADAPTER.decode(reader)); break;
                    case 8: builder.sid(Int32Value.ADAPTER.decode(reader)); break;
                    case 9: builder.gps_enabled(BoolValue.ADAPTER.decode(reader)); break;
                    case 11: builder.api_version(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.port(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // For a tag this class does not know, the wire type is read from the
                        // stream and the raw value decoded with the matching raw adapter so it can
                        // be kept and written back unchanged, for example a tag-10 varint.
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
        public MScoreConfiguration redact(MScoreConfiguration value) {
            // Starts from a copy so the original message stays as it is; only the four nested
            // wrapper messages are passed to their own adapters' redact, while the scalar and
            // string fields are kept unchanged.
            Builder builder = value.newBuilder();
            if (builder.samples != null) builder.samples = StringValue.ADAPTER.redact(builder.samples);
            if (builder.mscore_step_config != null) builder.mscore_step_config = StringValue.ADAPTER.redact(builder.mscore_step_config);
            if (builder.sid != null) builder.sid = Int32Value.ADAPTER.redact(builder.sid);
            if (builder.gps_enabled != null) builder.gps_enabled = BoolValue.ADAPTER.redact(builder.gps_enabled);
            // Unknown fields are dropped because their content cannot be inspected, so the
            // redacted copy compares unequal to the original whenever the original carried unknown
            // bytes.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
