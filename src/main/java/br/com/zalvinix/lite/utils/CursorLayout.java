/*
 * Draws an on-screen pointer over a FrameLayout and drives it with D-pad keys, turning every other
 * key into synthetic finger touches at the pointer. dispatchKeyEvent maps each direction key to a
 * -1, 0 or 1 offset per axis through handleKeyMove. handleKeyMove stores the offset in keyOffset
 * and, on the first press of a key, posts repeatTask on the view's handler. Within 5000 ms of the
 * last direction input, any other key becomes a touch down on press and a touch up on release at
 * cursorPosition, sent through sendTouchEvent. dispatchDraw paints the pointer under the same 5000
 * ms rule. Sizes come from the display width and are static, so the most recently constructed
 * instance sets them for all.
 */
package br.com.zalvinix.lite.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.live.RatingClickListener;

public class CursorLayout extends FrameLayout {
    /**
     * When false, dispatchDraw skips the pointer, but key presses are still turned into touches.
     */
    public boolean cursorEnabled = true;
    /**
     * Movement direction per axis, each -1, 0 or 1, written only by handleKeyMove.
     */
    public final Point keyOffset = new Point(0, 0);
    /**
     * Static and recomputed in every constructor, so the last constructed instance's display width
     * decides these sizes for all instances.
     */
    public static float strokeWidth;
    public static int cursorRadius;
    public static float moveStep;
    /**
     * The constructor overwrites this initial value with width / 15, e.g. 1920 / 15 = 128.
     */
    public static int keyRepeatDelay = 100;

    /**
     * Posted by onSizeChanged 5000 ms after each size change.
     */
    public final CursorAnimator hideCursorTask = new CursorAnimator(this, 0);
    /**
     * Centered by onSizeChanged. It is read both for drawing and as the coordinates of synthetic
     * touches.
     */
    public final PointF cursorPosition = new PointF(0, 0);
    /**
     * Reset to 0,0 on every direction-key release.
     */
    public final PointF pressOffset = new PointF(0, 0);
    /**
     * Removed and reposted on each first press of a direction key.
     */
    public final CursorAnimator repeatTask = new CursorAnimator(this, 1);

    /**
     * True between the synthetic touch down and the matching touch up.
     */
    public boolean cursorActive = false;
    /**
     * Set only by direction keys. Starting at construction time lets the pointer show for the
     * first 5000 ms.
     */
    public long lastInputTime = System.currentTimeMillis();

    public void setCallback(RatingClickListener callback) {
    }

