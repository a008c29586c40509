// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package U3;

import com.google.android.gms.internal.ads.oq;

public class a_2 {
    public Object a;
    public Object b;
    public oq c = new oq();
    public oq d;
    public ClickSender i = new ClickSender();

    public static class ClickSender {
        public void b(String url, Object headers, Object callback) {
        }
    }
}
