/*
 * Animates a Ramadan-screen progress bar to completion: each run raises a counter field on the
 * activity by one, then reposts itself 10 ms later on one of the activity's handlers. Each kind
 * fixes the bar, counter and handler. TV kinds 1, 2 and 5 use firstProgressBar, loadState and
 * mainHandler. Movie kinds 0, 3 and 6 use secondProgressBar, loadAttempts and delayHandler. Series
 * kinds 4, 7 and any other value use thirdProgressBar, loadErrors and retryHandler. At 99 the
 * section's views are hidden, and some kinds also notify the activity or rewrite the stored date.
 */
package app.ui.callbacks;

import br.com.zalvinix.lite.activity.ui.RamadanActivity;

public final class RamadanProgressRunnable implements Runnable {
  /**
   * Kinds 0, 1 and 4 only animate and hide. Kinds 2 and 3 also call afterTvUpdate or
   * afterMovieUpdate at 99. Kinds 5 to 7 save and redisplay their date on every tick.
   */
  public final int kind;

  public final RamadanActivity activity;

  public RamadanProgressRunnable(RamadanActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  // Advances one progress bar by a step every 10 ms until it reaches 100.
  @Override
  public final void run() {
    // The counter lives on the activity, so a run continues from whatever value onStart or an
    // earlier runnable left. From 0, reaching 100 takes 100 runs, about one second: the views
    // vanish on the 99th run, the 100th still reposts, and the run after that finds 100 and ends
    // the chain. A counter already at 100 or more ends the chain at once and hides nothing.
    switch (kind) {
      case 0: {
        int progress = activity.loadAttempts;
        if (progress < 100) {
          progress++;
          activity.loadAttempts = progress;
          activity.secondProgressBar.setProgress(progress);
          // Hiding happens only on the exact value 99, one tick before the counter reaches 100.
          if (activity.loadAttempts == 99) {
            activity.findViewById(2131428607).setVisibility(8);
            activity.secondProgressBar.setVisibility(8);
          }
          activity.delayHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 1: {
        int progress = activity.loadState;
        if (progress < 100) {
          progress++;
          activity.loadState = progress;
          activity.firstProgressBar.setProgress(progress);
          if (activity.loadState == 99) {
            activity.findViewById(2131428606).setVisibility(8);
            activity.findViewById(2131428605).setVisibility(8);
            activity.findViewById(2131428598).setVisibility(8);
            activity.findViewById(2131428610).setVisibility(8);
            activity.firstProgressBar.setVisibility(8);
          }
          activity.mainHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 2: {
        int progress = activity.loadState;
        if (progress < 100) {
          progress++;
          activity.loadState = progress;
          activity.firstProgressBar.setProgress(progress);
          if (activity.loadState == 99) {
            activity.findViewById(2131428606).setVisibility(8);
            activity.findViewById(2131428605).setVisibility(8);
            activity.findViewById(2131428598).setVisibility(8);
            activity.findViewById(2131428610).setVisibility(8);
            activity.firstProgressBar.setVisibility(8);
            // afterTvUpdate is called once, right after the views are hidden and before the bar's
            // final tick to 100.
            activity.afterTvUpdate();
          }
          activity.mainHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 3: {
        int progress = activity.loadAttempts;
        if (progress < 100) {
          progress++;
          activity.loadAttempts = progress;
          activity.secondProgressBar.setProgress(progress);
          if (activity.loadAttempts == 99) {
            activity.findViewById(2131428607).setVisibility(8);
            activity.secondProgressBar.setVisibility(8);
            activity.afterMovieUpdate();
          }
          activity.delayHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 4: {
        int progress = activity.loadErrors;
        if (progress < 100) {
          progress++;
          activity.loadErrors = progress;
          activity.thirdProgressBar.setProgress(progress);
          if (activity.loadErrors == 99) {
            activity.findViewById(2131428616).setVisibility(8);
            activity.thirdProgressBar.setVisibility(8);
          }
          activity.retryHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 5: {
        int progress = activity.loadState;
        if (progress < 100) {
          progress++;
          activity.loadState = progress;
          activity.firstProgressBar.setProgress(progress);
          if (activity.loadState == 99) {
            activity.findViewById(2131428606).setVisibility(8);
            activity.findViewById(2131428605).setVisibility(8);
            activity.findViewById(2131428598).setVisibility(8);
            activity.findViewById(2131428610).setVisibility(8);
            activity.firstProgressBar.setVisibility(8);
          }
          // Saving and refreshing sit outside the 99 check. In kinds 5 to 7 the date is therefore
          // saved and the section redrawn on every tick, about 100 times in a full run from 0.
          activity.settingsStore.saveDate("date_tv");
          activity.updateDateSection(app.util.DateFlagReader.read(activity.settingsStore, "date_tv"), "date_tv", Boolean.FALSE);
          activity.mainHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 6: {
        int progress = activity.loadAttempts;
        if (progress < 100) {
          progress++;
          activity.loadAttempts = progress;
          activity.secondProgressBar.setProgress(progress);
          if (activity.loadAttempts == 99) {
            activity.findViewById(2131428607).setVisibility(8);
            activity.secondProgressBar.setVisibility(8);
          }
          activity.settingsStore.saveDate("date_movies");
          activity.updateDateSection(app.util.DateFlagReader.read(activity.settingsStore, "date_movies"), "date_movies", Boolean.FALSE);
          activity.delayHandler.postDelayed(this, 10L);
        }
        return;
      }
      case 7: {
        int progress = activity.loadErrors;
        if (progress < 100) {
          progress++;
          activity.loadErrors = progress;
          activity.thirdProgressBar.setProgress(progress);
          if (activity.loadErrors == 99) {
            activity.findViewById(2131428616).setVisibility(8);
            activity.thirdProgressBar.setVisibility(8);
          }
          activity.settingsStore.saveDate("date_series");
          activity.updateDateSection(app.util.DateFlagReader.read(activity.settingsStore, "date_series"), "date_series", Boolean.FALSE);
          activity.retryHandler.postDelayed(this, 10L);
        }
        return;
      }
      // Values 8 and above behave exactly like kind 4.
      default: {
        int progress = activity.loadErrors;
        if (progress < 100) {
          progress++;
          activity.loadErrors = progress;
          activity.thirdProgressBar.setProgress(progress);
          if (activity.loadErrors == 99) {
            activity.findViewById(2131428616).setVisibility(8);
            activity.thirdProgressBar.setVisibility(8);
          }
          activity.retryHandler.postDelayed(this, 10L);
        }
        return;
      }
    }
  }
}
