package com.norrotix.android.show.widget;

/**
 * Lists four image fit modes; no behaviour is attached here.
 */
public enum ImageFitMode {
	IMAGE_CENTER,
	IMAGE_FILL,
	IMAGE_FILL_X,
	IMAGE_FILL_Y;
}
