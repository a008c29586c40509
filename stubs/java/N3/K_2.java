// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package N3;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.gd;

import java.util.Set;

import org.json.JSONObject;

public class K_2 {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h;
    public String i;
    public String j_2;
    public boolean k;
    public String l;
    public int m;
    public gd n = new gd("", 0L);
    public long o;
    public long p;
    public int q;
    public int r;
    public Set s;
    public JSONObject t;
    public boolean u;
    public boolean v;
    public String w;
    public String x;
    public boolean y;
    public String z;
    public String A;
    public int B;
    public int C;
    public long D;

    public void m() {
    }
}
