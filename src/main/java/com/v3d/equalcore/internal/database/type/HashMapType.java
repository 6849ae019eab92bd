/*
 * Custom ORMLite column type that stores a Map as a UTF-16 encoded JSON object in a byte column
 * and reads it back into a HashMap. Reading tries the JSON form first. When the bytes are not
 * valid JSON, it falls back to Java object deserialization and ends with an empty map if both
 * fail.
 */
package com.v3d.equalcore.internal.database.type;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HashMapType extends BaseDataType {
    private final static HashMapType singleTon = new HashMapType();

    public static HashMapType getSingleton() {
        return singleTon;
    }

    public HashMapType() {
        // Declares a serializable SQL type with no associated Java classes, so ORMLite will not
        // pick it automatically for any field class.
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {

        JSONObject hashMapToSave = new JSONObject();
        if (javaObject instanceof Map) {
            Map map = (Map) javaObject;
            // Keys are turned into strings, so keys 1 and "1" collapse into one JSON entry holding
            // the later value, and a null key becomes "null".
            for (Object key : map.keySet()) {
                String str = String.valueOf(key);
                // JSONObject.put rejects non-finite doubles such as NaN, and that surfaces here as
                // an SQLException.
                try {
                    hashMapToSave.put(str, map.get(key));
                } catch (JSONException e) {
                    throw new SQLException("Could not save Map, Forbidden numeric value: " + map.get(str), e);
                }
            }
        } else {
            // A null field value also lands here, since null is not an instance of Map.
            throw new SQLException("Could not save Map, missing map to save", new Exception("Missing map"));
        }

        return hashMapToSave.toString().getBytes(Charset.forName("UTF-16"));
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        throw new SQLException("Default values for HashMap types are not supported");
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getBytes(columnPos);
    }


    @SuppressWarnings("unchecked")
    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {

        byte[] stringToParse = (byte[]) sqlArg;
        //New format
        try {
            // Values come back as JSON types, so nested maps and lists stay JSONObject and
            // JSONArray, and every key is a String whatever its type was when saved.
            JSONObject jo = new JSONObject(new String(stringToParse, Charset.forName("UTF-16")));
            HashMap map = new HashMap();

            Iterator<String> keys = jo.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jo.opt(key));
            }

            return map;
        } catch (JSONException e) {
            //Fallback on Old format
            ObjectInputStream oip = null;
            try {
                oip = new ObjectInputStream(new ByteArrayInputStream(stringToParse));
                return oip.readObject();
            } catch (Exception ignored) {
            } finally {
                if (oip != null) {
                    try {
                        oip.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Reached when neither format can be read, so the caller gets an empty map instead of
            // an error.
            return new HashMap();
        }
    }
}
