/*
 * Plays a bundled video full screen, then moves on to the home screen or the message list, as the
 * "to_message" extra says. onCreate loads the asset into one MediaPlayer, and playback first
 * starts once the surface exists. When the video completes, releaseAndExit(false) launches the
 * next screen. An error shows a toast and posts AppVideoPlayRunnable after 500 ms on a shared
 * static handler. The active and resumeNeeded flags carry pause state between the lifecycle and
 * surface callbacks.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

import java.io.IOException;

/**
 * 视频
 * 
 */
public class AppVideo extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

	/**
	 * Static, so every instance shares it; onDestroy clears all of its pending posts.
	 */
	private static Handler delayHandler = new Handler(new NoOpHandlerCallback());
	private Context context;
	private SurfaceHolder surfaceHolder;
	private SurfaceView surfaceView;
	private MediaPlayer mediaPlayer;
	private Button backButton;
	private Display display;
	/**
	 * onPause sets resumeNeeded so that onResume restarts playback. active is cleared on pause or
	 * surface loss, so a later completion does not leave the screen.
	 */
	private boolean resumeNeeded = false;
	private boolean active = true;
	private int videoWidth, videoHeight;
	private boolean toMessage, isRunning;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video);
		context = this;
		
		toMessage = getIntent().getBooleanExtra("to_message", false);
		isRunning = getIntent().getBooleanExtra("is_runing", false);

		backButton = (Button) findViewById(R.id.app_video_back);
		surfaceView = (SurfaceView) findViewById(R.id.app_video_view);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Before Ice Cream Sandwich, a SurfaceView that shows video needs the push-buffers type.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);
		try {
			// The asset is read by offset and length inside the package's file descriptor, which
			// is closed right after setDataSource. If the read fails, the video is skipped and the
			// next screen opens at once.
			AssetFileDescriptor fd = getAssets().openFd("video/video.mp4");
			try {
				mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
		} catch (IOException e) {
			releaseAndExit(false);
		}
		display = getWindowManager().getDefaultDisplay();
		backButton.setOnClickListener(new AppVideoClickListener(AppVideo.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		active = false;
		resumeNeeded = true;
		// After stop() the player needs prepare() again, which startPlayback calls before start().
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeNeeded && mediaPlayer != null && !mediaPlayer.isPlaying()) {
			startPlayback();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// do nothing
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mediaPlayer.setDisplay(holder);
		if (!mediaPlayer.isPlaying()) {
			startPlayback();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// If this runs after onPause, clearing resumeNeeded keeps onResume from restarting
		// playback, and surfaceCreated does it instead once a surface exists again.
		resumeNeeded = false;
		active = false;
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
		if (width == 0 || height == 0) {
			return;
		}
		videoHeight = height;
		videoWidth = width;
		// Widens the surface past its parent by 9% of its width on each side. For a 1080-pixel
		// width, rightValue is (int) 97.2 = 97, both side margins become -97, and the surface
		// spans 1274 pixels.
		int rightValue = (int) (surfaceView.getWidth() * 0.09f);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(-rightValue, 0, -rightValue, 0);
		surfaceView.setLayoutParams(params);
	}

	@Override
	public void onSeekComplete(MediaPlayer player) {
		// do nothing
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// do nothing
	}

	@Override
	public boolean onInfo(MediaPlayer player, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			break;
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			break;
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			break;
		}
		return true;
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		// Returning false lets MediaPlayer also call onCompletion after the error.
		releaseAndExit(true);
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		if (active) {
			releaseAndExit(false);
		}
	}

	private void startPlayback() {
		try {
			// active is set before prepare so that completion of this run may leave the screen.
			// Any failure in prepare or start takes the error path.
			active = true;
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			releaseAndExit(true);
		}
	}

	private void releaseAndExit(boolean error) {
		// Any exception from release is caught, including a null player after an earlier release,
		// so the exit still happens.
		try {
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (Exception e) {
			// do nothing
		}
		if (error) {
			ToastUtils.showToast(context, R.string.video_load_error);
			delayHandler.postDelayed(new AppVideoPlayRunnable(AppVideo.this), 500);
		} else {
			launchNextScreen();
		}
	}

	final void launchNextScreen() {
		Intent intent = new Intent();
		if (toMessage) {
			intent.setClass(context, SetMessageListActivity.class);
			intent.putExtra("is_runing", isRunning);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			intent.setClass(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		delayHandler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		context = null;
		super.onDestroy();
	}
}
