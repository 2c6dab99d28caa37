/*
 * The stages of the login screen: one check stage, one login stage and two register stages.
 */
package com.norrotix.android.show.ui;

enum LoginStep {

    CHECK, LOGIN, REGISTER_NOT_SKIP, REGISTER_CAN_SKIP;
}
