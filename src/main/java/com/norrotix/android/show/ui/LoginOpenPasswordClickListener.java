/*
 * Click handler that opens SetPassWordActivity. The current mobile input text goes in as the
 * "info" extra. The launch goes through startIntentWithFlags with 112, and the screen slides in
 * from the right.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class LoginOpenPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginOpenPasswordClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity.context, SetPassWordActivity.class);
        intent.putExtra("info", activity.mobileInput.getText().toString());
        activity.startIntentWithFlags(intent, 112);
        activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
