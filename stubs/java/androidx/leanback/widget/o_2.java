// Stand-in for leanback's GridLayoutManager internals under the shrunk build's name: only the members the merged code uses.
package androidx.leanback.widget;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

public class o_2 {
    public static final Rect c0 = new Rect();
    public int u;
    public int z;
    public int B;
    public int F = -1;
    public int G;
    public int Q_3 = 1;
    public int r;
    public Recycler y = new Recycler();
    public Helper a = new Helper();
    public Flags S = new Flags();
    public Pair<Object, Object> U;
    public state.ViewStateHolder Z = new state.ViewStateHolder();
    public State t = new State();
    public m_2 D;
    public Host q = new Host();
    public Helper s = new Helper();

    public static class Recycler {
        public View d(int index) {
            return null;
        }
    }

    public static class Helper {
        public int n(View view) {
            return 0;
        }

        public int b(View view) {
            return 0;
        }

        public int e(View view) {
            return 0;
        }
    }

    public static class Flags {
        public boolean c;
    }

    public static class State {
        public boolean g;

        public int b() {
            return 0;
        }
    }

    public static class Host {
        public Object H(int position) {
            return null;
        }

        public void L(View view) {
        }
    }

    public static int Z0(View view) {
        return 0;
    }

    public static int Y0(View view) {
        return 0;
    }

    public View s(int index) {
        return null;
    }

    public void E0(Recycler recycler, int position, View child) {
    }

    public void y0(View child, Recycler recycler) {
    }

    public int c1(int row) {
        return 0;
    }

    public void h1(View view, int row, int start, int end, int secondaryStart) {
    }

    public void D1() {
    }

    public int n1(int moves, boolean flag) {
        return moves;
    }

    public boolean f1() {
        return false;
    }

    public int H() {
        return 0;
    }

    public boolean Q() {
        return false;
    }

    public void b(View view, int index, boolean disappearing) {
    }

    public void U0() {
    }

    public void j1(View view) {
    }

    public void B(View view, Rect rect) {
    }
}
