/*
 * Runnable steps posted on OneUIActivity's handlers, with mode choosing one of three progress bars
 * or the clock. The bar modes share one pattern: read the section's counter, stop if it is 100 or
 * more, otherwise add 1, show it on the bar, hide the section's views when it equals 99 and repost
 * itself 10 ms later. Each counter keeps a fixed pair: loadErrors with thirdProgressBar on
 * timeoutHandler (0, 8, default), loadAttempts with secondProgressBar on retryHandler (1, 2, 7),
 * and loadState with firstProgressBar on delayHandler (3, 4, 6). The ticker never lowers a
 * counter, so callers reset it to 0 first. Mode 5 instead refreshes two text labels every 5
 * seconds on mainHandler.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import br.com.zalvinix.lite.activity.ui.OneUIActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.DateFlagReader;

public final class ProgressTicker2 implements Runnable {
    /**
     * Modes 2 and 4 also start the next section load at 99, modes 6 to 8 also save and show the
     * section date on every step, and any value outside 0 to 8 acts like 0.
     */
    public final int mode;
    public final OneUIActivity activity;

    public ProgressTicker2(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OneUIActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // From 0 the steps set 1, 2 and so on to 99, hiding the views on the 99th step;
                // one more step sets 100 and reposts, and the next sees 100 and stops, 101 runs or
                // about 1 s in all. A counter starting at 100 or more ends at once, and one
                // starting at 99 never hides the views.
                int current = activity.loadErrors;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadErrors = next;
                    activity.thirdProgressBar.setProgress(next);
                    if (activity.loadErrors == 99) {
                        activity.findViewById(2131428616).setVisibility(View.GONE);
                        activity.thirdProgressBar.setVisibility(View.GONE);
                    }
                    // Reposting the same instance keeps one chain per post; a second ticker posted
                    // on the same counter would step it too, making the count climb twice as fast.
                    activity.timeoutHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 1: {
                int current = activity.loadAttempts;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadAttempts = next;
                    activity.secondProgressBar.setProgress(next);
                    if (activity.loadAttempts == 99) {
                        activity.findViewById(2131428607).setVisibility(View.GONE);
                        activity.secondProgressBar.setVisibility(View.GONE);
                    }
                    activity.retryHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 2: {
                int current = activity.loadAttempts;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadAttempts = next;
                    activity.secondProgressBar.setProgress(next);
                    if (activity.loadAttempts == 99) {
                        activity.findViewById(2131428607).setVisibility(View.GONE);
                        activity.secondProgressBar.setVisibility(View.GONE);
                        // loadSectionThree fires only on the step that makes loadAttempts exactly
                        // 99, so it runs once per chain, and not at all if the counter starts at
                        // 99 or above.
                        activity.loadSectionThree();
                    }
                    activity.retryHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 3: {
                int current = activity.loadState;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadState = next;
                    activity.firstProgressBar.setProgress(next);
                    if (activity.loadState == 99) {
                        activity.findViewById(2131428606).setVisibility(View.GONE);
                        activity.findViewById(2131428605).setVisibility(View.GONE);
                        activity.findViewById(2131428598).setVisibility(View.GONE);
                        activity.findViewById(2131428610).setVisibility(View.GONE);
                        activity.firstProgressBar.setVisibility(View.GONE);
                    }
                    activity.delayHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 4: {
                int current = activity.loadState;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadState = next;
                    activity.firstProgressBar.setProgress(next);
                    if (activity.loadState == 99) {
                        activity.findViewById(2131428606).setVisibility(View.GONE);
                        activity.findViewById(2131428605).setVisibility(View.GONE);
                        activity.findViewById(2131428598).setVisibility(View.GONE);
                        activity.findViewById(2131428610).setVisibility(View.GONE);
                        activity.firstProgressBar.setVisibility(View.GONE);
                        // Same once-only rule for loadSectionTwo, tied to loadState reaching
                        // exactly 99.
                        activity.loadSectionTwo();
                    }
                    activity.delayHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 5: {
                // Refreshes the clock and date labels every five seconds.
                int state = OneUIActivity.INITIAL_STATE;
                // Both labels are looked up on every run; a missing view throws inside the try and
                // is swallowed, and the repost below still happens, so the clock keeps trying
                // every 5 s.
                TextView textView = (TextView) activity.findViewById(2131427821);
                TextView textView2 = (TextView) activity.findViewById(2131427822);
                try {
                    // The time uses a 12-hour pattern in the default locale, such as "03:07 PM" in
                    // an English locale, while the date is fixed to Brazilian Portuguese, such as
                    // "07 de março".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd 'de' MMMM", new Locale("pt", "BR"));
                    String format = simpleDateFormat2.format(new Date());
                    String format2 = simpleDateFormat.format(Calendar.getInstance().getTime());
                    textView.setText(format2);
                    textView2.setText(format);
                } catch (Exception e) {
                }
                // Unlike the bar modes, this branch has no stop condition of its own and reposts
                // every 5000 ms.
                activity.mainHandler.postDelayed(this, 5000L);
                return;
            }
            case 6: {
                int current = activity.loadState;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadState = next;
                    activity.firstProgressBar.setProgress(next);
                    if (activity.loadState == 99) {
                        activity.findViewById(2131428606).setVisibility(View.GONE);
                        activity.findViewById(2131428605).setVisibility(View.GONE);
                        activity.findViewById(2131428598).setVisibility(View.GONE);
                        activity.findViewById(2131428610).setVisibility(View.GONE);
                        activity.firstProgressBar.setVisibility(View.GONE);
                    }
                    // Unlike modes 3 and 4, the date is saved and the section redrawn on each of
                    // up to 100 steps, not once, each time re-read through DateFlagReader.
                    activity.settingsStore.saveDate("date_tv");
                    activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_tv"), "date_tv", Boolean.FALSE);
                    activity.delayHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 7: {
                int current = activity.loadAttempts;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadAttempts = next;
                    activity.secondProgressBar.setProgress(next);
                    if (activity.loadAttempts == 99) {
                        activity.findViewById(2131428607).setVisibility(View.GONE);
                        activity.secondProgressBar.setVisibility(View.GONE);
                    }
                    activity.settingsStore.saveDate("date_movies");
                    activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_movies"), "date_movies", Boolean.FALSE);
                    activity.retryHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            case 8: {
                int current = activity.loadErrors;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadErrors = next;
                    activity.thirdProgressBar.setProgress(next);
                    if (activity.loadErrors == 99) {
                        activity.findViewById(2131428616).setVisibility(View.GONE);
                        activity.thirdProgressBar.setVisibility(View.GONE);
                    }
                    activity.settingsStore.saveDate("date_series");
                    activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_series"), "date_series", Boolean.FALSE);
                    activity.timeoutHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
            // Matches mode 0 step for step; ContentLoadCallback2 posts it as mode 9.
            default: {
                int current = activity.loadErrors;
                if (current < 100) {
                    int next = current + 1;
                    activity.loadErrors = next;
                    activity.thirdProgressBar.setProgress(next);
                    if (activity.loadErrors == 99) {
                        activity.findViewById(2131428616).setVisibility(View.GONE);
                        activity.thirdProgressBar.setVisibility(View.GONE);
                    }
                    activity.timeoutHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
        }
    }
}
