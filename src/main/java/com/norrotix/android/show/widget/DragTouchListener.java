/*
 * Lets a tag view be dragged over the image, and treats a gesture that barely moved as a tap that
 * opens the tag for updating. Each MOVE passes the step since the previous event to the owner's
 * moveTag; UP or CANCEL then compares the largest single step against a threshold.
 */
package com.norrotix.android.show.widget;

import android.view.MotionEvent;
import android.view.View;

import com.norrotix.android.show.bean.PartPhotoTag;

final class DragTouchListener implements View.OnTouchListener
{
	int lastRawX;
	int lastRawY;
	
	/**
	 * Holds the largest per-event step along the dominant axis since the last DOWN. For example,
	 * steps of 3, 12 and 5 pixels leave 12, which is under 20, so the release counts as a tap.
	 */
	private int maxMovement;
	
	final ImageViewTag owner;
	
	DragTouchListener(ImageViewTag owner) {
		super();
		this.owner = owner;
		lastRawX = 0;
		lastRawY = 0;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			maxMovement = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// a touch that barely moved counts as a tap on the tag
			if (maxMovement < 20) {
				owner.updateTag((PartPhotoTag) v.getTag(), v);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int currentRawX = (int) event.getRawX();
			int currentRawY = (int) event.getRawY();
			int distanceX = currentRawX - lastRawX;
			int distanceY = currentRawY - lastRawY;
			if (Math.abs(distanceY) > Math.abs(distanceX)) {
				maxMovement = (maxMovement > Math.abs(distanceY)
								? maxMovement : Math.abs(distanceY));
			} else {
				maxMovement = (maxMovement > Math.abs(distanceX)
								? maxMovement : Math.abs(distanceX));
			}
			PartPhotoTag tag = (PartPhotoTag) v.getTag();
			owner.moveTag(tag.type, v, distanceX, distanceY);
			// The baseline moves to the current point so that the next distance is measured from
			// this step, not from where the touch started.
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			break;
		default:
			break;
		}
		return true;
	}
}
