package com.orange.loyalty.gifts.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * Adds support for <ul>,<ol> and <li> tags on API <24
 */
public class HtmlListTagHandler implements Html.TagHandler {
    /**
     * Alternate tag names, handled like ul, ol and li, for HTML where those tags were renamed
     * before parsing.
     */
    public static final String OL_REPLACEMENT = "olonsdk24";
    public static final String UL_REPLACEMENT = "ulonsdk24";
    public static final String LI_REPLACEMENT = "lionsdk24";

    public final static BulletSpan bulletSpan = new BulletSpan(10);
    /**
     * One entry per open list; its size is the nesting depth passed to applySpan.
     */
    public final Stack openTags = new Stack();

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output,
                          final XMLReader xmlReader) {
        if ("ul".equalsIgnoreCase(tag) || UL_REPLACEMENT.equalsIgnoreCase(tag)) {
            if (opening) {
                openTags.push(new BulletListSpan());
            } else {
                // Closing tags pop without checking the type, so unbalanced HTML shifts depths or
                // throws on an empty stack.
                openTags.pop();
            }
        } else if ("ol".equalsIgnoreCase(tag) || OL_REPLACEMENT.equalsIgnoreCase(tag)) {
            if (opening) {
                openTags.push(new OrderedListSpan());
            } else {
                openTags.pop();
            }
        } else if ("li".equalsIgnoreCase(tag) || LI_REPLACEMENT.equalsIgnoreCase(tag)) {
            if (opening) {
                ((ListItemSpan) openTags.peek()).markStart(output);
            } else {
                ((ListItemSpan) openTags.peek()).applySpan(output, openTags.size());
            }
        } else {
            Log.d("TagHandler", "Found an unsupported tag " + tag);
        }
    }


    public static BulletSpan getBulletSpan() {
        return bulletSpan;
    }

    public static abstract class ListItemSpan {
        public abstract Object[] createSpans(Editable s, int listDepth);

        public void markStart(Editable s) {
            // Add a newline character to the beginning of the list,
            // so that the list doesn't follow a previous line
            if (s.length() > 0 && s.charAt(s.length() - 1) != '\n') {
                s.append("\n");
            }

            // Mark the start of a list item with a Span
            // Then we can retrieve this marker later once the list item is finished.
            int len = s.length();
            // A zero-length mark span records where the item starts; applySpan later finds it as
            // the last ListItemSpan.
            s.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
        }

        /**
         * Applies the span to the text between the start of the list item
         * and this call.
         * <p>
         * Also adds a double newline at the end of the element so that there
         * will be space between list items
         */
        public final void applySpan(Editable output, int listDepth) {
            // Add another newline character so that there will be a blank line
            // before the next list item
            // But don't add it if there is already a new line there.
            // In some HTML there may be </br><li>
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n\n");
            }

            Object[] spans = createSpans(output, listDepth);

            int len = output.length();

            ListItemSpan listItemSpan = findLastSpan(output);
            int start = output.getSpanStart(listItemSpan);

            // The marker is removed before styling so it is not found again by the next item.
            output.removeSpan(listItemSpan);

            // An empty item (start equals end) gets no indentation or bullet.
            if (start != len) {
                for (Object span : spans) {
                    output.setSpan(span, start, len,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        public final ListItemSpan findLastSpan(Spanned text) {
            ListItemSpan[] spans = text.getSpans(0, text.length(),
                    ListItemSpan.class);
            if (spans.length == 0) return null;
            return spans[spans.length - 1];
        }
    }

    public static class OrderedListSpan extends ListItemSpan {
        public int index;

        public OrderedListSpan() {
            this(1);
        }

        public OrderedListSpan(int index) {
            this.index = index;
        }

        public Object[] createSpans(Editable s, int listDepth) {
            // Depth 1 gives 0, depth 2 gives 20; from depth 3 the subtraction holds it at 20, e.g.
            // depth 4 gives 60 - 40.
            int indentation = (listDepth - 1) * 20;
            if (listDepth > 2) {
                indentation -= (listDepth - 2) * 20;
            }

            return new Object[] {
                    new LeadingMarginSpan.Standard(indentation),
            };
        }

        @Override
        public void markStart(Editable s) {
            super.markStart(s);
            // Numbers are counted per list instance, since each ol pushes a new span starting at
            // 1.
            s.append(Integer.toString(index++)).append(". ");
        }
    }

    public static class BulletListSpan extends ListItemSpan {

        @Override
        public Object[] createSpans(Editable s, int listDepth) {
            int bulletMargin = 10;
            if (listDepth > 1) {
                // Nested bullets shrink their gap by the shared bullet's own margin to offset the
                // added leading indent.
                bulletMargin = 10 - getBulletSpan().getLeadingMargin(true);
                if (listDepth > 2) {
                    bulletMargin -= (listDepth - 2) * 20;
                }
            }

            return new Object[] {
                    new LeadingMarginSpan.Standard(20 * (listDepth - 1)),
                    new BulletSpan(bulletMargin)
            };
        }
    }
}
