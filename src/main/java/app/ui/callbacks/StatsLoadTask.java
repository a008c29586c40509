/*
 * Fetches three catalogue counts for one of six home-screen activities and shows them. The variant
 * picks which activity type host is cast to. getLabel reads the counts from that activity's client
 * object into the three fields and returns "1" or "0". onResult formats the stored fields with
 * AppUtils2.formatCompactNumber and sets them on three labels of the same activity. The two
 * methods share only those fields, so getLabel must have run for real counts to appear. Otherwise
 * the labels show 0.
 */
package app.ui.callbacks;

import base.BaseActivity;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.activity.ui.VUIActivity;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.BaseHelper;

public final class StatsLoadTask extends BaseHelper {
    /**
     * 0 is ChristmasActivity, 1 HalloweenActivity, 2 OneUIActivity, 3 RamadanActivity, 4
     * SportsActivity, and any other value VUIActivity. host must be an instance of that type in
     * both methods.
     */
    public final int variant;
    public final BaseActivity host;
    /**
     * The three counts start at 0 and are filled by getLabel: movieCount from getLiveCount,
     * seriesCount from getMovieCount and tvCount from getSeriesCount. onResult shows them in that
     * order in the first, second and third label.
     */
    public int movieCount = 0;
    public int seriesCount = 0;
    public int tvCount = 0;

    public StatsLoadTask(BaseActivity host, int i) {
        super(0);
        this.variant = i;
        this.host = host;
    }

    @Override
    public final void onInit() {
    }

