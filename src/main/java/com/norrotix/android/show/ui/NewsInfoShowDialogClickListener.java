package com.norrotix.android.show.ui;

import android.view.View;

final class NewsInfoShowDialogClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoShowDialogClickListener(NewsInfoActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Shows shareDialog, which must already exist, or this throws.
        this.activity.shareDialog.show();
    }
}
