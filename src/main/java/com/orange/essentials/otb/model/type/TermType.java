package com.orange.essentials.otb.model.type;

/**
 * Kind of a term shown below the badge elements.
 */
public enum TermType {
    TEXT
}
