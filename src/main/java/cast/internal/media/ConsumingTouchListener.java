/*
 * Touch listener that returns true for every event, so the view it is set on swallows all touches.
 */
package cast.internal.media;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

  /**
   * The owner argument is accepted but not stored or used.
   */
  public ConsumingTouchListener(ViewOwner owner) {}

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Consume all touch events.
    return true;
  }
}
