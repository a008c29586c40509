/*
 * Runs one step of the on-screen cursor owned by a CursorLayout, posted through the layout's
 * handler. Mode 0 only redraws; any other mode moves the cursor by the speed built up in
 * pressOffset from keyOffset, clamps it inside the layout, forwards an ACTION_MOVE touch, scrolls
 * the first child near the edges and reposts itself for the next frame. Once no key is held and
 * the speed is zero it stops reposting and schedules hideCursorTask after 5 seconds. All movement
 * state lives in the layout, not in this task.
 */
package br.com.zalvinix.lite.utils;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class CursorAnimator implements Runnable {
    /**
     * 0 selects the redraw-only path; every other value runs the movement step.
     */
    public final int mode;
    public final CursorLayout layout;

    public CursorAnimator(CursorLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                layout.invalidate();
                return;
            default:
                CursorLayout layout = this.layout;
                if (layout.getHandler() != null) {
                    // Cancels a pending hide while movement is being processed; the hide is posted
                    // again only when the cursor comes to rest.
                    layout.getHandler().removeCallbacks(layout.hideCursorTask);
                }
                long currentTime = System.currentTimeMillis();
                long deltaTime = currentTime - layout.lastInputTime;
                layout.lastInputTime = currentTime;
                // Speed gain is proportional to the time since the previous step: 20 ms gives f =
                // 1.0, so with keyOffset.x = 1 and pressOffset.x = 2 the new speed is 3, subject
                // to the moveStep clamp.
                float f = deltaTime * 0.05f;
                // Key direction is clamped to [-1, 1], the resulting speed to [-moveStep, moveStep]
                layout.pressOffset.x = Math.max(-CursorLayout.moveStep, Math.min(CursorLayout.moveStep, layout.pressOffset.x + (Math.max(-1.0f, Math.min(1.0f, (float) layout.keyOffset.x)) * f)));
                layout.pressOffset.y = Math.max(-CursorLayout.moveStep, Math.min(CursorLayout.moveStep, layout.pressOffset.y + (Math.max(-1.0f, Math.min(1.0f, (float) layout.keyOffset.y)) * f)));
                // Snaps speeds below 0.1 to exactly zero so that the rest check below can match
                // them.
                if (Math.abs(layout.pressOffset.x) < 0.1f) {
                    layout.pressOffset.x = 0.0f;
                }
                if (Math.abs(layout.pressOffset.y) < 0.1f) {
                    layout.pressOffset.y = 0.0f;
                }
                if (layout.keyOffset.x == 0 && layout.keyOffset.y == 0 && layout.pressOffset.x == 0.0f && layout.pressOffset.y == 0.0f) {
                    if (layout.getHandler() != null) {
                        layout.getHandler().postDelayed(layout.hideCursorTask, 5000);
                    }
                    return;
                }
                // tempPoint keeps the position before the move so that a clamped, unchanged
                // position sends no touch event.
                layout.tempPoint.set(layout.cursorPosition);
                layout.cursorPosition.offset(layout.pressOffset.x, layout.pressOffset.y);
                Log.d("cursor1234_xxxx", String.valueOf(layout.cursorPosition.x));
                Log.d("cursor1234_yyyy", String.valueOf(layout.cursorPosition.y));
                // Keeps the cursor in 0..width-1 and 0..height-1; with width 1920, an x of 1925
                // after the offset becomes 1919.
                if (layout.cursorPosition.x < 0) {
                    layout.cursorPosition.x = 0;
                } else if (layout.cursorPosition.x > layout.getWidth() - 1) {
                    layout.cursorPosition.x = ((float) layout.getWidth()) - 1;
                }
                if (layout.cursorPosition.y < 0) {
                    layout.cursorPosition.y = 0;
                } else if (layout.cursorPosition.y > layout.getHeight() - 1) {
                    layout.cursorPosition.y = ((float) layout.getHeight()) - 1;
                }
                if (!layout.tempPoint.equals(layout.cursorPosition) && layout.cursorActive) {
                    layout.sendTouchEvent(layout.cursorPosition.x, layout.cursorPosition.y, MotionEvent.ACTION_MOVE);
                }
                // Scroll the child when the cursor is inside the edge margin and moving towards that edge
                View activeView = layout.getChildAt(0);
                if (activeView != null) {
                    // keyRepeatDelay serves here as the width of the edge zone; the offset is
                    // truncated to int, so speeds under 1 scroll by 0.
                    if (layout.cursorPosition.y > layout.getHeight() - CursorLayout.keyRepeatDelay) {
                        if (layout.pressOffset.y > 0 && activeView.canScrollVertically((int) layout.pressOffset.y)) {
                            activeView.scrollTo(activeView.getScrollX(), activeView.getScrollY() + (int) layout.pressOffset.y);
                        }
                    } else if (layout.cursorPosition.y < CursorLayout.keyRepeatDelay) {
                        if (layout.pressOffset.y < 0 && activeView.canScrollVertically((int) layout.pressOffset.y)) {
                            activeView.scrollTo(activeView.getScrollX(), activeView.getScrollY() + (int) layout.pressOffset.y);
                        }
                    }
                    if (layout.cursorPosition.x > layout.getWidth() - CursorLayout.keyRepeatDelay) {
                        if (layout.pressOffset.x > 0 && activeView.canScrollHorizontally((int) layout.pressOffset.x)) {
                            activeView.scrollTo(activeView.getScrollX() + (int) layout.pressOffset.x, activeView.getScrollY());
                        }
                    } else if (layout.cursorPosition.x < CursorLayout.keyRepeatDelay) {
                        if (layout.pressOffset.x < 0 && activeView.canScrollHorizontally((int) layout.pressOffset.x)) {
                            activeView.scrollTo(activeView.getScrollX() + (int) layout.pressOffset.x, activeView.getScrollY());
                        }
                    }
                }
                layout.invalidate();
                // Reposting with no delay runs the next step on a following message-loop pass;
                // without a handler the loop simply ends.
                if (layout.getHandler() != null) {
                    layout.getHandler().post(this);
                    return;
                }
                return;
        }
    }
}
