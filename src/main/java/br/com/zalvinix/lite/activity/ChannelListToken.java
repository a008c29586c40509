/*
 * Captures the generic type ArrayList<Channel> for Gson, so deserialized JSON lists keep their
 * element type.
 */
package br.com.zalvinix.lite.activity;

import com.google.gson.reflect.TypeToken;

import model.Channel;

import java.util.ArrayList;

class ChannelListToken extends TypeToken<ArrayList<Channel>> {
    public ChannelListToken() {
    }
}
