/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model;

import com.orange.essentials.otb.model.type.TermType;

/**
 * A term of use shown on the trust badge screen: a title and its content, as string resources.
 */
public class Term {
    private final TermType termType;
    private final int titleId;
    private final int contentId;

    public Term(TermType termType, int titleId, int contentId) {
        this.termType = termType;
        this.titleId = titleId;
        this.contentId = contentId;
    }

    public TermType getTermType() {
        return termType;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getContentId() {
        return contentId;
    }
}
