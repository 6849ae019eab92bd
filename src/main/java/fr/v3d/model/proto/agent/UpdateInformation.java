package fr.v3d.model.proto.agent;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class UpdateInformation extends
        GeneratedMessageLite<UpdateInformation, UpdateInformation.Builder> implements
        UpdateInformationOrBuilder {
    private UpdateInformation() {
        dqaId_ = "";
        hash_ = ByteString.EMPTY;
        informationString_ = emptyProtobufList();
        informationInt_ = emptyProtobufList();
        informationDouble_ = emptyProtobufList();
    }

    public static final int DQA_ID_FIELD_NUMBER = 1;
    private String dqaId_;

    /**
     * <code>string dqaId = 1;</code>
     *
     * @return The dqaId.
     */
    @Override

    public String getDqaId() {
        return dqaId_;
    }

    /**
     * <code>string dqaId = 1;</code>
     *
     * @return The bytes for dqaId.
     */
    @Override

    public ByteString
    getDqaIdBytes() {
        return ByteString.copyFromUtf8(dqaId_);
    }

    /**
     * <code>string dqaId = 1;</code>
     *
     * @param value The dqaId to set.
     */
    private void setDqaId(
            String value) {
        value.getClass();
        dqaId_ = value;
    }

    /**
     * <code>string dqaId = 1;</code>
     */
    private void clearDqaId() {
        dqaId_ = getDefaultInstance().getDqaId();
    }

    /**
     * <code>string dqaId = 1;</code>
     *
     * @param value The bytes for dqaId to set.
     */
    private void setDqaIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        dqaId_ = value.toStringUtf8();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timestamp_;

    /**
     * <code>int32 timestamp = 2;</code>
     *
     * @return The timestamp.
     */
    @Override

    public int getTimestamp() {
        return timestamp_;
    }

    /**
     * <code>int32 timestamp = 2;</code>
     *
     * @param value The timestamp to set.
     */
    private void setTimestamp(int value) {

        timestamp_ = value;
    }

    /**
     * <code>int32 timestamp = 2;</code>
     */
    private void clearTimestamp() {

        timestamp_ = 0;
    }

    public static final int HASH_FIELD_NUMBER = 3;
    private ByteString hash_;

    /**
     * <code>bytes hash = 3;</code>
     *
     * @return The hash.
     */
    @Override

    public ByteString getHash() {
        return hash_;
    }

    /**
     * <code>bytes hash = 3;</code>
     *
     * @param value The hash to set.
     */
    private void setHash(ByteString value) {
        value.getClass();

        hash_ = value;
    }

    /**
     * <code>bytes hash = 3;</code>
     */
    private void clearHash() {

        hash_ = getDefaultInstance().getHash();
    }

    public static final int INFORMATION_STRING_FIELD_NUMBER = 4;
    private Internal.ProtobufList<InformationString> informationString_;

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    @Override

    public List<InformationString> getInformationStringList() {
        return informationString_;
    }

    public List<? extends InformationStringOrBuilder>
    getInformationStringOrBuilderList() {
        return informationString_;
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    @Override

    public int getInformationStringCount() {
        return informationString_.size();
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    @Override

    public InformationString getInformationString(int index) {
        return informationString_.get(index);
    }

    public InformationStringOrBuilder getInformationStringOrBuilder(
            int index) {
        return informationString_.get(index);
    }

    private void ensureInformationStringIsMutable() {
        Internal.ProtobufList<InformationString> tmp = informationString_;
        if (!tmp.isModifiable()) {
            informationString_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    private void setInformationString(
            int index, InformationString value) {
        value.getClass();
        ensureInformationStringIsMutable();
        informationString_.set(index, value);
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    private void addInformationString(InformationString value) {
        value.getClass();
        ensureInformationStringIsMutable();
        informationString_.add(value);
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    private void addInformationString(
            int index, InformationString value) {
        value.getClass();
        ensureInformationStringIsMutable();
        informationString_.add(index, value);
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    private void addAllInformationString(
            Iterable<? extends InformationString> values) {
        ensureInformationStringIsMutable();
        AbstractMessageLite.addAll(
                values, informationString_);
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    private void clearInformationString() {
        informationString_ = emptyProtobufList();
    }

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    private void removeInformationString(int index) {
        ensureInformationStringIsMutable();
        informationString_.remove(index);
    }

    public static final int INFORMATION_INT_FIELD_NUMBER = 5;
    private Internal.ProtobufList<InformationInt> informationInt_;

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    @Override

    public List<InformationInt> getInformationIntList() {
        return informationInt_;
    }

    public List<? extends InformationIntOrBuilder>
    getInformationIntOrBuilderList() {
        return informationInt_;
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    @Override

    public int getInformationIntCount() {
        return informationInt_.size();
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    @Override

    public InformationInt getInformationInt(int index) {
        return informationInt_.get(index);
    }

    public InformationIntOrBuilder getInformationIntOrBuilder(
            int index) {
        return informationInt_.get(index);
    }

    private void ensureInformationIntIsMutable() {
        Internal.ProtobufList<InformationInt> tmp = informationInt_;
        if (!tmp.isModifiable()) {
            informationInt_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    private void setInformationInt(
            int index, InformationInt value) {
        value.getClass();
        ensureInformationIntIsMutable();
        informationInt_.set(index, value);
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    private void addInformationInt(InformationInt value) {
        value.getClass();
        ensureInformationIntIsMutable();
        informationInt_.add(value);
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    private void addInformationInt(
            int index, InformationInt value) {
        value.getClass();
        ensureInformationIntIsMutable();
        informationInt_.add(index, value);
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    private void addAllInformationInt(
            Iterable<? extends InformationInt> values) {
        ensureInformationIntIsMutable();
        AbstractMessageLite.addAll(
                values, informationInt_);
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    private void clearInformationInt() {
        informationInt_ = emptyProtobufList();
    }

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    private void removeInformationInt(int index) {
        ensureInformationIntIsMutable();
        informationInt_.remove(index);
    }

    public static final int INFORMATION_DOUBLE_FIELD_NUMBER = 6;
    private Internal.ProtobufList<InformationDouble> informationDouble_;

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    @Override

    public List<InformationDouble> getInformationDoubleList() {
        return informationDouble_;
    }

    public List<? extends InformationDoubleOrBuilder>
    getInformationDoubleOrBuilderList() {
        return informationDouble_;
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    @Override

    public int getInformationDoubleCount() {
        return informationDouble_.size();
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    @Override

    public InformationDouble getInformationDouble(int index) {
        return informationDouble_.get(index);
    }

    public InformationDoubleOrBuilder getInformationDoubleOrBuilder(
            int index) {
        return informationDouble_.get(index);
    }

    private void ensureInformationDoubleIsMutable() {
        Internal.ProtobufList<InformationDouble> tmp = informationDouble_;
        if (!tmp.isModifiable()) {
            informationDouble_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    private void setInformationDouble(
            int index, InformationDouble value) {
        value.getClass();
        ensureInformationDoubleIsMutable();
        informationDouble_.set(index, value);
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    private void addInformationDouble(InformationDouble value) {
        value.getClass();
        ensureInformationDoubleIsMutable();
        informationDouble_.add(value);
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    private void addInformationDouble(
            int index, InformationDouble value) {
        value.getClass();
        ensureInformationDoubleIsMutable();
        informationDouble_.add(index, value);
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    private void addAllInformationDouble(
            Iterable<? extends InformationDouble> values) {
        ensureInformationDoubleIsMutable();
        AbstractMessageLite.addAll(
                values, informationDouble_);
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    private void clearInformationDouble() {
        informationDouble_ = emptyProtobufList();
    }

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    private void removeInformationDouble(int index) {
        ensureInformationDoubleIsMutable();
        informationDouble_.remove(index);
    }

    public static UpdateInformation parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateInformation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateInformation parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateInformation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateInformation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateInformation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateInformation parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UpdateInformation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateInformation parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateInformation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateInformation parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UpdateInformation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateInformation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                            UpdateInformation, Builder>
            implements
            UpdateInformationOrBuilder {
        // Construct using UpdateInformation.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string dqaId = 1;</code>
         *
         * @return The dqaId.
         */
        @Override

        public String getDqaId() {
            return instance.getDqaId();
        }

        /**
         * <code>string dqaId = 1;</code>
         *
         * @return The bytes for dqaId.
         */
        @Override

        public ByteString
        getDqaIdBytes() {
            return instance.getDqaIdBytes();
        }

        /**
         * <code>string dqaId = 1;</code>
         *
         * @param value The dqaId to set.
         * @return This builder for chaining.
         */
        public Builder setDqaId(
                String value) {
            copyOnWrite();
            instance.setDqaId(value);
            return this;
        }

        /**
         * <code>string dqaId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDqaId() {
            copyOnWrite();
            instance.clearDqaId();
            return this;
        }

        /**
         * <code>string dqaId = 1;</code>
         *
         * @param value The bytes for dqaId to set.
         * @return This builder for chaining.
         */
        public Builder setDqaIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDqaIdBytes(value);
            return this;
        }

        /**
         * <code>int32 timestamp = 2;</code>
         *
         * @return The timestamp.
         */
        @Override

        public int getTimestamp() {
            return instance.getTimestamp();
        }

        /**
         * <code>int32 timestamp = 2;</code>
         *
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(int value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        /**
         * <code>int32 timestamp = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }

        /**
         * <code>bytes hash = 3;</code>
         *
         * @return The hash.
         */
        @Override

        public ByteString getHash() {
            return instance.getHash();
        }

        /**
         * <code>bytes hash = 3;</code>
         *
         * @param value The hash to set.
         * @return This builder for chaining.
         */
        public Builder setHash(ByteString value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }

        /**
         * <code>bytes hash = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHash() {
            copyOnWrite();
            instance.clearHash();
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        @Override

        public List<InformationString> getInformationStringList() {
            return Collections.unmodifiableList(
                    instance.getInformationStringList());
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        @Override

        public int getInformationStringCount() {
            return instance.getInformationStringCount();
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        @Override

        public InformationString getInformationString(int index) {
            return instance.getInformationString(index);
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder setInformationString(
                int index, InformationString value) {
            copyOnWrite();
            instance.setInformationString(index, value);
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder setInformationString(
                int index, InformationString.Builder builderForValue) {
            copyOnWrite();
            instance.setInformationString(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder addInformationString(InformationString value) {
            copyOnWrite();
            instance.addInformationString(value);
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder addInformationString(
                int index, InformationString value) {
            copyOnWrite();
            instance.addInformationString(index, value);
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder addInformationString(
                InformationString.Builder builderForValue) {
            copyOnWrite();
            instance.addInformationString(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder addInformationString(
                int index, InformationString.Builder builderForValue) {
            copyOnWrite();
            instance.addInformationString(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder addAllInformationString(
                Iterable<? extends InformationString> values) {
            copyOnWrite();
            instance.addAllInformationString(values);
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder clearInformationString() {
            copyOnWrite();
            instance.clearInformationString();
            return this;
        }

        /**
         * <code>repeated InformationString informationString = 4;</code>
         */
        public Builder removeInformationString(int index) {
            copyOnWrite();
            instance.removeInformationString(index);
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        @Override

        public List<InformationInt> getInformationIntList() {
            return Collections.unmodifiableList(
                    instance.getInformationIntList());
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        @Override

        public int getInformationIntCount() {
            return instance.getInformationIntCount();
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        @Override

        public InformationInt getInformationInt(int index) {
            return instance.getInformationInt(index);
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder setInformationInt(
                int index, InformationInt value) {
            copyOnWrite();
            instance.setInformationInt(index, value);
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder setInformationInt(
                int index, InformationInt.Builder builderForValue) {
            copyOnWrite();
            instance.setInformationInt(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder addInformationInt(InformationInt value) {
            copyOnWrite();
            instance.addInformationInt(value);
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder addInformationInt(
                int index, InformationInt value) {
            copyOnWrite();
            instance.addInformationInt(index, value);
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder addInformationInt(
                InformationInt.Builder builderForValue) {
            copyOnWrite();
            instance.addInformationInt(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder addInformationInt(
                int index, InformationInt.Builder builderForValue) {
            copyOnWrite();
            instance.addInformationInt(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder addAllInformationInt(
                Iterable<? extends InformationInt> values) {
            copyOnWrite();
            instance.addAllInformationInt(values);
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder clearInformationInt() {
            copyOnWrite();
            instance.clearInformationInt();
            return this;
        }

        /**
         * <code>repeated InformationInt informationInt = 5;</code>
         */
        public Builder removeInformationInt(int index) {
            copyOnWrite();
            instance.removeInformationInt(index);
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        @Override

        public List<InformationDouble> getInformationDoubleList() {
            return Collections.unmodifiableList(
                    instance.getInformationDoubleList());
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        @Override

        public int getInformationDoubleCount() {
            return instance.getInformationDoubleCount();
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        @Override

        public InformationDouble getInformationDouble(int index) {
            return instance.getInformationDouble(index);
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder setInformationDouble(
                int index, InformationDouble value) {
            copyOnWrite();
            instance.setInformationDouble(index, value);
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder setInformationDouble(
                int index, InformationDouble.Builder builderForValue) {
            copyOnWrite();
            instance.setInformationDouble(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder addInformationDouble(InformationDouble value) {
            copyOnWrite();
            instance.addInformationDouble(value);
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder addInformationDouble(
                int index, InformationDouble value) {
            copyOnWrite();
            instance.addInformationDouble(index, value);
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder addInformationDouble(
                InformationDouble.Builder builderForValue) {
            copyOnWrite();
            instance.addInformationDouble(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder addInformationDouble(
                int index, InformationDouble.Builder builderForValue) {
            copyOnWrite();
            instance.addInformationDouble(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder addAllInformationDouble(
                Iterable<? extends InformationDouble> values) {
            copyOnWrite();
            instance.addAllInformationDouble(values);
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder clearInformationDouble() {
            copyOnWrite();
            instance.clearInformationDouble();
            return this;
        }

        /**
         * <code>repeated InformationDouble informationDouble = 6;</code>
         */
        public Builder removeInformationDouble(int index) {
            copyOnWrite();
            instance.removeInformationDouble(index);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateInformation();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "dqaId_",
                        "timestamp_",
                        "hash_",
                        "informationString_",
                        InformationString.class,
                        "informationInt_",
                        InformationInt.class,
                        "informationDouble_",
                        InformationDouble.class,
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0003\u0000\u0001\u0208" +
                                "\u0002\u0004\u0003\n\u0004\u001b\u0005\u001b\u0006\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UpdateInformation> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateInformation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UpdateInformation>(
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


    private static final UpdateInformation DEFAULT_INSTANCE;

    static {
        UpdateInformation defaultInstance = new UpdateInformation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UpdateInformation.class, defaultInstance);
    }

    public static UpdateInformation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdateInformation> PARSER;

    public static Parser<UpdateInformation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
