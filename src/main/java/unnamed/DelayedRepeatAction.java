package unnamed;

import android.os.Handler;
import android.os.Looper;

// Runs the delegate, then schedules itself again on the main thread after the delay.
public final class DelayedRepeatAction extends TaskBase implements Action {
    public final Action delegate;
    public final long delayMillis;

    /**
     * Each run creates a fresh wrapper and posts it, so the repetition never stops by itself.
     */
    public final Unit invoke() {
        delegate.invoke();
        Action delayedAction = new DelayedRepeatAction(delayMillis, delegate);

        // The repeat is always posted to the main looper, whatever thread ran this call.
        new Handler(Looper.getMainLooper()).postDelayed(delayedAction::invoke, delayMillis);
        return Unit.INSTANCE;
    }

    public DelayedRepeatAction(long delayMillis, Action delegate) {
        super();
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }
}
