package com.v3d.equalcore;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.XmlReader;

/**
 * Alternate implementation of org.json.XML, which
 * reads from an input stream and can rename tags
 *
 */
public abstract class XmlToJson {
    /** The Character '&amp;'. */
    public static final Character AMP = '&';

    /** The Character '''. */
    public static final Character APOS = '\'';

    /** The Character '!'. */
    public static final Character BANG = '!';

    /** The Character '='. */
    public static final Character EQ = '=';

    /** The Character '>'. */
    public static final Character GT = '>';

    /** The Character '&lt;'. */
    public static final Character LT = '<';

    /** The Character '?'. */
    public static final Character QUEST = '?';

    /** The Character '"'. */
    public static final Character QUOT = '"';

    /** The Character '/'. */
    public static final Character SLASH = '/';

    /**
     * Parses with type conversion (keepStrings false). The tags map renames elements, and any key
     * not in it keeps its own name.
     */
    public static JSONObject toJsonObject (InputStream input, HashMap tags) throws JSONException {
        return parseDocument (input, tags, false);
    }

    /**
     * Scans the given input stream and adds
     * all tags to a JSONObject.
     * @param input the stream containing the XML
     * @param tags tags to replace
     * @param keepStrings If true, parse values as strings instead of their actual types (int etc)
     * @return A JSONObject containing the structured data from the XML String.
     * @throws JSONException Thrown if any parsing error occurs
     */
    public static JSONObject parseDocument(InputStream input, HashMap tags, boolean keepStrings) throws JSONException {
        JSONObject jo = new JSONObject();
        XmlReader x = new XmlReader(input);
        // Each top-level markup item is parsed into the same root object. Text outside tags is
        // skipped by skipPast.
        while (x.hasMore() && x.skipPast("<")) {
            parseTag(x, jo, null, keepStrings, tags);
        }
        return jo;
    }

