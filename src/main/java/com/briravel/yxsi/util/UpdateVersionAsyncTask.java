/*
 * Downloads a package file from a given URL into the app's external cache directory while a modal
 * dialog shows percent progress and a cancel button, then asks the system to install it.
 * onPreExecute builds and shows the dialog, and doInBackground streams the download and publishes
 * whole-percent steps. onProgressUpdate moves the bar and label, and onPostExecute launches
 * installation, shows the error text, or deletes the file. The returned string links the
 * background work to the UI thread: empty means success, anything else is the message to display.
 * The progress views live in fields so the UI-thread callbacks can reach what the dialog builder
 * created.
 */
package com.briravel.yxsi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateVersionAsyncTask extends AsyncTask<String, Integer, String> {

	private Activity activity;
	private String mSavePath;
	private String mDownUrl;
	private AlertDialog mDialog;
	private ProgressBar pb_progress;
	private TextView tv_progress;

	/**
	 * The save path always uses the same file name, so each download overwrites the previous file
	 * in the cache directory.
	 */
	public UpdateVersionAsyncTask(Activity activity, String downUrl) {
		this.activity = activity;
		this.mDownUrl = downUrl;
		mSavePath = activity.getExternalCacheDir() + File.separator
				+ "abc.apk";
	}

	@Override
	protected void onPreExecute() {
		mDialog = creatDialog(activity);
		mDialog.show();
	}

	/**
	 * Returns an empty string on normal completion and the failure message if anything throws. Any
	 * exception ends the download, including a 10-second connect or read timeout.
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			URL url = new URL(mDownUrl);
			URLConnection connectin = url.openConnection();
			connectin.setConnectTimeout(10000);
			connectin.setReadTimeout(10000);
			InputStream input = connectin.getInputStream();
			// getContentLength is -1 when the server sends no length. The loop then stops only
			// when read returns -1.
			int fileSize = connectin.getContentLength();
			File savefile = new File(mSavePath);
			savefile.createNewFile();
			FileOutputStream output = new FileOutputStream(savefile);
			int nReadSize = 0;
			int nReadCount = 0;
			byte[] buffer = new byte[64];
			int prevProgress = 0;
			while ((fileSize < 0 || nReadCount < fileSize) && nReadSize != -1) {
				// Cancellation is checked before each read, and the partial file is deleted before
				// leaving the loop.
				if (isCancelled()) {
					input.close();
					output.close();
					deleteFile(mSavePath);
					break;
				}

				nReadSize = input.read(buffer);
				if (nReadSize > -1) {
					output.write(buffer, 0, nReadSize);
					nReadCount = nReadCount + nReadSize;
					// The multiplication uses long so large files do not overflow int. For
					// example, 5,000 of 20,000 bytes gives 25. With an unknown length of -1 the
					// result is negative, so no progress is published.
					int progress = (int) (nReadCount * 100L / fileSize);
					// Publishing only when the whole percent rises caps the updates at about 100,
					// despite the 64-byte reads.
					if (progress > prevProgress) {
						publishProgress(progress);
						prevProgress = progress;
					}
				}

			}
			input.close();
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "下载失败！请重试！";
		}
		return "";
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// values[0] is a percent in the range 1 to 100, matching the bar's max.
		pb_progress.setProgress(values[0]);
		tv_progress.setText("" + values[0] + "%");
	}

	@Override
	protected void onPostExecute(final String result) {
		mDialog.dismiss();
		if (isCancelled()) {
			deleteFile(mSavePath);
		} else if (result.equals("")) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// 打开下载好的apk安装
					openFile(activity, new File(mSavePath));
				}
			}).start();
		} else {
			// Shows the failure message and removes any partial file.
			Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
			deleteFile(mSavePath);
		}
	}

	/**
	 * The dialog is not cancelable, and the key listener consumes the search key. The cancel
	 * button is therefore the way to close it.
	 */
	private AlertDialog creatDialog(Activity activity) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return keyCode==KeyEvent.KEYCODE_SEARCH;
			}
		});
		// Shown before its window content is replaced, because AlertDialog installs its own layout
		// on first show and would override an earlier view.
		dialog.show();
		Window win = dialog.getWindow();
		win.setContentView(initDialogView(activity));
		return dialog;
	}

	private View initDialogView(Activity activity) {
		LinearLayout ll_main = new LinearLayout(activity);
		ll_main.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll_main.setOrientation(LinearLayout.VERTICAL);
		ll_main.setBackgroundColor(Color.BLACK);

		// Assigned to the fields here, so the dialog must exist before any progress is published.
		// onPreExecute ensures this.
		tv_progress = creatDialogTvProgress();
		ll_main.addView(tv_progress);
		pb_progress = creatDialogPbProgress();
		ll_main.addView(pb_progress);
		ll_main.addView(creatDialogBtnCancel());
		return ll_main;
	}

	private TextView creatDialogTvProgress() {
		TextView tv_progress = new TextView(activity);
		tv_progress.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tv_progress.setTextSize(17);
		tv_progress.setGravity(Gravity.RIGHT);
		tv_progress.setTextColor(Color.WHITE);
		tv_progress.setText("0%");
		return tv_progress;
	}

	private ProgressBar creatDialogPbProgress() {
		ProgressBar pb_progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		pb_progress.setLayoutParams(
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pb_progress.setMax(100);
		return pb_progress;
	}

	private Button creatDialogBtnCancel() {
		Button btn_cancel = new Button(activity);
		btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btn_cancel.setTextSize(15);
		btn_cancel.setGravity(Gravity.CENTER);
		btn_cancel.setTextColor(Color.WHITE);
		btn_cancel.setText("中止下载");
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel(true) marks the task cancelled and interrupts the worker, so the download
				// loop stops at its next check.
				cancel(true);
				mDialog.dismiss();
			}
		});
		return btn_cancel;
	}

	/**
	 * Failures are printed and ignored, and the result of delete is not checked.
	 */
	private void deleteFile(String filePath) {
		try {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the file with the Android package MIME type, which brings up the system installer. Any
	 * exception, such as no matching activity, is printed and swallowed.
	 */
	public static void openFile(Activity activity, File f) {
		try {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			String type = "application/vnd.android.package-archive";
			intent.setDataAndType(Uri.parse("file://" + f.toString()), type);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
