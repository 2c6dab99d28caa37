/*
 * Three review kinds whose ordinals follow declaration order: GOOD 0, LOOK 1, COMMENT 2.
 */
package com.norrotix.android.show.ui;

public enum ReviewKindV2 {

	GOOD,

	LOOK,

	COMMENT;
}