    /**
     * Parses a tag beginning with a '&lt;'.
     * Has different behaviour based on what kind of tag it encounters,
     * comment, syntax meta tag, cdata, opening tag, closing tag etc ...
     *
     * @param x The reader containing the XML source
     * @param context The parent JSONObject in which the tags attributes will be added.
     * @param parentName The name of the parent tag.
     * @param keepStrings If true, parse values as strings instead of their actual types (int etc)
     * @param tags tags to replace
     * @return true if the close tag is processed.
     * @throws JSONException Thrown if any parsing error occurs
     */
    public static boolean parseTag(XmlReader x, JSONObject context, String parentName, boolean keepStrings, HashMap tags) throws JSONException {
        Object token = x.nextToken();

        // <!

        if (token == BANG) {

            char c = x.nextChar();
            if (c == '-') {
                if (x.nextChar() == '-') {
                    // This handles "<!--" comments by skipping to the terminating "-->".
                    x.skipPast("-->");
                    return false;
                }
                x.skipComment();
            } else if (c == '[') {
                token = x.nextToken();
                if ("CDATA".equals(token)) {
                    if (x.nextChar() == '[') {
                        String string = x.nextCdata();
                        if (string.length() > 0) {
                            context.accumulate("content", string);
                        }
                        return false;
                    }
                }
                throw x.syntaxError("Expected 'CDATA['");
            }
            // i counts open angle brackets, so nested "<...>" inside a <!DOCTYPE ...> declaration
            // is skipped until the brackets balance.
            int i = 1;
            do {
                token = x.nextMeta();
                if (token == null) {
                    throw x.syntaxError("Missing '>' after '<!'.");
                } else if (token == LT) {
                    i += 1;
                } else if (token == GT) {
                    i -= 1;
                }
            } while (i > 0);
            return false;
        } else if (token == QUEST) {
            x.skipPast("?>");
            return false;
        } else if (token == SLASH) {

            // Close tag </

            token = x.nextToken();
            if (parentName == null) {
                throw x.syntaxError("Mismatched close tag " + token);
            }
            // Close tags are renamed with the same map as open tags, so the comparison with
            // parentName (already renamed) holds.
            if (token instanceof String && tags.containsKey(token)) {
                token = tags.get(token);
            }
            if (!token.equals(parentName)) {
                throw x.syntaxError("Mismatched " + parentName + " and " + token);
            }
            if (x.nextToken() != GT) {
                throw x.syntaxError("Misshaped close tag");
            }
            return true;

        } else if (token instanceof Character) {
            throw x.syntaxError("Misshaped tag");

            // Opening tag <

        } else {
            String tagName = (String)token;
            token = null;
            JSONObject jsonobject = new JSONObject();
            // replace name according to config
            if (tags.containsKey(tagName)) {
                String originalTagName = tagName;
                tagName = (String) tags.get(originalTagName);
                // The original name is kept under "<newName>type". For example, a <item> tag
                // renamed to "entry" stores entrytype = "item".
                jsonobject.put(tagName + "type", originalTagName);
            }
            for (;;) {
                if (token == null) {
                    token = x.nextToken();
                }
                // attribute = value
                if (token instanceof String) {
                    String string = (String)token;
                    token = x.nextToken();
                    if (token == EQ) {
                        token = x.nextToken();
                        if (!(token instanceof String)) {
                            throw x.syntaxError("Missing value");
                        }
                        jsonobject.accumulate(string, keepStrings ? token : stringToValue((String)token));
                        token = null;
                    } else {
                        // An attribute without "=value" is stored as an empty string, and the
                        // token already read is handled on the next loop pass.
                        jsonobject.accumulate(string, "");
                    }

                    // Empty tag <.../>
                } else if (token == SLASH) {
                    if (x.nextToken() != GT) {
                        throw x.syntaxError("Misshaped tag");
                    }
                    // An empty self-closing tag becomes "" rather than {}.
                    if (jsonobject.length() > 0) {
                        context.accumulate(tagName, jsonobject);
                    } else {
                        context.accumulate(tagName, "");
                    }
                    return false;

                    // Content, between <...> and </...>

                } else if (token == GT) {
                    for (;;) {
                        token = x.nextContent();
                        if (token == null) {
                            if (tagName != null) {
                                throw x.syntaxError("Unclosed tag " + tagName);
                            }
                            return false;
                        } else if (token instanceof String) {
                            String string = (String)token;
                            if (string.length() > 0) {
                                jsonobject.accumulate("content",
                                    keepStrings ? token : stringToValue(string));
                            }

                            // Nested element
                        } else if (token == LT) {
                            if (parseTag(x, jsonobject, tagName, keepStrings, tags)) {
                                // On the matching close tag the element collapses: empty becomes
                                // "", text only becomes that text, and anything else stays an
                                // object. Repeated names turn into arrays through accumulate.
                                if (jsonobject.length() == 0) {
                                    context.accumulate(tagName, "");
                                } else if (jsonobject.length() == 1 &&
                                        jsonobject.opt("content") != null) {
                                    context.accumulate(tagName,
                                            jsonobject.opt("content"));
                                } else {
                                    context.accumulate(tagName, jsonobject);
                                }
                                return false;
                            }
                        }
                    }
                } else {
                    throw x.syntaxError("Misshaped tag");
                }
            }
        }
    }

    /**
     * This method tries to convert a string to the most appropriate type
     *
     * @param string String to convert
     * @return JSON representation of the value
     */
    public static Object stringToValue(String string) {
        // "-0" and anything with ".", "e" or "E" become a Double unless infinite or NaN. Other
        // numbers become an Integer when they fit, otherwise a Long. A number is kept as a string
        // when its round trip differs, so "007" stays "007", and anything unparsable also stays a
        // string.
        Double d;
        if (string.equals("")) {
            return string;
        }
        if (string.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (string.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        if (string.equalsIgnoreCase("null")) {
            return JSONObject.NULL;
        }

        char b = string.charAt(0);
        if ((b >= '0' && b <= '9') || b == '-') {
            try {
                if (string.indexOf('.') > -1 || string.indexOf('e') > -1 || string.indexOf('E') > -1 || "-0".equals(string)) {
                    d = Double.valueOf(string);
                    if (!d.isInfinite() && !d.isNaN()) {
                        return d;
                    }
                } else {
                    Long myLong = Long.valueOf(string);
                    if (string.equals(myLong.toString())) {
                        if (myLong == myLong.intValue()) {
                            return myLong.intValue();
                        }
                        return myLong;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return string;
    }
}
