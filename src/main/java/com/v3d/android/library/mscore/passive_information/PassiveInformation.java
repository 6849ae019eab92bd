/*
 * Encodes passive test information as protocol buffer bytes without generated classes. Each
 * message writes itself to a CodedOutputStream, and toByteArray serialises it into a fresh
 * in-memory buffer. Scalar values sit in wrapper messages that write field 1 only when it is not
 * the default. Composite messages write each non-null wrapper as a length-delimited sub-message,
 * numbered by its position. Builders collect values and build immutable messages, and
 * serialisation recurses from a composite down to its scalars.
 */
package com.v3d.android.library.mscore.passive_information;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Passive information handed to the mScore library while a test runs, as protocol buffer messages:
 * device (GlobalInfo), traffic (DataInfo), memory, CPU and network. Each field is a wrapper message
 * (StringValue, Int32Value, Int64Value, value in field 1), so an unset field is simply absent.
 */
public final class PassiveInformation {

    /**
     * Private constructor: the class only hosts the nested message types.
     */
    private PassiveInformation() {
    }

    /**
     * A message made of optional sub-messages, numbered from 1 in declaration order.
     */
    abstract static class Message {
        /**
         * Each subclass writes only its own fields here; flushing is left to toByteArray.
         */
        abstract void writeTo(CodedOutputStream output) throws IOException;

        /**
         * Serialises this message alone, without a tag or length; writeFields adds those when the
         * message is nested.
         */
        public final byte[] toByteArray() {
            try {
                // Any IOException is wrapped in IllegalStateException, so toByteArray declares no
                // checked exception.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                writeTo(output);
                // Without the flush, CodedOutputStream keeps its last bytes in its own buffer, and
                // the returned array would be short or empty.
                output.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Field numbers come from argument positions, so the first message is field 1. A null
         * entry is skipped but still uses up its number. For example, a DataInfo with only
         * txVolume set writes field 2 alone.
         */
        static void writeFields(CodedOutputStream output, Message... fields) throws IOException {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null) {
                    // Each sub-message is serialised to bytes first and then written as a
                    // length-delimited field, so nesting recurses once per level.
                    output.writeByteArray(i + 1, fields[i].toByteArray());
                }
            }
        }
    }

    public static final class StringValue extends Message {
        /**
         * Must not be null, because writeTo calls isEmpty on it.
         */
        private final String value;

        private StringValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // An empty string writes no bytes. The parent still writes this wrapper as a
            // zero-length field, so the wrapper is present with its default value.
            if (!value.isEmpty()) {
                output.writeString(1, value);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Defaults to the empty string, so build() without setValue gives a wrapper that
             * writes nothing.
             */
            private String value = "";

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public StringValue build() {
                return new StringValue(value);
            }
        }
    }

    public static final class Int32Value extends Message {
        private final int value;

        private Int32Value(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // Zero is the default and is skipped, so a value of 0 yields an empty wrapper that the
            // parent still writes as present. writeInt32 writes a negative value as a ten-byte
            // varint.
            if (value != 0) {
                output.writeInt32(1, value);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Starts at 0, so an unset builder gives an empty wrapper.
             */
            private int value;

            public Builder setValue(int value) {
                this.value = value;
                return this;
            }

            public Int32Value build() {
                return new Int32Value(value);
            }
        }
    }

    public static final class Int64Value extends Message {
        private final long value;

        private Int64Value(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // Same rule as Int32Value: 0 is left off the wire.
            if (value != 0) {
                output.writeInt64(1, value);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private long value;

            public Builder setValue(long value) {
                this.value = value;
                return this;
            }

            public Int64Value build() {
                return new Int64Value(value);
            }
        }
    }

    public static final class GlobalInfo extends Message {
        private final Message[] fields;

