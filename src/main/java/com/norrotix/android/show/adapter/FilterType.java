/*
 * Three filter values: ALL, CONSTRUCTOR and PRODUCT.
 */
package com.norrotix.android.show.adapter;

public enum FilterType{
	ALL,
	CONSTRUCTOR,
    PRODUCT
}