    // Reads the three catalogue counts; returns "1" on success, "0" on failure.
    @Override
    public final String getLabel() {
        switch (variant) {
            case 0:
                // Any exception becomes "0", including a ClassCastException from a host of the
                // wrong type. The fields are assigned one by one. If the second getter throws,
                // movieCount keeps its new value while seriesCount and tvCount keep their earlier
                // values, 0 on a fresh task.
                try {
                    this.movieCount = ((ChristmasActivity) this.host).requestClient.getLiveCount();
                    this.seriesCount = ((ChristmasActivity) this.host).requestClient.getMovieCount();
                    this.tvCount = ((ChristmasActivity) this.host).requestClient.getSeriesCount();
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            case 1:
                try {
                    this.movieCount = ((HalloweenActivity) this.host).requestClient.getLiveCount();
                    this.seriesCount = ((HalloweenActivity) this.host).requestClient.getMovieCount();
                    this.tvCount = ((HalloweenActivity) this.host).requestClient.getSeriesCount();
                    return "1";
                } catch (Exception e2) {
                    return "0";
                }
            case 2:
                try {
                    // OneUIActivity and RamadanActivity read through taskQueue, SportsActivity and
                    // VUIActivity through requestParams, and the first two variants through
                    // requestClient. The same three getters are called on each.
                    this.movieCount = ((OneUIActivity) this.host).taskQueue.getLiveCount();
                    this.seriesCount = ((OneUIActivity) this.host).taskQueue.getMovieCount();
                    this.tvCount = ((OneUIActivity) this.host).taskQueue.getSeriesCount();
                    return "1";
                } catch (Exception e3) {
                    return "0";
                }
            case 3:
                try {
                    this.movieCount = ((RamadanActivity) this.host).taskQueue.getLiveCount();
                    this.seriesCount = ((RamadanActivity) this.host).taskQueue.getMovieCount();
                    this.tvCount = ((RamadanActivity) this.host).taskQueue.getSeriesCount();
                    return "1";
                } catch (Exception e4) {
                    return "0";
                }
            case 4:
                try {
                    this.movieCount = ((SportsActivity) this.host).requestParams.getLiveCount();
                    this.seriesCount = ((SportsActivity) this.host).requestParams.getMovieCount();
                    this.tvCount = ((SportsActivity) this.host).requestParams.getSeriesCount();
                    return "1";
                } catch (Exception e5) {
                    return "0";
                }
            default:
                try {
                    this.movieCount = ((VUIActivity) this.host).requestParams.getLiveCount();
                    this.seriesCount = ((VUIActivity) this.host).requestParams.getMovieCount();
                    this.tvCount = ((VUIActivity) this.host).requestParams.getSeriesCount();
                    return "1";
                } catch (Exception e6) {
                    return "0";
                }
        }
    }

    @Override
    public final void onResult(Object result) {
        Object obj;
        switch (this.variant) {
            case 0:
                // The cast is the only use of result, and a non-String argument throws
                // ClassCastException. The labels are written whatever the value is, "0" included,
                // so they show whatever counts the fields hold.
                obj = (String) result;
                // Nothing is written once the host is finishing. Unlike in getLabel, a host of the
                // wrong type here is not caught.
                if (!((ChristmasActivity) this.host).isFinishing()) {
                    ((ChristmasActivity) this.host).tvSubtitle.setText(AppUtils2.formatCompactNumber(this.movieCount));
                    ((ChristmasActivity) this.host).moviesSubtitle.setText(AppUtils2.formatCompactNumber(this.seriesCount));
                    ((ChristmasActivity) this.host).seriesSubtitle.setText(AppUtils2.formatCompactNumber(this.tvCount));
                    return;
                }
                break;
            case 1:
                obj = (String) result;
                if (!((HalloweenActivity) this.host).isFinishing()) {
                    ((HalloweenActivity) this.host).tvCountLabel.setText(AppUtils2.formatCompactNumber(this.movieCount));
                    ((HalloweenActivity) this.host).moviesCountLabel.setText(AppUtils2.formatCompactNumber(this.seriesCount));
                    ((HalloweenActivity) this.host).seriesCountLabel.setText(AppUtils2.formatCompactNumber(this.tvCount));
                    return;
                }
                break;
            case 2:
                obj = (String) result;
                if (!((OneUIActivity) this.host).isFinishing()) {
                    ((OneUIActivity) this.host).headerText.setText(AppUtils2.formatCompactNumber(this.movieCount));
                    ((OneUIActivity) this.host).subHeaderText.setText(AppUtils2.formatCompactNumber(this.seriesCount));
                    ((OneUIActivity) this.host).footerText.setText(AppUtils2.formatCompactNumber(this.tvCount));
                    return;
                }
                break;
            case 3:
                obj = (String) result;
                if (!((RamadanActivity) this.host).isFinishing()) {
                    ((RamadanActivity) this.host).headerText.setText(AppUtils2.formatCompactNumber(this.movieCount));
                    ((RamadanActivity) this.host).subHeaderText.setText(AppUtils2.formatCompactNumber(this.seriesCount));
                    ((RamadanActivity) this.host).footerText.setText(AppUtils2.formatCompactNumber(this.tvCount));
                    return;
                }
                break;
            case 4:
                obj = (String) result;
                if (!((SportsActivity) this.host).isFinishing()) {
                    ((SportsActivity) this.host).firstLabel.setText(AppUtils2.formatCompactNumber(this.movieCount));
                    ((SportsActivity) this.host).secondLabel.setText(AppUtils2.formatCompactNumber(this.seriesCount));
                    ((SportsActivity) this.host).thirdLabel.setText(AppUtils2.formatCompactNumber(this.tvCount));
                    return;
                }
                break;
            default:
                obj = (String) result;
                if (!((VUIActivity) this.host).isFinishing()) {
                    ((VUIActivity) this.host).firstLabel.setText(AppUtils2.formatCompactNumber(this.movieCount));
                    ((VUIActivity) this.host).secondLabel.setText(AppUtils2.formatCompactNumber(this.seriesCount));
                    ((VUIActivity) this.host).thirdLabel.setText(AppUtils2.formatCompactNumber(this.tvCount));
                    return;
                }
                break;
        }
    }
}
