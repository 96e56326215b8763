/*
 * Gson deserializer that turns an object, or the first entry of an array, into T. It parses with a
 * new plain Gson, so the nested call does not re-enter this deserializer.
 */
package com.galtator.smartbarcode.scanner.data.remote;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class RemoteDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // An empty array makes get(0) throw, and a non-object element makes getAsJsonObject throw.
        if (json instanceof JsonArray) {
            // list response: use the first element
            return new Gson().fromJson(json.getAsJsonArray().get(0).getAsJsonObject(), typeOfT);
        } else {
            // single response
            return new Gson().fromJson(json.getAsJsonObject(), typeOfT);
        }

    }
}
