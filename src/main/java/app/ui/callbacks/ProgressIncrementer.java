/*
 * Moves one loading progress bar of one of several activities forward by one step every 20 ms,
 * rescheduling itself on a Handler, until the bar's counter reaches 50. The mode decides which
 * listener type host must be. It also decides which counter field on that listener's activity is
 * read and written, which bar shows the value, and which handler receives the next post. The
 * counter is stored on the activity, not here, so any other code that writes the same field
 * changes where this chain stops. LoadCallback2.onStart posts modes 1 and 2 after resetting the
 * series counter to 0, and ProgressTicker5 later runs GlossyActivity counters on from here to 100.
 */
package app.ui.callbacks;

import app.login.LoginStartListener;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;
import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.activity.ui.SportsActivity;

public final class ProgressIncrementer
implements Runnable {
    /**
     * Must match the runtime type of host, because each branch downcasts host and a mismatch
     * throws ClassCastException. Values 0 to 28 have their own branches, and every other value
     * goes to the Sports branch.
     */
    public final int mode;
    /**
     * Declared only as LoginStartListener; run casts it to the concrete callback type and reaches
     * the activity through it.
     */
    public final LoginStartListener host;

    public ProgressIncrementer(LoginStartListener loginStartListener, int n) {
        this.mode = n;
        this.host = loginStartListener;
    }

    /**
     * Each run does at most one step. It reads the counter and stops if the counter is already 50
     * or more; otherwise it stores counter+1, shows it on the bar and posts this same instance
     * after 20 ms. Starting from 0, runs 1 to 50 raise the counter to 50 and each posts again. Run
     * 51 sees 50 and ends the chain, about a second after the first post.
     */
    @Override
    public final void run() {
        int n;
        switch (this.mode) {
            // Any mode not listed, including negatives, lands here and assumes a
            // SportsLoadCallback host, driving retryCount and tvLoadingBar through mainHandler.
            default: {
                SportsLoadCallback callback = (SportsLoadCallback)this.host;
                SportsActivity sportsActivity = callback.activity;
                n = sportsActivity.retryCount;
                // The test is >= rather than ==, so a counter that other code has already pushed
                // past 50 also ends the chain.
                if (n >= 50) break;
                // The local is incremented first so the stored and displayed values agree. For
                // example, 49 becomes 50 in both the field and the bar.
                sportsActivity.retryCount = ++n;
                sportsActivity.tvLoadingBar.setProgress(n);
                // The same instance is reposted, so a chain only ever has one pending runnable;
                // Handler.removeCallbacks with this object would cancel it.
                callback.activity.mainHandler.postDelayed(this, 20L);
                break;
            }
            // For the sync host, pageIndex serves as the counter for moviesLoadingBar, and the
            // next step goes to secondaryHandler.
            case 28: {
                SportsSyncCallback callback = (SportsSyncCallback)this.host;
                SportsActivity sportsActivity = callback.activity;
                n = sportsActivity.pageIndex;
                if (n >= 50) break;
                sportsActivity.pageIndex = ++n;
                sportsActivity.moviesLoadingBar.setProgress(n);
                callback.activity.secondaryHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 27 and 26 drive the same RamadanActivity fields (loadErrors, thirdProgressBar,
            // retryHandler). They differ only in the host they cast to: RamadanLoadCallback here,
            // RamadanResultCallback in 26.
            case 27: {
                RamadanLoadCallback callback = (RamadanLoadCallback)this.host;
                RamadanActivity ramadanActivity = callback.activity;
                n = ramadanActivity.loadErrors;
                if (n >= 50) break;
                ramadanActivity.loadErrors = ++n;
                ramadanActivity.thirdProgressBar.setProgress(n);
                callback.activity.retryHandler.postDelayed(this, 20L);
                break;
            }
            case 26: {
                RamadanResultCallback callback = (RamadanResultCallback)this.host;
                RamadanActivity ramadanActivity = callback.activity;
                n = ramadanActivity.loadErrors;
                if (n >= 50) break;
                ramadanActivity.loadErrors = ++n;
                ramadanActivity.thirdProgressBar.setProgress(n);
                callback.activity.retryHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 25 (load callback) and 22 (result callback) both use loadAttempts with
            // secondProgressBar on delayHandler.
            case 25: {
                RamadanLoadCallback callback = (RamadanLoadCallback)this.host;
                RamadanActivity ramadanActivity = callback.activity;
                n = ramadanActivity.loadAttempts;
                if (n >= 50) break;
                ramadanActivity.loadAttempts = ++n;
                ramadanActivity.secondProgressBar.setProgress(n);
                callback.activity.delayHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 24 and 23 both use loadState with firstProgressBar on mainHandler, one per
            // Ramadan host type. If both chains run at once, they share the counter, and the first
            // to see 50 stops along with the other.
            case 24: {
                RamadanResultCallback callback = (RamadanResultCallback)this.host;
                RamadanActivity ramadanActivity = callback.activity;
                n = ramadanActivity.loadState;
                if (n >= 50) break;
                ramadanActivity.loadState = ++n;
                ramadanActivity.firstProgressBar.setProgress(n);
                callback.activity.mainHandler.postDelayed(this, 20L);
                break;
            }
            case 23: {
                RamadanLoadCallback callback = (RamadanLoadCallback)this.host;
                RamadanActivity ramadanActivity = callback.activity;
                n = ramadanActivity.loadState;
                if (n >= 50) break;
                ramadanActivity.loadState = ++n;
                ramadanActivity.firstProgressBar.setProgress(n);
                callback.activity.mainHandler.postDelayed(this, 20L);
                break;
            }
            case 22: {
                RamadanResultCallback callback = (RamadanResultCallback)this.host;
                RamadanActivity ramadanActivity = callback.activity;
                n = ramadanActivity.loadAttempts;
                if (n >= 50) break;
                ramadanActivity.loadAttempts = ++n;
                ramadanActivity.secondProgressBar.setProgress(n);
                callback.activity.delayHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 21 and 16 are the same ContentLoadCallback2 branch, driving OneUIActivity's
            // loadErrors and thirdProgressBar through timeoutHandler.
            case 21: {
                ContentLoadCallback2 callback = (ContentLoadCallback2)this.host;
                OneUIActivity oneUIActivity = callback.activity;
                n = oneUIActivity.loadErrors;
                if (n >= 50) break;
                oneUIActivity.loadErrors = ++n;
                oneUIActivity.thirdProgressBar.setProgress(n);
                callback.activity.timeoutHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 20 (ContentLoadCallback2) and 19 (LoginCallback) share loadState,
            // firstProgressBar and delayHandler, so either host type can fill that bar.
            case 20: {
                ContentLoadCallback2 callback = (ContentLoadCallback2)this.host;
                OneUIActivity oneUIActivity = callback.activity;
                n = oneUIActivity.loadState;
                if (n >= 50) break;
                oneUIActivity.loadState = ++n;
                oneUIActivity.firstProgressBar.setProgress(n);
                callback.activity.delayHandler.postDelayed(this, 20L);
                break;
            }
            case 19: {
                LoginCallback callback = (LoginCallback)this.host;
                OneUIActivity oneUIActivity = callback.activity;
                n = oneUIActivity.loadState;
                if (n >= 50) break;
                oneUIActivity.loadState = ++n;
                oneUIActivity.firstProgressBar.setProgress(n);
                callback.activity.delayHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 18 and 17 likewise share loadAttempts, secondProgressBar and retryHandler
            // across the two OneUI host types.
            case 18: {
                ContentLoadCallback2 callback = (ContentLoadCallback2)this.host;
                OneUIActivity oneUIActivity = callback.activity;
                n = oneUIActivity.loadAttempts;
                if (n >= 50) break;
                oneUIActivity.loadAttempts = ++n;
                oneUIActivity.secondProgressBar.setProgress(n);
                callback.activity.retryHandler.postDelayed(this, 20L);
                break;
            }
            case 17: {
                LoginCallback callback = (LoginCallback)this.host;
                OneUIActivity oneUIActivity = callback.activity;
                n = oneUIActivity.loadAttempts;
                if (n >= 50) break;
                oneUIActivity.loadAttempts = ++n;
                oneUIActivity.secondProgressBar.setProgress(n);
                callback.activity.retryHandler.postDelayed(this, 20L);
                break;
            }
            case 16: {
                ContentLoadCallback2 callback = (ContentLoadCallback2)this.host;
                OneUIActivity oneUIActivity = callback.activity;
                n = oneUIActivity.loadErrors;
                if (n >= 50) break;
                oneUIActivity.loadErrors = ++n;
                oneUIActivity.thirdProgressBar.setProgress(n);
                callback.activity.timeoutHandler.postDelayed(this, 20L);
                break;
            }
            // The MovieUiActivity branches reach the activity through a callback field named host
            // rather than activity. Modes 15 and 14 are identical series branches.
            case 15: {
                ContentLoadCallback callback = (ContentLoadCallback)this.host;
                MovieUiActivity movieUiActivity = callback.host;
                n = movieUiActivity.seriesProgress;
                if (n >= 50) break;
                movieUiActivity.seriesProgress = ++n;
                movieUiActivity.seriesProgressBar.setProgress(n);
                callback.host.seriesHandler.postDelayed(this, 20L);
                break;
            }
            case 14: {
                ContentLoadCallback callback = (ContentLoadCallback)this.host;
                MovieUiActivity movieUiActivity = callback.host;
                n = movieUiActivity.seriesProgress;
                if (n >= 50) break;
                movieUiActivity.seriesProgress = ++n;
                movieUiActivity.seriesProgressBar.setProgress(n);
                callback.host.seriesHandler.postDelayed(this, 20L);
                break;
            }
            // Modes 13 (SyncCallback) and 10 (ContentLoadCallback) drive moviesProgress on
            // moviesHandler, and modes 12 and 11 pair the same two hosts on tvProgress and
            // tvHandler.
            case 13: {
                SyncCallback callback = (SyncCallback)this.host;
                MovieUiActivity movieUiActivity = callback.host;
                n = movieUiActivity.moviesProgress;
                if (n >= 50) break;
                movieUiActivity.moviesProgress = ++n;
                movieUiActivity.moviesProgressBar.setProgress(n);
                callback.host.moviesHandler.postDelayed(this, 20L);
                break;
            }
            case 12: {
                ContentLoadCallback callback = (ContentLoadCallback)this.host;
                MovieUiActivity movieUiActivity = callback.host;
                n = movieUiActivity.tvProgress;
                if (n >= 50) break;
                movieUiActivity.tvProgress = ++n;
                movieUiActivity.tvProgressBar.setProgress(n);
                callback.host.tvHandler.postDelayed(this, 20L);
                break;
            }
            case 11: {
                SyncCallback callback = (SyncCallback)this.host;
                MovieUiActivity movieUiActivity = callback.host;
                n = movieUiActivity.tvProgress;
                if (n >= 50) break;
                movieUiActivity.tvProgress = ++n;
                movieUiActivity.tvProgressBar.setProgress(n);
                callback.host.tvHandler.postDelayed(this, 20L);
                break;
            }
            case 10: {
                ContentLoadCallback callback = (ContentLoadCallback)this.host;
                MovieUiActivity movieUiActivity = callback.host;
                n = movieUiActivity.moviesProgress;
                if (n >= 50) break;
                movieUiActivity.moviesProgress = ++n;
                movieUiActivity.moviesProgressBar.setProgress(n);
                callback.host.moviesHandler.postDelayed(this, 20L);
                break;
            }
            // LoginResultHandler hosts use modes 9 and 6 for the HalloweenActivity movies counter
            // and mode 4 for TV. HalloweenCallback hosts use modes 8 and 7 for series and mode 5
            // for TV.
            case 9: {
                LoginResultHandler callback = (LoginResultHandler)this.host;
                HalloweenActivity halloweenActivity = callback.activity;
                n = halloweenActivity.moviesRetryCount;
                if (n >= 50) break;
                halloweenActivity.moviesRetryCount = ++n;
                halloweenActivity.moviesProgressBar.setProgress(n);
                callback.activity.moviesHandler.postDelayed(this, 20L);
                break;
            }
            case 8: {
                HalloweenCallback callback = (HalloweenCallback)this.host;
                HalloweenActivity halloweenActivity = callback.activity;
                n = halloweenActivity.seriesRetryCount;
                if (n >= 50) break;
                halloweenActivity.seriesRetryCount = ++n;
                halloweenActivity.seriesProgressBar.setProgress(n);
                callback.activity.seriesHandler.postDelayed(this, 20L);
                break;
            }
            case 7: {
                HalloweenCallback callback = (HalloweenCallback)this.host;
                HalloweenActivity halloweenActivity = callback.activity;
                n = halloweenActivity.seriesRetryCount;
                if (n >= 50) break;
                halloweenActivity.seriesRetryCount = ++n;
                halloweenActivity.seriesProgressBar.setProgress(n);
                callback.activity.seriesHandler.postDelayed(this, 20L);
                break;
            }
            case 6: {
                LoginResultHandler callback = (LoginResultHandler)this.host;
                HalloweenActivity halloweenActivity = callback.activity;
                n = halloweenActivity.moviesRetryCount;
                if (n >= 50) break;
                halloweenActivity.moviesRetryCount = ++n;
                halloweenActivity.moviesProgressBar.setProgress(n);
                callback.activity.moviesHandler.postDelayed(this, 20L);
                break;
            }
            case 5: {
                HalloweenCallback callback = (HalloweenCallback)this.host;
                HalloweenActivity halloweenActivity = callback.activity;
                n = halloweenActivity.tvRetryCount;
                if (n >= 50) break;
                halloweenActivity.tvRetryCount = ++n;
                halloweenActivity.tvProgressBar.setProgress(n);
                callback.activity.tvHandler.postDelayed(this, 20L);
                break;
            }
            case 4: {
                LoginResultHandler callback = (LoginResultHandler)this.host;
                HalloweenActivity halloweenActivity = callback.activity;
                n = halloweenActivity.tvRetryCount;
                if (n >= 50) break;
                halloweenActivity.tvRetryCount = ++n;
                halloweenActivity.tvProgressBar.setProgress(n);
                callback.activity.tvHandler.postDelayed(this, 20L);
                break;
            }
            // GlossyLoadCallback owns modes 3 and 0 on the movies fields, and LoadCallback2 owns
            // modes 2 and 1 on the series fields, matching what LoadCallback2.onStart posts.
            case 3: {
                GlossyLoadCallback callback = (GlossyLoadCallback)this.host;
                GlossyActivity glossyActivity = callback.activity;
                n = glossyActivity.moviesRetryCount;
                if (n >= 50) break;
                glossyActivity.moviesRetryCount = ++n;
                glossyActivity.moviesProgressBar.setProgress(n);
                callback.activity.moviesHandler.postDelayed(this, 20L);
                break;
            }
            case 2: {
                LoadCallback2 callback = (LoadCallback2)this.host;
                GlossyActivity glossyActivity = callback.activity;
                n = glossyActivity.seriesRetryCount;
                if (n >= 50) break;
                glossyActivity.seriesRetryCount = ++n;
                glossyActivity.seriesProgressBar.setProgress(n);
                callback.activity.seriesHandler.postDelayed(this, 20L);
                break;
            }
            case 1: {
                LoadCallback2 callback = (LoadCallback2)this.host;
                GlossyActivity glossyActivity = callback.activity;
                n = glossyActivity.seriesRetryCount;
                if (n >= 50) break;
                glossyActivity.seriesRetryCount = ++n;
                glossyActivity.seriesProgressBar.setProgress(n);
                callback.activity.seriesHandler.postDelayed(this, 20L);
                break;
            }
            case 0: {
                GlossyLoadCallback callback = (GlossyLoadCallback)this.host;
                GlossyActivity glossyActivity = callback.activity;
                n = glossyActivity.moviesRetryCount;
                // Stopping at 50 leaves the upper half of the GlossyActivity bars to
                // ProgressTicker5, which continues this same counter to 100 once a result arrives.
                if (n >= 50) break;
                glossyActivity.moviesRetryCount = ++n;
                glossyActivity.moviesProgressBar.setProgress(n);
                callback.activity.moviesHandler.postDelayed(this, 20L);
            }
        }
    }
}
