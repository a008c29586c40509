/*
 * Gson type token for a List of StreamItem; type holds that generic type.
 */
package br.com.zalvinix.lite.executor;

import app.model.StreamItem;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

final class StreamListType extends TypeToken<List<StreamItem>> {
    public final Type type = getType();
}
