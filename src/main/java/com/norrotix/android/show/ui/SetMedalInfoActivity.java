/*
 * Shows one medal's image, name and description from a PartMedal passed as the data extra, and
 * finishes at once when that extra is missing. The title joins the photo_info string and the medal
 * name with a dash.
 */
package com.norrotix.android.show.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartMedal;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.ItemType;

/**
 * 显示勋章信息界面.
 */
public class SetMedalInfoActivity extends TitleBaseActivity {
	
	private PartMedal medal;
	private ImageView medalImage;
	private TextView tvName;
	private TextView tvDesc;

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_medal_info);

		medal = (PartMedal) getIntent().getParcelableExtra("data");
		if (medal == null) {
			finish();
		} else {
			
			setTitleText(getString(R.string.photo_info) + "-"
					+ medal.medalName);
			setButtonStyle(ItemType.NONE);
			setLeftClickListener(new SetMedalInfoBackListener(this));

			medalImage = (ImageView) findViewById(R.id.image_icon);
			tvName = (TextView) findViewById(R.id.manage_medal_name);
			tvDesc = (TextView) findViewById(R.id.manage_medal_desc);

			PartMedal medalImageUrl = medal;
			// Type 0 shows the badge image. Any other type shows the icon.
			if (medal.medalType == 0) {
				ImageLoaderHelper.getInstance(context).displayImage(medal.medalBadge.url, medalImage);
			} else {
				ImageLoaderHelper.getInstance(context).displayImage(medal.medalIcon.url, medalImage);
			}
			// Name and description are set only when non-empty, so otherwise the layout's own text
			// stays.
			if (!TextUtils.isEmpty(medal.medalName)) {
				tvName.setText(medal.medalName);
			}
			if (!TextUtils.isEmpty(medal.medalDesc)) {
				tvDesc.setText(medal.medalDesc);
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.USER;
	}

}
