/*
 * Keeps per-view gesture state across touch events: the last raw finger position for dragging,
 * and, from the moment a second finger lands, the finger spacing and scale that a pinch is
 * measured against.
 */
package my.norbedor.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view, two fingers scale it by how far apart they move.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /**
     * Raw screen coordinates are used because event.getX would shift with the view as it moves
     * under the finger.
     */
    private float lastX, lastY;
    private float startSpacing, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Scale is relative to the pinch start: fingers 100 apart at the second touch
                    // and 200 apart now double the start scale.
                    float scale = startScale * spacing(event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                // These are updated after a pinch too, so a drag that follows it doesn't jump.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
