/*
 * Parses the query part of a URL into a map of URL-decoded keys to URL-decoded values, dropping
 * any pair that fails to decode.
 */
package com.v3d.equalcore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class QueryParamParser {

    public Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>();
        // Only the text between the first and second '?' is read: "a?x=1?y=2" yields {x=1}. A URL
        // without '?' yields an empty map, and a null url throws NullPointerException.
        String[] urlParts = url.split("\\?");
        if(urlParts.length > 1) {
            String[] stringSplits = urlParts[1].split("&");
            for (String uri : stringSplits) {
                try {
                    // Only the text before a second '=' becomes the value, so "k=a=b" maps k to a.
                    // A pair without '=' gets an empty value, a repeated key keeps its last value,
                    // and a malformed percent escape drops only that pair.
                    String[] s = uri.split("=");
                    String encodedKey = URLDecoder.decode(s[0],"UTF-8");
                    String encodedValue = "";
                    if(s.length > 1){
                        encodedValue = URLDecoder.decode(s[1],"UTF-8");
                    }
                    params.put(encodedKey, encodedValue);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // Just go to the next one
                }
            }
        }
        return params;
    }
}
