/*
 * Converts one CountedList to and from a JSON object holding an id and a list of transition
 * filters, with the filters going through FilterRuleSerializer. It works on JSONObject values
 * rather than strings, so ConfigurationUpdateTaskSerializer can nest it inside its transitions
 * array.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CountedListSerializer  {

    /**
     * Writes the index as "id" and the items as "transition_filters"; a JSON error is logged and
     * the object is returned partly filled.
     */
    public JSONObject serialize(CountedList body) {

        JSONObject data = new JSONObject();

        try {
            data.put("id", body.getIndex());
            data.put("transition_filters", new FilterRuleSerializer().toJson(body.getItems()));
        } catch (JSONException e){
            EQLog.w("SsmStepEntitySerializer",e.getMessage());
        }

        return data;
    }

    /**
     * Returns null for null input or when either key is missing or has the wrong type.
     */
    public CountedList deserialize(JSONObject json) {
        if (json != null){
            try {
                // The id is read before the filter array, and a failure on either gives no partial
                // result.
                return new CountedList( json.getInt("id"), new FilterRuleSerializer().fromJson(json.getJSONArray("transition_filters")));
            } catch (JSONException e){
                EQLog.w("SsmStepEntitySerializer",e.getMessage());
            }
        }

        return null;
    }
}
