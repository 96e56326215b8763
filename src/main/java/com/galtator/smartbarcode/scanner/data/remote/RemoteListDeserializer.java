/*
 * Gson deserializer that parses a JSON array into the list type T with a new plain Gson.
 */
package com.galtator.smartbarcode.scanner.data.remote;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class RemoteListDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Input that is not an array makes getAsJsonArray throw IllegalStateException.
        return new Gson().fromJson(json.getAsJsonArray(), typeOfT);
    }
}
