package com.norrotix.android.show;

public final class R {

}
