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

public final class CreateTicket extends
        GeneratedMessageLite<CreateTicket, CreateTicket.Builder> implements
        CreateTicketOrBuilder {
    private CreateTicket() {
        dqaId_ = "";
        ticketId_ = "";
        customInts_ = emptyIntList();
        customDoubles_ = emptyDoubleList();
        customStrings_ = GeneratedMessageLite.emptyProtobufList();
        hash_ = com.google.protobuf.ByteString.EMPTY;
        attachments_ = GeneratedMessageLite.emptyProtobufList();
    }
    public static final int DQA_ID_FIELD_NUMBER = 1;
    private String dqaId_;
    /**
     * <code>string dqaId = 1;</code>
     *
     * <pre>
     * Le dqaId
     * </pre>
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
     * <pre>
     * Le dqaId
     * </pre>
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
     * <pre>
     * Le dqaId
     * </pre>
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
     *
     * <pre>
     * Le dqaId
     * </pre>
     */
    private void clearDqaId() {

        dqaId_ = getDefaultInstance().getDqaId();
    }
    /**
     * <code>string dqaId = 1;</code>
     *
     * <pre>
     * Le dqaId
     * </pre>
     *
     * @param value The bytes for dqaId to set.
     */
    private void setDqaIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        dqaId_ = value.toStringUtf8();

    }

    public static final int TICKET_ID_FIELD_NUMBER = 2;
    private String ticketId_;
    /**
     * <code>string ticketId = 2;</code>
     *
     * <pre>
     * Le ticketId
     * </pre>
     *
     * @return The ticketId.
     */
    @Override
    public String getTicketId() {
        return ticketId_;
    }
    /**
     * <code>string ticketId = 2;</code>
     *
     * <pre>
     * Le ticketId
     * </pre>
     *
     * @return The bytes for ticketId.
     */
    @Override
    public ByteString
            getTicketIdBytes() {
        return ByteString.copyFromUtf8(ticketId_);
    }
    /**
     * <code>string ticketId = 2;</code>
     *
     * <pre>
     * Le ticketId
     * </pre>
     *
     * @param value The ticketId to set.
     */
    private void setTicketId(
            String value) {
        value.getClass();

        ticketId_ = value;
    }
    /**
     * <code>string ticketId = 2;</code>
     *
     * <pre>
     * Le ticketId
     * </pre>
     */
    private void clearTicketId() {

        ticketId_ = getDefaultInstance().getTicketId();
    }
    /**
     * <code>string ticketId = 2;</code>
     *
     * <pre>
     * Le ticketId
     * </pre>
     *
     * @param value The bytes for ticketId to set.
     */
    private void setTicketIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ticketId_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timestamp_;
    /**
     * <code>int32 timestamp = 3;</code>
     *
     * <pre>
     * timestamp du ticket
     * </pre>
     *
     * @return The timestamp.
     */
    @Override
    public int getTimestamp() {
        return timestamp_;
    }
    /**
     * <code>int32 timestamp = 3;</code>
     *
     * <pre>
     * timestamp du ticket
     * </pre>
     *
     * @param value The timestamp to set.
     */
    private void setTimestamp(int value) {

        timestamp_ = value;
    }
    /**
     * <code>int32 timestamp = 3;</code>
     *
     * <pre>
     * timestamp du ticket
     * </pre>
     */
    private void clearTimestamp() {

        timestamp_ = 0;
    }

    public static final int ISSUE_TIMESTAMP_FIELD_NUMBER = 4;
    private int issueTimestamp_;
    /**
     * <code>int32 issueTimestamp = 4;</code>
     *
     * <pre>
     * le timestamp à l'émission
     * </pre>
     *
     * @return The issueTimestamp.
     */
    @Override
    public int getIssueTimestamp() {
        return issueTimestamp_;
    }
    /**
     * <code>int32 issueTimestamp = 4;</code>
     *
     * <pre>
     * le timestamp à l'émission
     * </pre>
     *
     * @param value The issueTimestamp to set.
     */
    private void setIssueTimestamp(int value) {

        issueTimestamp_ = value;
    }
    /**
     * <code>int32 issueTimestamp = 4;</code>
     *
     * <pre>
     * le timestamp à l'émission
     * </pre>
     */
    private void clearIssueTimestamp() {

        issueTimestamp_ = 0;
    }

    public static final int CAMPAIGN_ID_FIELD_NUMBER = 5;
    private com.google.protobuf.Int32Value campaignId_;
    /**
     * <code>.Int32Value campaignId = 5;</code>
     *
     * <pre>
     * l'identifiant de la campagne
     * </pre>
     *
     * @return The campaignId.
     */
    @Override
    public com.google.protobuf.Int32Value getCampaignId() {
        return campaignId_ == null ? com.google.protobuf.Int32Value.getDefaultInstance() : campaignId_;
    }
    /**
     * <code>.Int32Value campaignId = 5;</code>
     *
     * <pre>
     * l'identifiant de la campagne
     * </pre>
     */
    private void setCampaignId(com.google.protobuf.Int32Value value) {
        value.getClass();
        campaignId_ = value;
    }
    /**
     * <code>.Int32Value campaignId = 5;</code>
     *
     * <pre>
     * l'identifiant de la campagne
     * </pre>
     */
    private void clearCampaignId() {
        campaignId_ = null;
    }
    /**
     * <code>.Int32Value campaignId = 5;</code>
     *
     * <pre>
     * l'identifiant de la campagne
     * </pre>
     */
    private void mergeCampaignId(com.google.protobuf.Int32Value value) {
        value.getClass();
        if (campaignId_ != null &&
                campaignId_ != com.google.protobuf.Int32Value.getDefaultInstance()) {
            campaignId_ =
                    com.google.protobuf.Int32Value.newBuilder(campaignId_).mergeFrom(value).buildPartial();
        } else {
            campaignId_ = value;
        }

    }

    /**
     * <code>.Int32Value campaignId = 5;</code>
     *
     * <pre>
     * l'identifiant de la campagne
     * </pre>
     */
    @Override
    public boolean hasCampaignId() {
        return campaignId_ != null;
    }

    public static final int QUESTIONNAIRE_FIELD_NUMBER = 6;
    private Questionnaire questionnaire_;
    /**
     * <code>.Questionnaire questionnaire = 6;</code>
     *
     * <pre>
     * le questionnaire
     * </pre>
     *
     * @return The questionnaire.
     */
    @Override
    public Questionnaire getQuestionnaire() {
        return questionnaire_ == null ? Questionnaire.getDefaultInstance() : questionnaire_;
    }
    /**
     * <code>.Questionnaire questionnaire = 6;</code>
     *
     * <pre>
     * le questionnaire
     * </pre>
     */
    private void setQuestionnaire(Questionnaire value) {
        value.getClass();
        questionnaire_ = value;
    }
    /**
     * <code>.Questionnaire questionnaire = 6;</code>
     *
     * <pre>
     * le questionnaire
     * </pre>
     */
    private void clearQuestionnaire() {
        questionnaire_ = null;
    }
    /**
     * <code>.Questionnaire questionnaire = 6;</code>
     *
     * <pre>
     * le questionnaire
     * </pre>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeQuestionnaire(Questionnaire value) {
        value.getClass();
        if (questionnaire_ != null &&
                questionnaire_ != Questionnaire.getDefaultInstance()) {
            questionnaire_ =
                    Questionnaire.newBuilder(questionnaire_).mergeFrom(value).buildPartial();
        } else {
            questionnaire_ = value;
        }

    }

    /**
     * <code>.Questionnaire questionnaire = 6;</code>
     *
     * <pre>
     * le questionnaire
     * </pre>
     */
    @Override
    public boolean hasQuestionnaire() {
        return questionnaire_ != null;
    }

    public static final int POSITION_FIELD_NUMBER = 7;
    private Position position_;
    /**
     * <code>.Position position = 7;</code>
     *
     * <pre>
     * position courante
     * </pre>
     *
     * @return The position.
     */
    @Override
    public Position getPosition() {
        return position_ == null ? Position.getDefaultInstance() : position_;
    }
    /**
     * <code>.Position position = 7;</code>
     *
     * <pre>
     * position courante
     * </pre>
     */
    private void setPosition(Position value) {
        value.getClass();
        position_ = value;
    }
    /**
     * <code>.Position position = 7;</code>
     *
     * <pre>
     * position courante
     * </pre>
     */
    private void clearPosition() {
        position_ = null;
    }
    /**
     * <code>.Position position = 7;</code>
     *
     * <pre>
     * position courante
     * </pre>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePosition(Position value) {
        value.getClass();
        if (position_ != null &&
                position_ != Position.getDefaultInstance()) {
            position_ =
                    Position.newBuilder(position_).mergeFrom(value).buildPartial();
        } else {
            position_ = value;
        }

    }

    /**
     * <code>.Position position = 7;</code>
     *
     * <pre>
     * position courante
     * </pre>
     */
    @Override
    public boolean hasPosition() {
        return position_ != null;
    }

    public static final int RADIO_FIELD_NUMBER = 8;
    private Radio radio_;
    /**
     * <code>.Radio radio = 8;</code>
     *
     * <pre>
     * informations radios courantes
     * </pre>
     *
     * @return The radio.
     */
    @Override
    public Radio getRadio() {
        return radio_ == null ? Radio.getDefaultInstance() : radio_;
    }
    /**
     * <code>.Radio radio = 8;</code>
     *
     * <pre>
     * informations radios courantes
     * </pre>
     */
    private void setRadio(Radio value) {
        value.getClass();
        radio_ = value;
    }
    /**
     * <code>.Radio radio = 8;</code>
     *
     * <pre>
     * informations radios courantes
     * </pre>
     */
    private void clearRadio() {
        radio_ = null;
    }
    /**
     * <code>.Radio radio = 8;</code>
     *
     * <pre>
     * informations radios courantes
     * </pre>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRadio(Radio value) {
        value.getClass();
        if (radio_ != null &&
                radio_ != Radio.getDefaultInstance()) {
            radio_ =
                    Radio.newBuilder(radio_).mergeFrom(value).buildPartial();
        } else {
            radio_ = value;
        }

    }

    /**
     * <code>.Radio radio = 8;</code>
     *
     * <pre>
     * informations radios courantes
     * </pre>
     */
    @Override
    public boolean hasRadio() {
        return radio_ != null;
    }

    public static final int CUSTOM_INTS_FIELD_NUMBER = 9;
    private Internal.IntList customInts_;
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     *
     * @return A list containing the customInts.
     */
    @Override
    public List<Integer>
            getCustomIntsList() {
        return customInts_;
    }
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     *
     * @return The count of customInts.
     */
    @Override
    public int getCustomIntsCount() {
        return customInts_.size();
    }
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The customInts at the given index.
     */
    @Override
    public int getCustomInts(int index) {
        return customInts_.getInt(index);
    }
    private int customIntsMemoizedSerializedSize = -1;
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The customInts to set.
     */
    private void setCustomInts(
            int index, int value) {
        ensureCustomIntsIsMutable();
        customInts_.setInt(index, value);
    }
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     *
     * @param value The customInts to add.
     */
    private void addCustomInts(int value) {
        ensureCustomIntsIsMutable();
        customInts_.addInt(value);
    }
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     *
     * @param values The customInts to add.
     */
    private void addAllCustomInts(
            Iterable<? extends Integer> values) {
        ensureCustomIntsIsMutable();
        AbstractMessageLite.addAll(
                values, customInts_);
    }
    /**
     * <code>repeated int32 customInts = 9;</code>
     *
     * <pre>
     * Des valeurs entières additionnelles à transmettre
     * </pre>
     */
    private void clearCustomInts() {
        customInts_ = emptyIntList();
    }
    private void ensureCustomIntsIsMutable() {
        Internal.IntList tmp = customInts_;
        if (!tmp.isModifiable()) {
            customInts_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int CUSTOM_DOUBLES_FIELD_NUMBER = 10;
    private Internal.DoubleList customDoubles_;
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     *
     * @return A list containing the customDoubles.
     */
    @Override
    public List<Double>
            getCustomDoublesList() {
        return customDoubles_;
    }
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     *
     * @return The count of customDoubles.
     */
    @Override
    public int getCustomDoublesCount() {
        return customDoubles_.size();
    }
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The customDoubles at the given index.
     */
    @Override
    public double getCustomDoubles(int index) {
        return customDoubles_.getDouble(index);
    }
    private int customDoublesMemoizedSerializedSize = -1;
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The customDoubles to set.
     */
    private void setCustomDoubles(
            int index, double value) {
        ensureCustomDoublesIsMutable();
        customDoubles_.setDouble(index, value);
    }
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     *
     * @param value The customDoubles to add.
     */
    private void addCustomDoubles(double value) {
        ensureCustomDoublesIsMutable();
        customDoubles_.addDouble(value);
    }
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     *
     * @param values The customDoubles to add.
     */
    private void addAllCustomDoubles(
            Iterable<? extends Double> values) {
        ensureCustomDoublesIsMutable();
        AbstractMessageLite.addAll(
                values, customDoubles_);
    }
    /**
     * <code>repeated double customDoubles = 10;</code>
     *
     * <pre>
     * Des valeurs réelles additionnelles à transmettre
     * </pre>
     */
    private void clearCustomDoubles() {
        customDoubles_ = emptyDoubleList();
    }
    private void ensureCustomDoublesIsMutable() {
        Internal.DoubleList tmp = customDoubles_;
        if (!tmp.isModifiable()) {
            customDoubles_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int CUSTOM_STRINGS_FIELD_NUMBER = 11;
    private Internal.ProtobufList<String> customStrings_;
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @return A list containing the customStrings.
     */
    @Override
    public List<String>
            getCustomStringsList() {
        return customStrings_;
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @return The count of customStrings.
     */
    @Override
    public int getCustomStringsCount() {
        return customStrings_.size();
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The customStrings at the given index.
     */
    @Override
    public String getCustomStrings(int index) {
        return customStrings_.get(index);
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The customStrings to set.
     */
    private void setCustomStrings(
            int index, String value) {
        value.getClass();
        ensureCustomStringsIsMutable();
        customStrings_.set(index, value);
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @param value The customStrings to add.
     */
    private void addCustomStrings(
            String value) {
        value.getClass();
        ensureCustomStringsIsMutable();
        customStrings_.add(value);
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @param values The customStrings to add.
     */
    private void addAllCustomStrings(
            Iterable<String> values) {
        ensureCustomStringsIsMutable();
        AbstractMessageLite.addAll(
                values, customStrings_);
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     */
    private void clearCustomStrings() {
        customStrings_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @param value The bytes of the customStrings to add.
     */
    private void addCustomStringsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureCustomStringsIsMutable();
        customStrings_.add(value.toStringUtf8());
    }
    /**
     * <code>repeated string customStrings = 11;</code>
     *
     * <pre>
     * Des valeurs textuelles additionnelles à transmettre
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The bytes of the customStrings at the given index.
     */
    @Override
    public ByteString
            getCustomStringsBytes(int index) {
        return ByteString.copyFromUtf8(
                customStrings_.get(index));
    }
    private void ensureCustomStringsIsMutable() {
        Internal.ProtobufList<String> tmp = customStrings_;
        if (!tmp.isModifiable()) {
            customStrings_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int HASH_FIELD_NUMBER = 12;
    private ByteString hash_;
    /**
     * <code>bytes hash = 12;</code>
     *
     * <pre>
     * Un hash
     * </pre>
     *
     * @return The hash.
     */
    @Override
    public ByteString getHash() {
        return hash_;
    }
    /**
     * <code>bytes hash = 12;</code>
     *
     * <pre>
     * Un hash
     * </pre>
     *
     * @param value The hash to set.
     */
    private void setHash(ByteString value) {
        value.getClass();

        hash_ = value;
    }
    /**
     * <code>bytes hash = 12;</code>
     *
     * <pre>
     * Un hash
     * </pre>
     */
    private void clearHash() {

        hash_ = getDefaultInstance().getHash();
    }

    public static final int ATTACHMENTS_FIELD_NUMBER = 13;
    private Internal.ProtobufList<Attachment> attachments_;
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    @Override
    public List<Attachment> getAttachmentsList() {
        return attachments_;
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    public List<? extends AttachmentOrBuilder>
    getAttachmentsOrBuilderList() {
        return attachments_;
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    @Override
    public int getAttachmentsCount() {
        return attachments_.size();
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    @Override
    public Attachment getAttachments(int index) {
        return attachments_.get(index);
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    public AttachmentOrBuilder getAttachmentsOrBuilder(
            int index) {
        return attachments_.get(index);
    }
    private void ensureAttachmentsIsMutable() {
        Internal.ProtobufList<Attachment> tmp = attachments_;
        if (!tmp.isModifiable()) {
            attachments_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    private void setAttachments(
            int index, Attachment value) {
        value.getClass();
        ensureAttachmentsIsMutable();
        attachments_.set(index, value);
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    private void addAttachments(Attachment value) {
        value.getClass();
        ensureAttachmentsIsMutable();
        attachments_.add(value);
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    private void addAttachments(
            int index, Attachment value) {
        value.getClass();
        ensureAttachmentsIsMutable();
        attachments_.add(index, value);
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    private void addAllAttachments(
            Iterable<? extends Attachment> values) {
        ensureAttachmentsIsMutable();
        AbstractMessageLite.addAll(
                values, attachments_);
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    private void clearAttachments() {
        attachments_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated .Attachment attachments = 13;</code>
     *
     * <pre>
     * Des pièces jointes
     * </pre>
     */
    private void removeAttachments(int index) {
        ensureAttachmentsIsMutable();
        attachments_.remove(index);
    }

    public static final int SCENARIO_ID_FIELD_NUMBER = 14;
    private int scenarioId_;
    /**
     * <code>int32 scenarioId = 14;</code>
     *
     * <pre>
     * L'identifiant du scénario
     * </pre>
     *
     * @return The scenarioId.
     */
    @Override
    public int getScenarioId() {
        return scenarioId_;
    }
    /**
     * <code>int32 scenarioId = 14;</code>
     *
     * <pre>
     * L'identifiant du scénario
     * </pre>
     *
     * @param value The scenarioId to set.
     */
    private void setScenarioId(int value) {

        scenarioId_ = value;
    }
    /**
     * <code>int32 scenarioId = 14;</code>
     *
     * <pre>
     * L'identifiant du scénario
     * </pre>
     */
    private void clearScenarioId() {

        scenarioId_ = 0;
    }

    public static final int SCENARIO_VERSION_FIELD_NUMBER = 15;
    private int scenarioVersion_;
    /**
     * <code>int32 scenarioVersion = 15;</code>
     * @return The scenarioVersion.
     */
    @Override
    public int getScenarioVersion() {
        return scenarioVersion_;
    }
    /**
     * <code>int32 scenarioVersion = 15;</code>
     * @param value The scenarioVersion to set.
     */
    private void setScenarioVersion(int value) {

        scenarioVersion_ = value;
    }
    /**
     * <code>int32 scenarioVersion = 15;</code>
     */
    private void clearScenarioVersion() {

        scenarioVersion_ = 0;
    }

    public static CreateTicket parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateTicket parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateTicket parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateTicket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateTicket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CreateTicket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateTicket parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CreateTicket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateTicket parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateTicket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateTicket parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CreateTicket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreateTicket prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreateTicket, Builder> implements
            CreateTicketOrBuilder {
        // Construct using CreateTicket.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string dqaId = 1;</code>
         *
         * <pre>
         * Le dqaId
         * </pre>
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
         * <pre>
         * Le dqaId
         * </pre>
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
         * <pre>
         * Le dqaId
         * </pre>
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
         * <pre>
         * Le dqaId
         * </pre>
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
         * <pre>
         * Le dqaId
         * </pre>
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
         * <code>string ticketId = 2;</code>
         *
         * <pre>
         * Le ticketId
         * </pre>
         *
         * @return The ticketId.
         */
        @Override
        public String getTicketId() {
            return instance.getTicketId();
        }
        /**
         * <code>string ticketId = 2;</code>
         *
         * <pre>
         * Le ticketId
         * </pre>
         *
         * @return The bytes for ticketId.
         */
        @Override
        public ByteString
                getTicketIdBytes() {
            return instance.getTicketIdBytes();
        }
        /**
         * <code>string ticketId = 2;</code>
         *
         * <pre>
         * Le ticketId
         * </pre>
         *
         * @param value The ticketId to set.
         * @return This builder for chaining.
         */
        public Builder setTicketId(
                String value) {
            copyOnWrite();
            instance.setTicketId(value);
            return this;
        }
        /**
         * <code>string ticketId = 2;</code>
         *
         * <pre>
         * Le ticketId
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearTicketId() {
            copyOnWrite();
            instance.clearTicketId();
            return this;
        }
        /**
         * <code>string ticketId = 2;</code>
         *
         * <pre>
         * Le ticketId
         * </pre>
         *
         * @param value The bytes for ticketId to set.
         * @return This builder for chaining.
         */
        public Builder setTicketIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTicketIdBytes(value);
            return this;
        }

        /**
         * <code>int32 timestamp = 3;</code>
         *
         * <pre>
         * timestamp du ticket
         * </pre>
         *
         * @return The timestamp.
         */
        @Override
        public int getTimestamp() {
            return instance.getTimestamp();
        }
        /**
         * <code>int32 timestamp = 3;</code>
         *
         * <pre>
         * timestamp du ticket
         * </pre>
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
         * <code>int32 timestamp = 3;</code>
         *
         * <pre>
         * timestamp du ticket
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }

        /**
         * <code>int32 issueTimestamp = 4;</code>
         *
         * <pre>
         * le timestamp à l'émission
         * </pre>
         *
         * @return The issueTimestamp.
         */
        @Override
        public int getIssueTimestamp() {
            return instance.getIssueTimestamp();
        }
        /**
         * <code>int32 issueTimestamp = 4;</code>
         *
         * <pre>
         * le timestamp à l'émission
         * </pre>
         *
         * @param value The issueTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setIssueTimestamp(int value) {
            copyOnWrite();
            instance.setIssueTimestamp(value);
            return this;
        }
        /**
         * <code>int32 issueTimestamp = 4;</code>
         *
         * <pre>
         * le timestamp à l'émission
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearIssueTimestamp() {
            copyOnWrite();
            instance.clearIssueTimestamp();
            return this;
        }

        /**
         * <code>.Int32Value campaignId = 5;</code>
         *
         * <pre>
         * l'identifiant de la campagne
         * </pre>
         *
         * @return The campaignId.
         */
        @Override
        public com.google.protobuf.Int32Value getCampaignId() {
            return instance.getCampaignId();
        }
        /**
         * <code>.Int32Value campaignId = 5;</code>
         *
         * <pre>
         * l'identifiant de la campagne
         * </pre>
         */
        public Builder setCampaignId(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.setCampaignId(value);
            return this;
        }
        /**
         * <code>.Int32Value campaignId = 5;</code>
         *
         * <pre>
         * l'identifiant de la campagne
         * </pre>
         */
        public Builder setCampaignId(
                com.google.protobuf.Int32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setCampaignId(builderForValue.build());
            return this;
        }
        /**
         * <code>.Int32Value campaignId = 5;</code>
         *
         * <pre>
         * l'identifiant de la campagne
         * </pre>
         */
        @SuppressWarnings("ReferenceEquality")
        public Builder mergeCampaignId(com.google.protobuf.Int32Value value) {
            copyOnWrite();
            instance.mergeCampaignId(value);
            return this;
        }
        /**
         * <code>.Int32Value campaignId = 5;</code>
         *
         * <pre>
         * l'identifiant de la campagne
         * </pre>
         */
        public Builder clearCampaignId() {  copyOnWrite();
            instance.clearCampaignId();
            return this;
        }
        /**
         * <code>.Int32Value campaignId = 5;</code>
         *
         * <pre>
         * l'identifiant de la campagne
         * </pre>
         */
        @Override
        public boolean hasCampaignId() {
            return instance.hasCampaignId();
        }

        /**
         * <code>.Questionnaire questionnaire = 6;</code>
         *
         * <pre>
         * le questionnaire
         * </pre>
         *
         * @return The questionnaire.
         */
        @Override
        public Questionnaire getQuestionnaire() {
            return instance.getQuestionnaire();
        }
        /**
         * <code>.Questionnaire questionnaire = 6;</code>
         *
         * <pre>
         * le questionnaire
         * </pre>
         */
        public Builder setQuestionnaire(Questionnaire value) {
            copyOnWrite();
            instance.setQuestionnaire(value);
            return this;
        }
        /**
         * <code>.Questionnaire questionnaire = 6;</code>
         *
         * <pre>
         * le questionnaire
         * </pre>
         */
        public Builder setQuestionnaire(
                Questionnaire.Builder builderForValue) {
            copyOnWrite();
            instance.setQuestionnaire(builderForValue.build());
            return this;
        }
        /**
         * <code>.Questionnaire questionnaire = 6;</code>
         *
         * <pre>
         * le questionnaire
         * </pre>
         */
        public Builder mergeQuestionnaire(Questionnaire value) {
            copyOnWrite();
            instance.mergeQuestionnaire(value);
            return this;
        }
        /**
         * <code>.Questionnaire questionnaire = 6;</code>
         *
         * <pre>
         * le questionnaire
         * </pre>
         */
        public Builder clearQuestionnaire() {  copyOnWrite();
            instance.clearQuestionnaire();
            return this;
        }
        /**
         * <code>.Questionnaire questionnaire = 6;</code>
         *
         * <pre>
         * le questionnaire
         * </pre>
         */
        @Override
        public boolean hasQuestionnaire() {
            return instance.hasQuestionnaire();
        }

        /**
         * <code>.Position position = 7;</code>
         *
         * <pre>
         * position courante
         * </pre>
         *
         * @return The position.
         */
        @Override
        public Position getPosition() {
            return instance.getPosition();
        }
        /**
         * <code>.Position position = 7;</code>
         *
         * <pre>
         * position courante
         * </pre>
         */
        public Builder setPosition(Position value) {
            copyOnWrite();
            instance.setPosition(value);
            return this;
        }
        /**
         * <code>.Position position = 7;</code>
         *
         * <pre>
         * position courante
         * </pre>
         */
        public Builder setPosition(
                Position.Builder builderForValue) {
            copyOnWrite();
            instance.setPosition(builderForValue.build());
            return this;
        }
        /**
         * <code>.Position position = 7;</code>
         *
         * <pre>
         * position courante
         * </pre>
         */
        public Builder mergePosition(Position value) {
            copyOnWrite();
            instance.mergePosition(value);
            return this;
        }
        /**
         * <code>.Position position = 7;</code>
         *
         * <pre>
         * position courante
         * </pre>
         */
        public Builder clearPosition() {  copyOnWrite();
            instance.clearPosition();
            return this;
        }
        /**
         * <code>.Position position = 7;</code>
         *
         * <pre>
         * position courante
         * </pre>
         */
        @Override
        public boolean hasPosition() {
            return instance.hasPosition();
        }

        /**
         * <code>.Radio radio = 8;</code>
         *
         * <pre>
         * informations radios courantes
         * </pre>
         *
         * @return The radio.
         */
        @Override
        public Radio getRadio() {
            return instance.getRadio();
        }
        /**
         * <code>.Radio radio = 8;</code>
         *
         * <pre>
         * informations radios courantes
         * </pre>
         */
        public Builder setRadio(Radio value) {
            copyOnWrite();
            instance.setRadio(value);
            return this;
        }
        /**
         * <code>.Radio radio = 8;</code>
         *
         * <pre>
         * informations radios courantes
         * </pre>
         */
        public Builder setRadio(
                Radio.Builder builderForValue) {
            copyOnWrite();
            instance.setRadio(builderForValue.build());
            return this;
        }
        /**
         * <code>.Radio radio = 8;</code>
         *
         * <pre>
         * informations radios courantes
         * </pre>
         */
        public Builder mergeRadio(Radio value) {
            copyOnWrite();
            instance.mergeRadio(value);
            return this;
        }
        /**
         * <code>.Radio radio = 8;</code>
         *
         * <pre>
         * informations radios courantes
         * </pre>
         */
        public Builder clearRadio() {  copyOnWrite();
            instance.clearRadio();
            return this;
        }
        /**
         * <code>.Radio radio = 8;</code>
         *
         * <pre>
         * informations radios courantes
         * </pre>
         */
        @Override
        public boolean hasRadio() {
            return instance.hasRadio();
        }

        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @return A list containing the customInts.
         */
        @Override
        public List<Integer>
                getCustomIntsList() {
            return Collections.unmodifiableList(
                    instance.getCustomIntsList());
        }
        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @return The count of customInts.
         */
        @Override
        public int getCustomIntsCount() {
            return instance.getCustomIntsCount();
        }
        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The customInts at the given index.
         */
        @Override
        public int getCustomInts(int index) {
            return instance.getCustomInts(index);
        }
        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @param index The index to set the value at.
         * @param value The customInts to set.
         * @return This builder for chaining.
         */
        public Builder setCustomInts(
                int index, int value) {
            copyOnWrite();
            instance.setCustomInts(index, value);
            return this;
        }
        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @param value The customInts to add.
         * @return This builder for chaining.
         */
        public Builder addCustomInts(int value) {
            copyOnWrite();
            instance.addCustomInts(value);
            return this;
        }
        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @param values The customInts to add.
         * @return This builder for chaining.
         */
        public Builder addAllCustomInts(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllCustomInts(values);
            return this;
        }
        /**
         * <code>repeated int32 customInts = 9;</code>
         *
         * <pre>
         * Des valeurs entières additionnelles à transmettre
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearCustomInts() {
            copyOnWrite();
            instance.clearCustomInts();
            return this;
        }

        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @return A list containing the customDoubles.
         */
        @Override
        public List<Double>
                getCustomDoublesList() {
            return Collections.unmodifiableList(
                    instance.getCustomDoublesList());
        }
        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @return The count of customDoubles.
         */
        @Override
        public int getCustomDoublesCount() {
            return instance.getCustomDoublesCount();
        }
        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The customDoubles at the given index.
         */
        @Override
        public double getCustomDoubles(int index) {
            return instance.getCustomDoubles(index);
        }
        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @param index The index to set the value at.
         * @param value The customDoubles to set.
         * @return This builder for chaining.
         */
        public Builder setCustomDoubles(
                int index, double value) {
            copyOnWrite();
            instance.setCustomDoubles(index, value);
            return this;
        }
        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @param value The customDoubles to add.
         * @return This builder for chaining.
         */
        public Builder addCustomDoubles(double value) {
            copyOnWrite();
            instance.addCustomDoubles(value);
            return this;
        }
        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @param values The customDoubles to add.
         * @return This builder for chaining.
         */
        public Builder addAllCustomDoubles(
                Iterable<? extends Double> values) {
            copyOnWrite();
            instance.addAllCustomDoubles(values);
            return this;
        }
        /**
         * <code>repeated double customDoubles = 10;</code>
         *
         * <pre>
         * Des valeurs réelles additionnelles à transmettre
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearCustomDoubles() {
            copyOnWrite();
            instance.clearCustomDoubles();
            return this;
        }

        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @return A list containing the customStrings.
         */
        @Override
        public List<String>
                getCustomStringsList() {
            return Collections.unmodifiableList(
                    instance.getCustomStringsList());
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @return The count of customStrings.
         */
        @Override
        public int getCustomStringsCount() {
            return instance.getCustomStringsCount();
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The customStrings at the given index.
         */
        @Override
        public String getCustomStrings(int index) {
            return instance.getCustomStrings(index);
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @param index The index to set the value at.
         * @param value The customStrings to set.
         * @return This builder for chaining.
         */
        public Builder setCustomStrings(
                int index, String value) {
            copyOnWrite();
            instance.setCustomStrings(index, value);
            return this;
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @param value The customStrings to add.
         * @return This builder for chaining.
         */
        public Builder addCustomStrings(
                String value) {
            copyOnWrite();
            instance.addCustomStrings(value);
            return this;
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @param values The customStrings to add.
         * @return This builder for chaining.
         */
        public Builder addAllCustomStrings(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllCustomStrings(values);
            return this;
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearCustomStrings() {
            copyOnWrite();
            instance.clearCustomStrings();
            return this;
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @param value The bytes of the customStrings to add.
         * @return This builder for chaining.
         */
        public Builder addCustomStringsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addCustomStringsBytes(value);
            return this;
        }
        /**
         * <code>repeated string customStrings = 11;</code>
         *
         * <pre>
         * Des valeurs textuelles additionnelles à transmettre
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The bytes of the customStrings at the given index.
         */
        @Override
        public ByteString
                getCustomStringsBytes(int index) {
            return instance.getCustomStringsBytes(index);
        }

        /**
         * <code>bytes hash = 12;</code>
         *
         * <pre>
         * Un hash
         * </pre>
         *
         * @return The hash.
         */
        @Override
        public ByteString getHash() {
            return instance.getHash();
        }
        /**
         * <code>bytes hash = 12;</code>
         *
         * <pre>
         * Un hash
         * </pre>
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
         * <code>bytes hash = 12;</code>
         *
         * <pre>
         * Un hash
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearHash() {
            copyOnWrite();
            instance.clearHash();
            return this;
        }

        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        @Override
        public List<Attachment> getAttachmentsList() {
            return Collections.unmodifiableList(
                    instance.getAttachmentsList());
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        @Override
        public int getAttachmentsCount() {
            return instance.getAttachmentsCount();
        }/**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        @Override
        public Attachment getAttachments(int index) {
            return instance.getAttachments(index);
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder setAttachments(
                int index, Attachment value) {
            copyOnWrite();
            instance.setAttachments(index, value);
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder setAttachments(
                int index, Attachment.Builder builderForValue) {
            copyOnWrite();
            instance.setAttachments(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder addAttachments(Attachment value) {
            copyOnWrite();
            instance.addAttachments(value);
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder addAttachments(
                int index, Attachment value) {
            copyOnWrite();
            instance.addAttachments(index, value);
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder addAttachments(
                Attachment.Builder builderForValue) {
            copyOnWrite();
            instance.addAttachments(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder addAttachments(
                int index, Attachment.Builder builderForValue) {
            copyOnWrite();
            instance.addAttachments(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder addAllAttachments(
                Iterable<? extends Attachment> values) {
            copyOnWrite();
            instance.addAllAttachments(values);
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder clearAttachments() {
            copyOnWrite();
            instance.clearAttachments();
            return this;
        }
        /**
         * <code>repeated .Attachment attachments = 13;</code>
         *
         * <pre>
         * Des pièces jointes
         * </pre>
         */
        public Builder removeAttachments(int index) {
            copyOnWrite();
            instance.removeAttachments(index);
            return this;
        }

        /**
         * <code>int32 scenarioId = 14;</code>
         *
         * <pre>
         * L'identifiant du scénario
         * </pre>
         *
         * @return The scenarioId.
         */
        @Override
        public int getScenarioId() {
            return instance.getScenarioId();
        }
        /**
         * <code>int32 scenarioId = 14;</code>
         *
         * <pre>
         * L'identifiant du scénario
         * </pre>
         *
         * @param value The scenarioId to set.
         * @return This builder for chaining.
         */
        public Builder setScenarioId(int value) {
            copyOnWrite();
            instance.setScenarioId(value);
            return this;
        }
        /**
         * <code>int32 scenarioId = 14;</code>
         *
         * <pre>
         * L'identifiant du scénario
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearScenarioId() {
            copyOnWrite();
            instance.clearScenarioId();
            return this;
        }

        /**
         * <code>int32 scenarioVersion = 15;</code>
         * @return The scenarioVersion.
         */
        @Override
        public int getScenarioVersion() {
            return instance.getScenarioVersion();
        }
        /**
         * <code>int32 scenarioVersion = 15;</code>
         * @param value The scenarioVersion to set.
         * @return This builder for chaining.
         */
        public Builder setScenarioVersion(int value) {
            copyOnWrite();
            instance.setScenarioVersion(value);
            return this;
        }
        /**
         * <code>int32 scenarioVersion = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearScenarioVersion() {
            copyOnWrite();
            instance.clearScenarioVersion();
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
                return new CreateTicket();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "dqaId_",
                        "ticketId_",
                        "timestamp_",
                        "issueTimestamp_",
                        "campaignId_",
                        "questionnaire_",
                        "position_",
                        "radio_",
                        "customInts_",
                        "customDoubles_",
                        "customStrings_",
                        "hash_",
                        "attachments_",
                        Attachment.class,
                        "scenarioId_",
                        "scenarioVersion_",
                };
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0004\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0004\u0004\u0004\u0005\t\u0006\t\u0007\t\b\t\t\'\n#\u000b" +
                                "\u021a\f\n\r\u001b\u000e\u0004\u000f\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CreateTicket> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateTicket.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final CreateTicket DEFAULT_INSTANCE;
    static {
        CreateTicket defaultInstance = new CreateTicket();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateTicket.class, defaultInstance);
    }

    public static CreateTicket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CreateTicket> PARSER;

    public static Parser<CreateTicket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
