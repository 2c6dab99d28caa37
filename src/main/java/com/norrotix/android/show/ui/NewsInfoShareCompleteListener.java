package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

/**
 * Qzone share listener that, on completion, starts ShareService with a ShareType built from the
 * news id, 5 and 2. The other callbacks keep the behaviour of DefaultUiListener.
 */
final class NewsInfoShareCompleteListener extends DefaultUiListener
{
    final NewsInfoShareWeChatClickListener parent;

    NewsInfoShareCompleteListener(NewsInfoShareWeChatClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Object response)
    {
        Intent intent = new Intent(this.parent.activity.context, ShareService.class);
        // The news id is read from the parent listener's activity when the share completes, not
        // when the share started.
        intent.putExtra("data", new ShareType(this.parent.activity.news.id, 5, 2));
        this.parent.activity.startService(intent);
    }
}
