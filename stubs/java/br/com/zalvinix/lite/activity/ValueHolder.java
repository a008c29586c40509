// Stand-in for the media3 RTSP header builder state merged under the app's package: only the members the merged code uses.
package br.com.zalvinix.lite.activity;

public class ValueHolder {
    public Object value;

    public ValueHolder(int expectedKeys, boolean flag) {
    }
}
