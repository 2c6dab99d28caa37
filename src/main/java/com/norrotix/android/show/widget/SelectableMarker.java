package com.norrotix.android.show.widget;

/**
 * Empty marker interface; implementers have no methods to provide.
 */
public interface SelectableMarker
{
}
