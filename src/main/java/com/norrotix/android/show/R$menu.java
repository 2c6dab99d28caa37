/*
 * Holds one menu ID, 2131361792, for Android menu inflation.
 */
package com.norrotix.android.show;

public final class R$menu {
    public static final int main = 2131361792;
}
