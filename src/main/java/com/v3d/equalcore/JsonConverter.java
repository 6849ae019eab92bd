package com.v3d.equalcore;

import org.json.JSONObject;

/**
 * Json converter for {@link EventBinding}.
 */
public interface JsonConverter {

    /**
     * Method to convert to {@link JSONObject}
     * @param objet   to de converted
     * @return corresponding Object
     */
    JSONObject toJson(EventBinding objet);

    /**
     * Method to convert from {@link JSONObject}
     * @param json to be converted
     * @return corresponding Object
     */
    EventBinding fromJson(JSONObject json);

}
