package br.com.zalvinix.lite.activity;

/**
 * Listener of the catch-up EPG lists (day labels and programmes): keeps the screen they belong to.
 */
public final class EpgCallback2 {
    public final CatchUpEpgActivity activity;

    public EpgCallback2(CatchUpEpgActivity activity) {
        this.activity = activity;
    }
}
