// Stand-in for leanback's GridLayoutManager pending-move scroller under the shrunk build's name: only the members the merged code uses.
package androidx.leanback.widget;

public class m_2 {
    public o_2 u;
    public boolean s;
    public int t;
    public int a;
    public Owner b = new Owner();

    public static class Owner {
        public o_2 P;
    }

    public void j() {
    }
}
