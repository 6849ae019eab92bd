package fr.v3d.model.proto.agent;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Ticket extends
        GeneratedMessageLite<Ticket, Ticket.Builder> implements
        TicketOrBuilder {
    private Ticket() {
        ticketId_ = "";
        messages_ = emptyProtobufList();
    }

    public static final int TICKET_ID_FIELD_NUMBER = 1;
    private String ticketId_;

    @Override
    public String getTicketId() {
        return ticketId_;
    }

    @Override
    public ByteString
    getTicketIdBytes() {
        return ByteString.copyFromUtf8(ticketId_);
    }

    private void setTicketId(
            String value) {
        value.getClass();
        ticketId_ = value;
    }

    private void clearTicketId() {
        ticketId_ = getDefaultInstance().getTicketId();
    }

    private void setTicketIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ticketId_ = value.toStringUtf8();
    }

    public static final int LAST_UPDATE_TIMESTAMP_FIELD_NUMBER = 2;
    private int lastUpdateTimestamp_;

    @Override
    public int getLastUpdateTimestamp() {
        return lastUpdateTimestamp_;
    }

    private void setLastUpdateTimestamp(int value) {
        lastUpdateTimestamp_ = value;
    }

    private void clearLastUpdateTimestamp() {
        lastUpdateTimestamp_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private int status_;

    @Override
    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {
        status_ = value;
    }

    private void clearStatus() {
        status_ = 0;
    }

    public static final int EXTERNAL_STATUS_FIELD_NUMBER = 4;
    private TicketExternalStatus externalStatus_;
    @Override
    public boolean hasExternalStatus() {
        return externalStatus_ != null;
    }
    @Override
    public TicketExternalStatus getExternalStatus() {
        return externalStatus_ == null ? TicketExternalStatus.getDefaultInstance() : externalStatus_;
    }

    private void setExternalStatus(TicketExternalStatus value) {
        value.getClass();
        externalStatus_ = value;
    }

    private void mergeExternalStatus(TicketExternalStatus value) {
        value.getClass();
        if (externalStatus_ != null &&
                externalStatus_ != TicketExternalStatus.getDefaultInstance()) {
            externalStatus_ =
                    TicketExternalStatus.newBuilder(externalStatus_).mergeFrom(value).buildPartial();
        } else {
            externalStatus_ = value;
        }
    }

    private void clearExternalStatus() {
        externalStatus_ = null;
    }

    public static final int MESSAGES_FIELD_NUMBER = 5;
    private Internal.ProtobufList<TicketMessage> messages_;

    @Override
    public List<TicketMessage> getMessagesList() {
        return messages_;
    }

    public List<? extends TicketMessageOrBuilder>
    getMessagesOrBuilderList() {
        return messages_;
    }

    @Override
    public int getMessagesCount() {
        return messages_.size();
    }

    @Override
    public TicketMessage getMessages(int index) {
        return messages_.get(index);
    }

    public TicketMessageOrBuilder getMessagesOrBuilder(
            int index) {
        return messages_.get(index);
    }

    private void ensureMessagesIsMutable() {
        Internal.ProtobufList<TicketMessage> tmp = messages_;
        if (!tmp.isModifiable()) {
            messages_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMessages(
            int index, TicketMessage value) {
        value.getClass();
        ensureMessagesIsMutable();
        messages_.set(index, value);
    }

    private void addMessages(TicketMessage value) {
        value.getClass();
        ensureMessagesIsMutable();
        messages_.add(value);
    }

    private void addMessages(
            int index, TicketMessage value) {
        value.getClass();
        ensureMessagesIsMutable();
        messages_.add(index, value);
    }

    private void addAllMessages(
            Iterable<? extends TicketMessage> values) {
        ensureMessagesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, messages_);
    }

    private void clearMessages() {
        messages_ = emptyProtobufList();
    }

    private void removeMessages(int index) {
        ensureMessagesIsMutable();
        messages_.remove(index);
    }

    public static Ticket parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Ticket parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Ticket parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Ticket parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ticket parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ticket parseFrom(byte[] data,
                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ticket parseFrom(
            java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Ticket parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ticket parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Ticket parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ticket parseFrom(
      CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Ticket parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Ticket prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Ticket, Builder> implements
            TicketOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getTicketId() {
            return instance.getTicketId();
        }

        @Override
        public ByteString
        getTicketIdBytes() {
            return instance.getTicketIdBytes();
        }
        public Builder setTicketId(
                String value) {
            copyOnWrite();
            instance.setTicketId(value);
            return this;
        }
        public Builder setTicketIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTicketIdBytes(value);
            return this;
        }

        @Override
        public int getLastUpdateTimestamp() {
            return instance.getLastUpdateTimestamp();
        }

        public Builder setLastUpdateTimestamp(int value) {
            copyOnWrite();
            instance.setLastUpdateTimestamp(value);
            return this;
        }

        @Override
        public int getStatus() {
            return instance.getStatus();
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        @Override
        public boolean hasExternalStatus() {
            return instance.hasExternalStatus();
        }
        @Override
        public TicketExternalStatus getExternalStatus() {
            return instance.getExternalStatus();
        }
        public Builder setExternalStatus(TicketExternalStatus value) {
            copyOnWrite();
            instance.setExternalStatus(value);
            return this;
        }
        public Builder setExternalStatus(
                TicketExternalStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setExternalStatus(builderForValue.build());
            return this;
        }
        public Builder mergeExternalStatus(TicketExternalStatus value) {
            copyOnWrite();
            instance.mergeExternalStatus(value);
            return this;
        }

        @Override
        public List<TicketMessage> getMessagesList() {
            return Collections.unmodifiableList(
                    instance.getMessagesList());
        }

        @Override
        public int getMessagesCount() {
            return instance.getMessagesCount();
        }
        @Override
        public TicketMessage getMessages(int index) {
            return instance.getMessages(index);
        }
        public Builder setMessages(
                int index, TicketMessage value) {
            copyOnWrite();
            instance.setMessages(index, value);
            return this;
        }
        public Builder setMessages(
                int index, TicketMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setMessages(index,
                    builderForValue.build());
            return this;
        }
        public Builder addMessages(TicketMessage value) {
            copyOnWrite();
            instance.addMessages(value);
            return this;
        }
        public Builder addMessages(
                int index, TicketMessage value) {
            copyOnWrite();
            instance.addMessages(index, value);
            return this;
        }
        public Builder addMessages(
                TicketMessage.Builder builderForValue) {
            copyOnWrite();
            instance.addMessages(builderForValue.build());
            return this;
        }
        public Builder addMessages(
                int index, TicketMessage.Builder builderForValue) {
            copyOnWrite();
            instance.addMessages(index,
                    builderForValue.build());
            return this;
        }
        public Builder addAllMessages(
                Iterable<? extends TicketMessage> values) {
            copyOnWrite();
            instance.addAllMessages(values);
            return this;
        }
        public Builder removeMessages(int index) {
            copyOnWrite();
            instance.removeMessages(index);
            return this;
        }

        public Builder clearTicketId() {
            copyOnWrite();
            instance.clearTicketId();
            return this;
        }

        public Builder clearLastUpdateTimestamp() {
            copyOnWrite();
            instance.clearLastUpdateTimestamp();
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        public Builder clearExternalStatus() {
            copyOnWrite();
            instance.clearExternalStatus();
            return this;
        }

        public Builder clearMessages() {
            copyOnWrite();
            instance.clearMessages();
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
                return new Ticket();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "ticketId_",
                        "lastUpdateTimestamp_",
                        "status_",
                        "externalStatus_",
                        "messages_",
                        TicketMessage.class,
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208" +
                                "\u0002\u0004\u0003\u0004\u0004\t\u0005\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Ticket> parser = PARSER;
                if (parser == null) {
                    synchronized (Ticket.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Ticket>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Ticket DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Ticket();
        GeneratedMessageLite.registerDefaultInstance(
                Ticket.class, DEFAULT_INSTANCE);
    }

    public static Ticket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Ticket> PARSER;

    public static com.google.protobuf.Parser<Ticket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
