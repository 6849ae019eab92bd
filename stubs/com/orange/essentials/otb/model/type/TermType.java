/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model.type;

/**
 * Kind of a term shown below the badge elements.
 */
public enum TermType {
    TEXT
}
