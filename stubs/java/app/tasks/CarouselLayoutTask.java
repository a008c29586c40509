// Stand-in for material carousel's deferred relayout (posted by LayoutChangeHandler as kind 9): only that kind.
package app.tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutTask implements Runnable {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutTask(int kind, CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        layoutManager.requestLayout();
    }
}
