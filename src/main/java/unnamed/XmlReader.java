/*
 * Reads a UTF-8 stream one character at a time with a single character of pushback. The back
 * method sets usePrevious so that the next nextChar returns previous again, and position counts
 * the characters consumed, for use in syntaxError messages. The end of the stream comes back as
 * character 0 with eof set. Every token method builds on nextChar and back, and they differ only
 * in which characters end a token and what they return for it.
 */
package unnamed;

import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the tokens of an XML document from a stream, one character ahead, for XmlToJson: the
 * markup characters come back as Character objects (< > / = ! ?), names and quoted values as
 * strings, with the five XML entities and numeric character references decoded.
 */
public class XmlReader {
    public final Reader reader;
    /**
     * Last character read; nextChar returns it again after back.
     */
    public char previous;
    /**
     * Set by back and cleared by the next nextChar, so only one character can be pushed back at a
     * time.
     */
    public boolean usePrevious;
    /**
     * Set when read returns -1; back clears it so that the pushed-back character can be read
     * again.
     */
    public boolean eof;
    /**
     * Characters read minus those pushed back; only syntaxError reads it.
     */
    public long position;

    public XmlReader(InputStream input) {
        this.reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
    }

    /** Next character, or 0 at the end of the stream. */
    public char nextChar() throws JSONException {
        if (usePrevious) {
            usePrevious = false;
            position++;
            return previous;
        }
        int c;
        try {
            c = reader.read();
        } catch (IOException e) {
            // IO failures are rethrown as JSONException, so callers handle one exception type;
            // only the message of the cause is kept.
            throw new JSONException("Cannot read the XML stream: " + e.getMessage());
        }
        // The end of the stream is returned as 0. A NUL character in the input also comes back as
        // 0 but leaves eof false.
        if (c < 0) {
            eof = true;
            c = 0;
        }
        position++;
        previous = (char) c;
        return previous;
    }

    public void back() {
        // A second back without a read in between does nothing, and so does a back before any
        // read.
        if (!usePrevious && position > 0) {
            usePrevious = true;
            position--;
            eof = false;
        }
    }

    public boolean hasMore() throws JSONException {
        if (usePrevious) {
            return true;
        }
        // Peeks by reading one character and pushing it back; at the end of the stream eof stays
        // set and nothing is pushed back.
        char c = nextChar();
        if (eof) {
            return false;
        }
        back();
        return true;
    }

    /**
     * Puts back the character after "<!-" when it is not a second '-', so that the declaration is
     * read on as a meta tag.
     */
    public void skipComment() {
        back();
    }

    /** Skips to just after the next occurrence of to; false when the stream ends first. */
    public boolean skipPast(String to) throws JSONException {
        // An empty target matches at once, without reading, because the first comparison finds
        // nothing to compare.
        int length = to.length();
        // A ring of the last length characters read; offset marks the oldest, which is where a
        // match of the target must start.
        char[] circle = new char[length];
        for (int i = 0; i < length; i++) {
            char c = nextChar();
            if (eof) {
                return false;
            }
            circle[i] = c;
        }
        // For the target "-->" over "a-->", the ring fills as a, -, -, and the match fails at 'a'.
        // Then '>' overwrites slot 0 and offset becomes 1, so reading from slot 1 gives "-->" and
        // the stream stands just after '>'.
        int offset = 0;
        while (true) {
            boolean found = true;
            for (int i = 0, j = offset; i < length; i++, j = (j + 1) % length) {
                if (circle[j] != to.charAt(i)) {
                    found = false;
                    break;
                }
            }
            if (found) {
                return true;
            }
            char c = nextChar();
            if (eof) {
                return false;
            }
            circle[offset] = c;
            offset = (offset + 1) % length;
        }
    }

    private char nextClean() throws JSONException {
        char c;
        // Skips whitespace; returns 0 at the end of the stream.
        do {
            c = nextChar();
        } while (c != 0 && Character.isWhitespace(c));
        return c;
    }

