// Stand-in for the speed-test library's HTTP transfer client: only the members the merged code calls.
package client;

import java.util.ArrayList;

public class OrderClickListener {
    public final ArrayList listeners = new ArrayList();

    public void start(String url) {
    }
}
