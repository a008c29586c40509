package br.com.zalvinix.lite.activity;

import models.Channel;
import reflect.TypeReference;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Channel> in the superclass signature, where erasure would otherwise
 * lose the element type.
 */
class ChannelListToken extends TypeReference<ArrayList<Channel>> {
    public ChannelListToken() {
    }
}
