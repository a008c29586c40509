// Stand-in for androidx.webkit's WebMessageCompat: only the members the merged code uses.
package app.webmessage;

public class WebMessageData {
    public final int type;
    public final Object payload;

    public WebMessageData(String data) {
        this.type = 0;
        this.payload = data;
    }

    public WebMessageData(byte[] data) {
        this.type = 1;
        this.payload = data;
    }
}
