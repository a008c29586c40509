package C1;

// Timeline with a single window and period describing the player's current media item.
public final class B0_2 extends l0.f0_2 {
    public static final Object k = new Object();
    public final long j;
    public final boolean g;
    public final boolean h;
    public final boolean f;
    public final l0.A_2 i;
    public final l0.F_2 e;

    public B0_2(C0_2 player) {
        e = player.b0();
        player.v0();
        f = player.C.m0();
        player.v0();
        g = player.C.j0();
        // An empty player timeline yields false without reading a window; otherwise the flag comes
        // from the player's current window.
        h = !player.C().p() && player.C().m(player.u(), new l0.e0_2(), 0).k;
        i = player.l0() ? l0.A_2.f : null;
        // The same duration j is given to both the period and the window.
        j = o0.z_2.Q(player.o());
    }

    @Override
    public int b(Object uid) {
        // Only the shared uid maps to period 0; any other object, including null, gives -1.
        return k.equals(uid) ? 0 : -1;
    }

    @Override
    public l0.c0_2 f(int periodIndex, l0.c0_2 period, boolean setIds) {
        Object id = k;
        period.getClass();
        period.h(id, id, 0, j, 0L, l0.b_2.c, false);
        period.f = h;
        return period;
    }

    @Override
    public int h() {
        return 1;
    }

    @Override
    public Object l(int periodIndex) {
        return k;
    }

    @Override
    public l0.e0_2 m(int windowIndex, l0.e0_2 window, long defaultPositionProjectionUs) {
        Object id = k;
        long dur = j;
        window.b(id, e, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, f, g, i, 0L, dur, 0, 0, 0L);
        window.k = h;
        return window;
    }

    @Override
    public int o() {
        return 1;
    }
}
