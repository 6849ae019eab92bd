/*
 * Holds one condition's id, key, label, kind, priority, weight and a raw map of parameters whose
 * values are QuestionConfig objects. isSameAs first compares two conditions on their scalar fields
 * and parameter count, then compares them entry by entry through QuestionConfig.matches.
 */
package com.v3d.equalcore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Condition with identity, ranking fields and a parameter map whose values are QuestionConfig.
 */
public class Condition {
    public final int id;
    public final String key;
    public final int kind;
    public final String label;
    public final HashMap params;
    public final int priority;
    public final int weight;

    public Condition(int id, String key, String label, int priority, int weight, int kind, HashMap params) {
        this.id = id;
        this.key = key;
        this.label = label;
        this.priority = priority;
        this.weight = weight;
        this.kind = kind;
        this.params = params;
    }

    public String getLabel() {
        return this.label;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getId() {
        return this.id;
    }

    public String getKey() {
        return this.key;
    }

    public int getKind() {
        return this.kind;
    }

    public HashMap getParams() {
        return this.params;
    }

    public int getWeight() {
        return this.weight;
    }

    /**
     * The int index is boxed to Integer, so only keys stored as Integer can match, and a missing
     * key returns null.
     */
    public QuestionConfig getParam(int index) {
        return (QuestionConfig) this.params.get(index);
    }

    public boolean isSameAs(Condition condition) {
        // The label is not compared, so two conditions that differ only in label count as the
        // same.
        if (this.id != condition.id || !this.key.equals(condition.getKey()) || this.priority != condition.getPriority() || this.kind != condition.getKind() || this.weight != condition.getWeight() || this.params.size() != condition.params.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
            // Each value in this map is matched against the other map's value under the same key,
            // which is null when the key is absent there.
            if (!((QuestionConfig) entry.getValue()).matches((QuestionConfig) condition.params.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
