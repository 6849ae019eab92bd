/*
 * Gson deserializer that turns the "custom_information" member into an Informations list. That
 * member may be a single object or an array, and both forms pass each item through
 * parseInformation. parseInformation reads the type, id, label and an optional regex, and returns
 * null for any item it cannot use, so that item is left out. getTypeMapping maps each supported
 * type name to the same "custom_information" key.
 */
package com.v3d.equalcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.equalcore.external.manager.information.Information;
import com.v3d.equalcore.internal.configuration.server.model.Informations;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @see com.v3d.equalcore.external.manager.information.Information.Type
 */

public class InformationsDeserializer implements JsonDeserializer<Informations> {
    /**
     * The same three names that parseType recognises.
     */
    public static final String[] DEFAULT_TYPES = new String[]{"integer", "double", "string"};

    @Override
    public Informations deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final List<Information> informations = new ArrayList<>();
        final List<JsonObject> items = new ArrayList<>();

        final JsonObject object = (JsonObject) json;
        final JsonElement element = object.get("custom_information");
        // A single object is wrapped in a one-element list so it follows the same per-item path.
        // Any other value is cast to JsonArray.
        if (element instanceof JsonObject) {
            items.add(element.getAsJsonObject());
            for (JsonObject subObject : items) {
                final Information information = parseInformation(subObject);
                if (information != null) {
                    informations.add(information);
                }
            }
        } else {
            final JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                final JsonObject subObject = (JsonObject) array.get(i);
                final Information information = parseInformation(subObject);
                if (information != null) {
                    informations.add(information);
                }
            }
        }
        return new Informations(informations);
    }

    public final Information parseInformation(JsonObject subObject) {
        try {
            // A missing or non-string field throws, and the catch below returns null. The type
            // field also goes through parseType, which returns null for unknown names.
            final Information.Type type = parseType(subObject.get("custom_informationtype").getAsString());
            final String id = subObject.get("id").getAsString();
            final String label = subObject.get("label").getAsString();
            final JsonElement regex = subObject.get("regex");
            // regex is optional: when it is absent the Information gets a null regex.
            final String regexString = regex != null ? regex.getAsString() : null;
            if (type != null) {
                // The item is built only for a recognised type. For example, a
                // "custom_informationtype" of "date" yields null.
                return new Information(id, label, type, regexString);
            }
        } catch (Exception e) {
            // invalid item, we don't add it to the list
        }
        return null;

    }

    public final Information.Type parseType(String type) {
        // Matches exact, case-sensitive names only, so "Integer" returns null.
        switch (type) {
            case "integer":
                return Information.Type.INTEGER;
            case "double":
                return Information.Type.DOUBLE;
            case "string":
                return Information.Type.STRING;
            default:
                return null;
        }
    }

    public static HashMap<String, String> getTypeMapping() {
        final HashMap<String, String> map = new HashMap<>();
        // For example, "double" maps to "custom_information".
        for (final String type: DEFAULT_TYPES) {
            map.put(type, "custom_information");
        }
        return map;
    }
}
