package com.galtator.smartbarcode.scanner.data.remote;

import java.lang.reflect.Type;

import unnamed.Gson;
import unnamed.JsonArray;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonParseException;

/**
 * Accepts a single object or an array. A fresh Gson is used instead of the context, so this
 * registered adapter is not re-entered for the same type.
 */
public class RemoteDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json instanceof JsonArray) {
            // list response: use the first element
            return new Gson().fromJson(json.getAsJsonArray().D(0).e(), typeOfT);
        } else {
            // single response
            return new Gson().fromJson(json.e(), typeOfT);
        }

    }
}