        private GlobalInfo(Builder builder) {
            // The array keeps field order: manufacturer 1, model 2, firmware version 3, access
            // point type 4, internet access technology 5. Reordering it changes the wire numbers.
            fields = new Message[]{builder.manufacturer, builder.model, builder.firmwareVersion, builder.accessPointType,
                    builder.internetAccessTechnology};
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            writeFields(output, fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private StringValue manufacturer;
            private StringValue model;
            private StringValue firmwareVersion;
            /**
             * The only numeric field of GlobalInfo, written as field 4.
             */
            private Int32Value accessPointType;
            private StringValue internetAccessTechnology;

            public Builder setManufacturer(StringValue value) {
                manufacturer = value;
                return this;
            }

            public Builder setModel(StringValue value) {
                model = value;
                return this;
            }

            public Builder setFirmwareVersion(StringValue value) {
                firmwareVersion = value;
                return this;
            }

            public Builder setAccessPointType(Int32Value value) {
                accessPointType = value;
                return this;
            }

            public Builder setInternetAccessTechnology(StringValue value) {
                internetAccessTechnology = value;
                return this;
            }

            public GlobalInfo build() {
                // The builder's values are copied when the message is built, so later setter calls
                // on the same builder do not change a built message.
                return new GlobalInfo(this);
            }
        }
    }

    public static final class DataInfo extends Message {
        private final Int64Value rxVolume;
        private final Int64Value txVolume;

        private DataInfo(Builder builder) {
            rxVolume = builder.rxVolume;
            txVolume = builder.txVolume;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // rxVolume is field 1 and txVolume is field 2.
            writeFields(output, rxVolume, txVolume);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Int64Value rxVolume;
            private Int64Value txVolume;

            public Builder setRxVolume(Int64Value value) {
                rxVolume = value;
                return this;
            }

            public Builder setTxVolume(Int64Value value) {
                txVolume = value;
                return this;
            }

            public DataInfo build() {
                return new DataInfo(this);
            }
        }
    }

    public static final class MemoryInfo extends Message {
        private final Int32Value memoryLoad;
        private final Int64Value memoryTotal;
        private final Int64Value memoryUsed;

        private MemoryInfo(Builder builder) {
            memoryLoad = builder.memoryLoad;
            memoryTotal = builder.memoryTotal;
            memoryUsed = builder.memoryUsed;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // memoryLoad is field 1, memoryTotal field 2 and memoryUsed field 3. No check ties
            // used to total.
            writeFields(output, memoryLoad, memoryTotal, memoryUsed);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Int32Value memoryLoad;
            private Int64Value memoryTotal;
            private Int64Value memoryUsed;

            public Builder setMemoryLoad(Int32Value value) {
                memoryLoad = value;
                return this;
            }

            public Builder setMemoryTotal(Int64Value value) {
                memoryTotal = value;
                return this;
            }

            public Builder setMemoryUsed(Int64Value value) {
                memoryUsed = value;
                return this;
            }

            public MemoryInfo build() {
                return new MemoryInfo(this);
            }
        }
    }

    public static final class CpuInfo extends Message {
        private final Int32Value cpuLoadPercentage;

        private CpuInfo(Builder builder) {
            cpuLoadPercentage = builder.cpuLoadPercentage;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // The single field, cpuLoadPercentage, is field 1; when it is unset, an empty message
            // is written.
            writeFields(output, cpuLoadPercentage);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Int32Value cpuLoadPercentage;

            public Builder setCpuLoadPercentage(Int32Value value) {
                cpuLoadPercentage = value;
                return this;
            }

            public CpuInfo build() {
                return new CpuInfo(this);
            }
        }
    }

    public static final class NetInfo extends Message {
        private final StringValue macAddress;
        private final StringValue publicIp;
        private final StringValue privateIp;

        private NetInfo(Builder builder) {
            macAddress = builder.macAddress;
            publicIp = builder.publicIp;
            privateIp = builder.privateIp;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // macAddress is field 1, publicIp field 2 and privateIp field 3. Each is a
            // StringValue, so an empty text still writes a present, empty wrapper.
            writeFields(output, macAddress, publicIp, privateIp);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private StringValue macAddress;
            private StringValue publicIp;
            private StringValue privateIp;

            public Builder setMacAddress(StringValue value) {
                macAddress = value;
                return this;
            }

            public Builder setPublicIp(StringValue value) {
                publicIp = value;
                return this;
            }

            public Builder setPrivateIp(StringValue value) {
                privateIp = value;
                return this;
            }

            public NetInfo build() {
                return new NetInfo(this);
            }
        }
    }
}
