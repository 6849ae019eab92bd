package fr.v3d.model.proto.agent;

/**
 * <pre>
 * Questionnaire answered when a ticket is created.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.Questionnaire}
 */
public final class Questionnaire extends
    com.google.protobuf.GeneratedMessageLite<
        Questionnaire, Questionnaire.Builder> implements
    QuestionnaireOrBuilder {
  private Questionnaire() {
    answers_ = emptyProtobufList();
  }
  public static final int QUESTIONNAIRE_ID_FIELD_NUMBER = 1;
  private int questionnaireId_;
  @java.lang.Override
  public int getQuestionnaireId() {
    return questionnaireId_;
  }
  private void setQuestionnaireId(int value) {
    
    questionnaireId_ = value;
  }
  private void clearQuestionnaireId() {
    
    questionnaireId_ = 0;
  }

  public static final int ANSWERS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<fr.v3d.model.proto.agent.QuestionnaireAnswer> answers_;
  @java.lang.Override
  public java.util.List<fr.v3d.model.proto.agent.QuestionnaireAnswer> getAnswersList() {
    return answers_;
  }
  public java.util.List<? extends fr.v3d.model.proto.agent.QuestionnaireAnswerOrBuilder> 
      getAnswersOrBuilderList() {
    return answers_;
  }
  @java.lang.Override
  public int getAnswersCount() {
    return answers_.size();
  }
  @java.lang.Override
  public fr.v3d.model.proto.agent.QuestionnaireAnswer getAnswers(int index) {
    return answers_.get(index);
  }
  public fr.v3d.model.proto.agent.QuestionnaireAnswerOrBuilder getAnswersOrBuilder(
      int index) {
    return answers_.get(index);
  }
  private void ensureAnswersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<fr.v3d.model.proto.agent.QuestionnaireAnswer> tmp = answers_;
    if (!tmp.isModifiable()) {
      answers_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setAnswers(
      int index, fr.v3d.model.proto.agent.QuestionnaireAnswer value) {
    value.getClass();
  ensureAnswersIsMutable();
    answers_.set(index, value);
  }
  private void addAnswers(fr.v3d.model.proto.agent.QuestionnaireAnswer value) {
    value.getClass();
  ensureAnswersIsMutable();
    answers_.add(value);
  }
  private void addAnswers(
      int index, fr.v3d.model.proto.agent.QuestionnaireAnswer value) {
    value.getClass();
  ensureAnswersIsMutable();
    answers_.add(index, value);
  }
  private void addAllAnswers(
      java.lang.Iterable<? extends fr.v3d.model.proto.agent.QuestionnaireAnswer> values) {
    ensureAnswersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, answers_);
  }
  private void clearAnswers() {
    answers_ = emptyProtobufList();
  }
  private void removeAnswers(int index) {
    ensureAnswersIsMutable();
    answers_.remove(index);
  }

  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.Questionnaire parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.Questionnaire prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Questionnaire answered when a ticket is created.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.Questionnaire}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.Questionnaire, Builder> implements
      fr.v3d.model.proto.agent.QuestionnaireOrBuilder {
    // Construct using fr.v3d.model.proto.agent.Questionnaire.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getQuestionnaireId() {
      return instance.getQuestionnaireId();
    }
    public Builder setQuestionnaireId(int value) {
      copyOnWrite();
      instance.setQuestionnaireId(value);
      return this;
    }
    public Builder clearQuestionnaireId() {
      copyOnWrite();
      instance.clearQuestionnaireId();
      return this;
    }

    @java.lang.Override
    public java.util.List<fr.v3d.model.proto.agent.QuestionnaireAnswer> getAnswersList() {
      return java.util.Collections.unmodifiableList(
          instance.getAnswersList());
    }
    @java.lang.Override
    public int getAnswersCount() {
      return instance.getAnswersCount();
    }/**
     * <code>repeated .fr.v3d.model.proto.agent.QuestionnaireAnswer answers = 2;</code>
     */
    @java.lang.Override
    public fr.v3d.model.proto.agent.QuestionnaireAnswer getAnswers(int index) {
      return instance.getAnswers(index);
    }
    public Builder setAnswers(
        int index, fr.v3d.model.proto.agent.QuestionnaireAnswer value) {
      copyOnWrite();
      instance.setAnswers(index, value);
      return this;
    }
    public Builder setAnswers(
        int index, fr.v3d.model.proto.agent.QuestionnaireAnswer.Builder builderForValue) {
      copyOnWrite();
      instance.setAnswers(index,
          builderForValue.build());
      return this;
    }
    public Builder addAnswers(fr.v3d.model.proto.agent.QuestionnaireAnswer value) {
      copyOnWrite();
      instance.addAnswers(value);
      return this;
    }
    public Builder addAnswers(
        int index, fr.v3d.model.proto.agent.QuestionnaireAnswer value) {
      copyOnWrite();
      instance.addAnswers(index, value);
      return this;
    }
    public Builder addAnswers(
        fr.v3d.model.proto.agent.QuestionnaireAnswer.Builder builderForValue) {
      copyOnWrite();
      instance.addAnswers(builderForValue.build());
      return this;
    }
    public Builder addAnswers(
        int index, fr.v3d.model.proto.agent.QuestionnaireAnswer.Builder builderForValue) {
      copyOnWrite();
      instance.addAnswers(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllAnswers(
        java.lang.Iterable<? extends fr.v3d.model.proto.agent.QuestionnaireAnswer> values) {
      copyOnWrite();
      instance.addAllAnswers(values);
      return this;
    }
    public Builder clearAnswers() {
      copyOnWrite();
      instance.clearAnswers();
      return this;
    }
    public Builder removeAnswers(int index) {
      copyOnWrite();
      instance.removeAnswers(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new fr.v3d.model.proto.agent.Questionnaire();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "questionnaireId_",
            "answers_",
            fr.v3d.model.proto.agent.QuestionnaireAnswer.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001b" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.Questionnaire> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.Questionnaire.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.Questionnaire>(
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
  private static final fr.v3d.model.proto.agent.Questionnaire DEFAULT_INSTANCE;
  static {
    Questionnaire defaultInstance = new Questionnaire();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Questionnaire.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.Questionnaire getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Questionnaire> PARSER;

  public static com.google.protobuf.Parser<Questionnaire> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