    /** Text up to "]]>". */
    public String nextCdata() throws JSONException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = nextChar();
            if (eof) {
                throw syntaxError("Unclosed CDATA");
            }
            sb.append(c);
            // Only the last three characters are checked after each append, and then "]]>" is cut
            // off; "a]]>" gives "a". Entities are not decoded inside CDATA.
            int i = sb.length() - 3;
            if (i >= 0 && sb.charAt(i) == ']' && sb.charAt(i + 1) == ']' && sb.charAt(i + 2) == '>') {
                sb.setLength(i);
                return sb.toString();
            }
        }
    }

    /**
     * The text before the next '<', trimmed, or the Character '<' itself when it comes first;
     * null at the end of the stream.
     */
    public Object nextContent() throws JSONException {
        char c = nextClean();
        if (c == 0) {
            return null;
        }
        if (c == '<') {
            // The '<' comes back as a Character, not a String, so the caller can tell markup from
            // text.
            return '<';
        }
        StringBuilder sb = new StringBuilder();
        while (c != 0 && c != '<') {
            // Entities are decoded as they are met, so an encoded &lt; does not end the text.
            if (c == '&') {
                sb.append(nextEntity());
            } else {
                sb.append(c);
            }
            c = nextChar();
        }
        // The '<' that ended the text is pushed back so the next call returns it as markup; at the
        // end of the stream nothing is pushed back.
        if (c == '<') {
            back();
        }
        // Text made only of whitespace never gets here, because nextClean already skipped it and
        // returned '<' or 0.
        return sb.toString().trim();
    }

    /** Decodes the entity after '&', up to its ';'. */
    public String nextEntity() throws JSONException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = nextChar();
            if (c == ';') {
                break;
            }
            // Only letters, digits and '#' may come before ';'; anything else, or the end of the
            // stream, throws.
            if (c == 0 || !(Character.isLetterOrDigit(c) || c == '#')) {
                throw syntaxError("Missing ';' in XML entity: &" + sb);
            }
            sb.append(c);
        }
        String entity = sb.toString();
        switch (entity) {
            case "amp": return "&";
            case "lt": return "<";
            case "gt": return ">";
            case "quot": return "\"";
            case "apos": return "'";
            default:
                // A '#' entity is a decimal code point, or a hexadecimal one after "#x" or "#X":
                // "&#65;" and "&#x41;" both give "A".
                if (entity.startsWith("#")) {
                    try {
                        int code = entity.startsWith("#x") || entity.startsWith("#X")
                                ? Integer.parseInt(entity.substring(2), 16)
                                : Integer.parseInt(entity.substring(1));
                        return new String(Character.toChars(code));
                    } catch (IllegalArgumentException e) {
                        throw syntaxError("Bad character reference: &" + entity + ";");
                    }
                }
                // Any other named entity is kept as written, with its '&' and ';'.
                return "&" + entity + ";";
        }
    }

    /**
     * In a "<!" declaration: the markup characters as Character objects, and Boolean.TRUE for any
     * other word or quoted text; null at the end of the stream.
     */
    public Object nextMeta() throws JSONException {
        char c = nextClean();
        switch (c) {
            case 0:
                return null;
            // Markup characters come back as Character objects as in nextToken, but here '<' is
            // returned as well, where nextToken throws.
            case '<': case '>': case '/': case '=': case '!': case '?':
                return c;
            // Quoted text is skipped to its closing quote without decoding entities; only
            // Boolean.TRUE tells the caller that something was there.
            case '"': case '\'':
                char quote = c;
                do {
                    c = nextChar();
                    if (c == 0) {
                        throw syntaxError("Unterminated string");
                    }
                } while (c != quote);
                return Boolean.TRUE;
            default:
                while (true) {
                    c = nextChar();
                    if (c == 0 || Character.isWhitespace(c)) {
                        return Boolean.TRUE;
                    }
                    switch (c) {
                        case '<': case '>': case '/': case '=': case '!': case '?': case '"': case '\'':
                            // A markup character or quote that ends a word is pushed back, so the
                            // next call returns it as its own token.
                            back();
                            return Boolean.TRUE;
                        default:
                            break;
                    }
                }
        }
    }

    /**
     * In a tag: the markup characters '>', '/', '=', '!' and '?' as Character objects, or a name
     * or a quoted value as a string.
     */
    public Object nextToken() throws JSONException {
        char c = nextClean();
        switch (c) {
            case 0:
                // The end of the stream inside a tag is an error here, whereas nextMeta returns
                // null for it.
                throw syntaxError("Misshaped element");
            case '<':
                throw syntaxError("Misplaced '<'");
            case '>': case '/': case '=': case '!': case '?':
                return c;
            case '"': case '\'':
                char quote = c;
                StringBuilder value = new StringBuilder();
                while (true) {
                    c = nextChar();
                    if (c == 0) {
                        throw syntaxError("Unterminated string");
                    }
                    if (c == quote) {
                        return value.toString();
                    }
                    // Entities in quoted values are decoded, so 'a&amp;b' gives "a&b"; the other
                    // kind of quote is kept as plain text.
                    if (c == '&') {
                        value.append(nextEntity());
                    } else {
                        value.append(c);
                    }
                }
            default:
                StringBuilder name = new StringBuilder();
                while (true) {
                    name.append(c);
                    c = nextChar();
                    if (c == 0 || Character.isWhitespace(c)) {
                        return name.toString();
                    }
                    switch (c) {
                        // '[' and ']' end a name and are pushed back, but neither is a markup case
                        // above, so the next call starts a new name with it.
                        case '>': case '/': case '=': case '!': case '?': case '[': case ']':
                            back();
                            return name.toString();
                        // A '<' or a quote inside a name is an error, not a token boundary.
                        case '<': case '"': case '\'':
                            throw syntaxError("Bad character in a name");
                        default:
                            break;
                    }
                }
        }
    }

    public JSONException syntaxError(String message) {
        // The reported position counts the offending character, minus any character pushed back.
        return new JSONException(message + " at character " + position);
    }
}
