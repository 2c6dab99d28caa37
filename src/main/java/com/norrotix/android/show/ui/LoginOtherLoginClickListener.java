package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.other.OtherLoginActivity;

final class LoginOtherLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginOtherLoginClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.transitioning == false)
        {
            // showLoading runs before the launch. login_type -1 sets this apart from the
            // third-party button (0) and the Weixin broadcast (1).
            activity.showLoading();
            Intent intent = new Intent(activity.context, OtherLoginActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("login_type", -1);
            // The result comes back to the activity with request code 110.
            activity.startActivityForResult(intent, 110);
        }
    }
}