    public CursorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor, the display lookup is skipped and the static sizes keep their
        // previous values.
        if (isInEditMode()) {
            return;
        }
        cursorPaint.setAntiAlias(true);
        setWillNotDraw(false);
        Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);

        // Integer division happens before the float conversion. For a width of 1920: strokeWidth =
        // 4 (1920 / 400 = 4.8), cursorRadius = 17, moveStep = 76 (1920 / 25 = 76.8).
        strokeWidth = size.x / 400;
        cursorRadius = size.x / 110;
        moveStep = size.x / 25;
        keyRepeatDelay = size.x / 15;
    }

    /**
     * Field initializers run before the constructor body, so this paint already exists when the
     * constructor sets anti-aliasing.
     */
    public final Paint cursorPaint = new Paint();
    public final PointF tempPoint = new PointF();

    /**
     * Builds a one-pointer finger MotionEvent with pressure and size 1 at view-local coordinates
     * and dispatches it through this view's own dispatchTouchEvent. Both the down time and the
     * event time are the current uptime, even for the up event.
     */
    public final void sendTouchEvent(float x, float y, int actionType) {
        long now = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis();

        MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[1];
        MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
        pp.id = 0;
        pp.toolType = MotionEvent.TOOL_TYPE_FINGER;
        pointerProperties[0] = pp;
        MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[1];

        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1;
        coords.size = 1;
        pointerCoords[0] = coords;
        final MotionEvent event = MotionEvent
                .obtain(
                        now,
                        eventTime,
                        actionType,
                        1,
                        pointerProperties,
                        pointerCoords,
                        0,
                        0,
                        1,
                        1,
                        0,
                        0,
                        0,
                        0);

        dispatchTouchEvent(event);
    }

    /**
     * On release, ends key tracking and clears pressOffset before the offset is written. On press,
     * only the first down of an untracked key reposts repeatTask and starts tracking. Auto-repeat
     * downs of a held key return early and leave keyOffset unchanged.
     */
    public final void handleKeyMove(KeyEvent e, int dx, int dy, boolean isDown) {
        lastInputTime = System.currentTimeMillis();
        if (!isDown) {
            getKeyDispatcherState().handleUpEvent(e);
            pressOffset.set(0, 0);
        } else {

            if (!getKeyDispatcherState().isTracking(e)) {
                // Removing before posting keeps at most one queued copy of repeatTask from these
                // presses.
                getHandler().removeCallbacks(repeatTask);
                getHandler().post(repeatTask);
                getKeyDispatcherState().startTracking(e, this);
            } else {
                return;
            }
        }
        // -100 keeps the current offset on that axis
        keyOffset.set(dx == -100 ? keyOffset.x : dx, dy == -100 ? keyOffset.y : dy);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isInEditMode()) {
            return;
        }

        // Once 5000 ms pass since the last direction key, nothing is drawn.
        if (System.currentTimeMillis() - lastInputTime > 5000L) {
            return;
        }

        if (cursorEnabled) {
            float x = cursorPosition.x;
            float y = cursorPosition.y;

            // Two passes at the same radius: a half-transparent white fill, then a gray outline of
            // strokeWidth.
            cursorPaint.setColor(Color.argb(128, 255, 255, 255));
            cursorPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, cursorRadius, cursorPaint);

            cursorPaint.setColor(Color.GRAY);
            cursorPaint.setStrokeWidth(strokeWidth);
            cursorPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, y, cursorRadius, cursorPaint);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();
        PointF p = cursorPosition;
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // At the top edge the press goes to normal dispatch, so focus can leave this
                    // view. The release is still consumed.
                    if (p.y <= 0) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleKeyMove(event, -100, -1, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, -100, 0, false);
                    return true;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // getHeight() - 1 is the last pixel row. The right-edge check below uses the
                    // same bound with getWidth().
                    if (p.y >= getHeight() - 1) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleKeyMove(event, -100, 1, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, -100, 0, false);
                    return true;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (p.x <= 0) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleKeyMove(event, -1, -100, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, 0, -100, false);
                    return true;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (p.x >= getWidth() - 1) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleKeyMove(event, 1, -100, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, 0, -100, false);
                    return true;
                }
                return true;
            // Diagonal keys have no edge check, so they always consume the press.
            case KeyEvent.KEYCODE_DPAD_UP_LEFT:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleKeyMove(event, -1, -1, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A diagonal release clears both axes instead of keeping one.
                    handleKeyMove(event, 0, 0, false);
                    return true;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN_LEFT:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleKeyMove(event, -1, 1, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, 0, 0, false);
                    return true;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP_RIGHT:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleKeyMove(event, 1, -1, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, 0, 0, false);
                    return true;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleKeyMove(event, 1, 1, true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    handleKeyMove(event, 0, 0, false);
                    return true;
                }
                return true;
            default:
                // Enter, center and every other key click at the cursor
                break;
        }
        // When no direction key was pressed in the last 5000 ms, other keys are dispatched
        // normally, so buttons work while the pointer is hidden.
        if (System.currentTimeMillis() - lastInputTime > 5000L) {
            return super.dispatchKeyEvent(event);
        }
        // Only the first, untracked down sends a touch down. Held-key repeats fall through to the
        // final return true.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !getKeyDispatcherState().isTracking(event)) {
            getKeyDispatcherState().startTracking(event, this);
            cursorActive = true;
            sendTouchEvent(p.x, p.y, MotionEvent.ACTION_DOWN);
            return true;
        }
        // Any up sends a touch up, even when the matching down came while idle and was dispatched
        // normally.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getKeyDispatcherState().handleUpEvent(event);
            sendTouchEvent(p.x, p.y, MotionEvent.ACTION_UP);
            cursorActive = false;
        }
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isInEditMode()) {
            return;
        }

        // Each resize re-centers the pointer, e.g. 1920x1080 gives (960, 540). The handler is null
        // while detached, and then no hide task is scheduled.
        cursorPosition.set(w / 2f, h / 2f);
        if (getHandler() != null) {
            getHandler().postDelayed(hideCursorTask, 5000L);
        }
    }

    /**
     * Invalidating makes the new setting take effect on the next frame.
     */
    public void setEnableCursor(boolean enabled) {
        cursorEnabled = enabled;
        this.invalidate();
    }

}
