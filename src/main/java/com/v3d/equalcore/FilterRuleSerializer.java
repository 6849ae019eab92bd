/*
 * Stores filter rules and reads them back. toJson maps each rule's key to type, its entries to
 * values, its label to operator and its valid flag to reverse_filter. fromJson rebuilds FilterRule
 * objects from the same four keys. Writing skips a failing rule and carries on, while reading
 * stops at the first bad element. Neither method keeps state.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts FilterRule lists to and from a JSON array of type, values, operator and reverse_filter
 * objects.
 */
public class FilterRuleSerializer {
    public FilterRuleSerializer() {
    }

    /**
     * A null list throws NullPointerException at the loop, and an empty list gives an empty array.
     */
    public JSONArray toJson(List<FilterRule> list) {
        JSONArray array = new JSONArray();
        // A failure on one entry is logged and that entry is skipped; the rest are still written.
        for (FilterRule bulkOperation : list) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", bulkOperation.getKey());
                JSONArray values = new JSONArray();
                Iterator iterator = bulkOperation.getEntries().iterator();
                while (iterator.hasNext()) {
                    // Entries must be Strings or the cast throws.
                    values.put((String) iterator.next());
                }
                object.put("values", values);
                // A null label leaves out "operator", because JSONObject.put removes the key for
                // null. fromJson then reads it back as null.
                object.put("operator", bulkOperation.getLabel());
                // isValid is stored as "reverse_filter", and fromJson reads it back into the same
                // slot.
                object.put("reverse_filter", bulkOperation.isValid());
                array.put(object);
            } catch (JSONException e) {
                EQLog.w("SsmStepEntitySerializer", e.getMessage());
            }
        }
        return array;
    }

    public List fromJson(JSONArray array) {
        List list = new ArrayList();
        if (array != null) {
            // One bad element aborts the loop, so only entries parsed before it are returned.
            try {
                // For example, with three elements where the second lacks type, only the first
                // rule is returned.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    JSONArray jsonValues = object.getJSONArray("values");
                    LinkedList values = new LinkedList();
                    if (jsonValues != null) {
                        for (int j = 0; j < jsonValues.length(); j++) {
                            // getString converts elements that are not strings, so [1, true]
                            // becomes "1" and "true".
                            values.add(String.valueOf(jsonValues.getString(j)));
                        }
                    }
                   // Operator defaults to null and reverse_filter to false when absent, while type
                   // and values are required.
                   list.add(new FilterRule(object.getString("type"), values, object.optString("operator", null), object.optBoolean("reverse_filter", false)));
                }
            } catch (JSONException e) {
                EQLog.w("SsmStepEntitySerializer", e.getMessage());
            }
        }
        return list;
    }
}
