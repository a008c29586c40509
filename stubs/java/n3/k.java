// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k {
    public static final String e = "Downloader";
    public final ExecutorService a = Executors.newSingleThreadExecutor();
    public final Object d = new Object();
}
