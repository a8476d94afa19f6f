/*
 * Countdown for a verification-code button. While it runs, the TextView is grey, not clickable,
 * and shows the seconds left. When it finishes, the view turns white on the normal button
 * background, shows the get-code text and becomes clickable again. With no view, both callbacks do
 * nothing.
 */
package com.brinomex.mall.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.yw.R;

public class TimeCount extends CountDownTimer {

	private TextView view;
	
	public TimeCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		
	}
	
	public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
		this(millisInFuture, countDownInterval);
		this.view = view;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(view != null){
			view.setClickable(false);
			view.setTextColor(Color.rgb(143, 143, 143));
			view.setBackgroundResource(R.drawable.round_nopress_button);
			// Integer division rounds down, so 59999 ms left shows 59 followed by the seconds
			// suffix.
			view.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	@Override
	public void onFinish() {
		if(view != null){
			view.setTextColor(Color.WHITE);
            view.setBackgroundResource(R.drawable.app_btn_main_normal_radius4);
            view.setText(UIUtils.getString(tencent.im.sdk.R.string.des_get_sms));
            view.setClickable(true);
		}
		
	}

}
