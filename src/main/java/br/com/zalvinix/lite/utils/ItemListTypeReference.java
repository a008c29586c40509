/*
 * Captures the ArrayList<model.Channel> type for Gson despite generic erasure.
 */
package br.com.zalvinix.lite.utils;

import java.util.ArrayList;

class ItemListTypeReference extends com.google.gson.reflect.TypeToken<ArrayList<model.Channel>> {
    public ItemListTypeReference() {
    }
}
