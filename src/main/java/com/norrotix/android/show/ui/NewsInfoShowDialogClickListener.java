/*
 * Shows the activity's share dialog. The share handlers in this package close it again through
 * dismissShareDialog.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class NewsInfoShowDialogClickListener implements View.OnClickListener
{
    final NewsInfoActivity activity;

    NewsInfoShowDialogClickListener(NewsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.shareDialog.show();
    }
}
