/*
 * Forwards every gesture and double-tap callback to whichever listener a GestureListenerSelector
 * picks for the event, and returns that listener's result unchanged. The selector is built once in
 * the constructor around a required fallback listener. setListener registers further listeners on
 * it by an int slot. Double-tap callbacks cast the chosen listener to OnDoubleTapListener, so any
 * listener that can be selected must implement both interfaces, or a ClassCastException is thrown.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.util.Preconditions;

public final class GestureListenerDelegate implements android.view.GestureDetector.OnDoubleTapListener, android.view.GestureDetector.OnGestureListener
{
	public final GestureListenerSelector delegate;

	public GestureListenerDelegate()
	{
		// SimpleOnGestureListener implements both listener interfaces, so this default fallback
		// survives the double-tap casts.
		this(((android.view.GestureDetector.OnGestureListener) (new android.view.GestureDetector.SimpleOnGestureListener())));
	}

	public GestureListenerDelegate(android.view.GestureDetector.OnGestureListener ongesturelistener)
	{
		// A null listener fails here with IllegalArgumentException before the selector is created.
		Preconditions.checkArgument(ongesturelistener != null);
		delegate = new GestureListenerSelector(ongesturelistener);
	}

	public void setListener(int i, android.view.GestureDetector.OnGestureListener ongesturelistener)
	{
		delegate.setListener(i, ongesturelistener);
	}

	@Override
	public boolean onDoubleTap(MotionEvent motionevent)
	{
		return ((android.view.GestureDetector.OnDoubleTapListener)delegate.select(motionevent)).onDoubleTap(motionevent);
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent motionevent)
	{
		return ((android.view.GestureDetector.OnDoubleTapListener)delegate.select(motionevent)).onDoubleTapEvent(motionevent);
	}

	@Override
	public boolean onDown(MotionEvent motionevent)
	{
		return ((android.view.GestureDetector.OnGestureListener)delegate.select(motionevent)).onDown(motionevent);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Fling and scroll select by e2, the current motion event, rather than by e1, the down
		// event that started the gesture.
		return ((android.view.GestureDetector.OnGestureListener)delegate.select(e2)).onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent motionevent)
	{
		((android.view.GestureDetector.OnGestureListener)delegate.select(motionevent)).onLongPress(motionevent);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return ((android.view.GestureDetector.OnGestureListener)delegate.select(e2)).onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public void onShowPress(MotionEvent motionevent)
	{
		((android.view.GestureDetector.OnGestureListener)delegate.select(motionevent)).onShowPress(motionevent);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionevent)
	{
		return ((android.view.GestureDetector.OnDoubleTapListener)delegate.select(motionevent)).onSingleTapConfirmed(motionevent);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent motionevent)
	{
		return ((android.view.GestureDetector.OnGestureListener)delegate.select(motionevent)).onSingleTapUp(motionevent);
	}
}
