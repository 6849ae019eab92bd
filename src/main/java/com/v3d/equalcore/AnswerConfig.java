/*
 * Immutable value holder for an answer's code, label, active flag, level, strength and tag,
 * readable both as public final fields and through getters, with matches comparing two instances
 * field by field.
 */
package com.v3d.equalcore;

/**
 * Config of an answer.
 */
public class AnswerConfig {

    public final int code;
    public final String label;
    public final boolean active;
    public final int level;
    public final int strength;
    public final String tag;

    public AnswerConfig(int code, String label, boolean active, int level, int strength, String tag) {
        this.code = code;
        this.label = label;
        this.active = active;
        this.level = level;
        this.strength = strength;
        this.tag = tag;
    }

    /**
     * Getter tag
     * @return tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * Getter strength
     * @return strength
     */
    public int getStrength() {
        return strength;
    }

    /**
     * Getter code
     * @return code
     */
    public int getCode() {
        return code;
    }

    /**
     * Getter label
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Getter level
     * @return level
     */
    public int getLevel() {
        return level;
    }

    /**
     * Getter active
     * @return activation
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Compares all six fields. The label is compared through this object's value, so this label
     * and the argument must be non-null. The tag is compared only when this object's tag is
     * non-null, so an instance with a null tag never matches anything.
     */
    public boolean matches(AnswerConfig answerConfig) {
        return code == answerConfig.code
                && label.equals(answerConfig.label)
                && active == answerConfig.active
                && level == answerConfig.level
                && strength == answerConfig.strength
                && tag != null && tag.equals(answerConfig.tag);
    }
}
