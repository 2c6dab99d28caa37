package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.other.OtherLoginActivity;

final class LoginThirdPartyClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginThirdPartyClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.transitioning == false)
        {
            // showLoading runs before the launch. login_type 0 sets this apart from the
            // other-login button (-1) and the Weixin broadcast (1).
            activity.showLoading();
            Intent intent = new Intent(activity.context, OtherLoginActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("login_type", 0);
            // The result comes back to the activity with request code 110.
            activity.startActivityForResult(intent, 110);
        }
    }
}
