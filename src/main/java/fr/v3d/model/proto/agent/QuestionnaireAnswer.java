package fr.v3d.model.proto.agent;

/**
 * <pre>
 * One answer of a questionnaire: a chosen answer id, or a free text.
 * </pre>
 *
 * Protobuf type {@code fr.v3d.model.proto.agent.QuestionnaireAnswer}
 */
public final class QuestionnaireAnswer extends
    com.google.protobuf.GeneratedMessageLite<
        QuestionnaireAnswer, QuestionnaireAnswer.Builder> implements
    QuestionnaireAnswerOrBuilder {
  private QuestionnaireAnswer() {
  }
  public static final int QUESTION_ID_FIELD_NUMBER = 1;
  private int questionId_;
  @java.lang.Override
  public int getQuestionId() {
    return questionId_;
  }
  private void setQuestionId(int value) {
    
    questionId_ = value;
  }
  private void clearQuestionId() {
    
    questionId_ = 0;
  }

  public static final int ANSWER_ID_FIELD_NUMBER = 2;
  private int answerId_;
  @java.lang.Override
  public int getAnswerId() {
    return answerId_;
  }
  private void setAnswerId(int value) {
    
    answerId_ = value;
  }
  private void clearAnswerId() {
    
    answerId_ = 0;
  }

  public static final int ANSWER_TEXT_FIELD_NUMBER = 3;
  private com.google.protobuf.StringValue answerText_;
  @java.lang.Override
  public boolean hasAnswerText() {
    return answerText_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.StringValue getAnswerText() {
    return answerText_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : answerText_;
  }
  private void setAnswerText(com.google.protobuf.StringValue value) {
    value.getClass();
  answerText_ = value;
    
    }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeAnswerText(com.google.protobuf.StringValue value) {
    value.getClass();
  if (answerText_ != null &&
        answerText_ != com.google.protobuf.StringValue.getDefaultInstance()) {
      answerText_ =
        com.google.protobuf.StringValue.newBuilder(answerText_).mergeFrom(value).buildPartial();
    } else {
      answerText_ = value;
    }
    
  }
  private void clearAnswerText() {  answerText_ = null;
    
  }

  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static fr.v3d.model.proto.agent.QuestionnaireAnswer parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(fr.v3d.model.proto.agent.QuestionnaireAnswer prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * One answer of a questionnaire: a chosen answer id, or a free text.
   * </pre>
   *
   * Protobuf type {@code fr.v3d.model.proto.agent.QuestionnaireAnswer}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        fr.v3d.model.proto.agent.QuestionnaireAnswer, Builder> implements
      fr.v3d.model.proto.agent.QuestionnaireAnswerOrBuilder {
    // Construct using fr.v3d.model.proto.agent.QuestionnaireAnswer.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getQuestionId() {
      return instance.getQuestionId();
    }
    public Builder setQuestionId(int value) {
      copyOnWrite();
      instance.setQuestionId(value);
      return this;
    }
    public Builder clearQuestionId() {
      copyOnWrite();
      instance.clearQuestionId();
      return this;
    }

    @java.lang.Override
    public int getAnswerId() {
      return instance.getAnswerId();
    }
    public Builder setAnswerId(int value) {
      copyOnWrite();
      instance.setAnswerId(value);
      return this;
    }
    public Builder clearAnswerId() {
      copyOnWrite();
      instance.clearAnswerId();
      return this;
    }

    @java.lang.Override
    public boolean hasAnswerText() {
      return instance.hasAnswerText();
    }
    @java.lang.Override
    public com.google.protobuf.StringValue getAnswerText() {
      return instance.getAnswerText();
    }
    public Builder setAnswerText(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.setAnswerText(value);
      return this;
      }
    public Builder setAnswerText(
        com.google.protobuf.StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setAnswerText(builderForValue.build());
      return this;
    }
    public Builder mergeAnswerText(com.google.protobuf.StringValue value) {
      copyOnWrite();
      instance.mergeAnswerText(value);
      return this;
    }
    public Builder clearAnswerText() {  copyOnWrite();
      instance.clearAnswerText();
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
        return new fr.v3d.model.proto.agent.QuestionnaireAnswer();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "questionId_",
            "answerId_",
            "answerText_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<fr.v3d.model.proto.agent.QuestionnaireAnswer> parser = PARSER;
        if (parser == null) {
          synchronized (fr.v3d.model.proto.agent.QuestionnaireAnswer.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<fr.v3d.model.proto.agent.QuestionnaireAnswer>(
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
  private static final fr.v3d.model.proto.agent.QuestionnaireAnswer DEFAULT_INSTANCE;
  static {
    QuestionnaireAnswer defaultInstance = new QuestionnaireAnswer();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QuestionnaireAnswer.class, defaultInstance);
  }

  public static fr.v3d.model.proto.agent.QuestionnaireAnswer getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<QuestionnaireAnswer> PARSER;

  public static com.google.protobuf.Parser<QuestionnaireAnswer> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

