// Stand-in name for okhttp3.OkHttpClient under the shrunk build's name: the real client plus the dispatcher field the inlined enqueue reads.
package J9;

public class A_2 extends okhttp3.OkHttpClient {
    public final K3.m_2 C = new K3.m_2();
}
