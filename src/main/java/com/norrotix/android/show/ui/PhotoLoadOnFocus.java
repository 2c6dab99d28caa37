/*
 * Callback that fills the photo pager. For each index present in both the user's photo list and
 * the tag views, it loads the image of every photo whose id equals that index. If passed to
 * setResultCallback, BaseActivity runs it once, the first time the window gains focus.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.ui.base.ActionCallback;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.ImageViewTag;

import java.util.Iterator;
import java.util.List;

final class PhotoLoadOnFocus
	implements ActionCallback
{

    PhotoLoadOnFocus(AddHomePagerSelectActivity addhomepagerselectactivity)
    {
        activity = addhomepagerselectactivity;
    }

    @Override
    public final void onAction()
    {
        List list = activity.user.getInfo().photos;
        int i = 0;
        do
        {
            if(i >= list.size() || i >= activity.tagViews.size())
                break;
            ImageViewTag imageviewtag = (ImageViewTag)activity.tagViews.get(i);
            Iterator iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                PartShowPhoto partshowphoto = (PartShowPhoto)iterator.next();
                if(partshowphoto.id == i)
                {
                    ImageLoaderHelper.getInstance(activity.context).displayImage(partshowphoto.photo.url, imageviewtag.getImageView());
                    // Only page 0 gets its tags here and is marked true, so PagerPageListener
                    // later skips it; other pages get their tags when first selected.
                    if(i == 0)
                    {
                        imageviewtag.addTags(partshowphoto.tags);
                        imageviewtag.setTag(Boolean.valueOf(true));
                    }
                }
            } while(true);
            i++;
        } while(true);
    }
    final AddHomePagerSelectActivity activity;
}
