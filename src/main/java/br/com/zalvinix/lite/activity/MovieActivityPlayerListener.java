package br.com.zalvinix.lite.activity;

/**
 * Mode 0 requires the owner to be a MovieActivity and any other mode a SeriesActivity. A mismatch
 * throws ClassCastException.
 */
public final class MovieActivityPlayerListener implements q9.l_2 {
    public final int mode;
    public final i.h_2 owner;

    public MovieActivityPlayerListener(i.h_2 baseActivity, int i) {
        this.mode = i;
        this.owner = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        i.h_2 baseActivity = this.owner;
        int i = this.mode;
        G1.i_2 arg = (G1.i_2) obj;
        switch (i) {
            case 0:
                int i2 = MovieActivity.NONE;
                MovieActivity movieActivity = (MovieActivity) baseActivity;
                if (arg.a instanceof G1.x_2) {
                    // The first-row focus is scheduled 100 ms later, and only when arg.a is a
                    // G1.x_2.
                    movieActivity.movieList.postDelayed(new MovieActivityTask(movieActivity, 0), 100L);
                    break;
                }
                break;
            default:
                int i3 = SeriesActivity.NONE;
                SeriesActivity seriesActivity = (SeriesActivity) baseActivity;
                if (arg.a instanceof G1.x_2) {
                    seriesActivity.seriesList.postDelayed(new SeriesActivityTask(seriesActivity, 0), 100L);
                    break;
                }
                break;
        }
        // Always returns null.
        return null;
    }
}
