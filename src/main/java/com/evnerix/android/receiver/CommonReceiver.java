/*
 * Handles three broadcasts in one receiver, checking the intent action against each in turn. A
 * login-screen request clears the session and opens login. A connectivity change either shows a
 * toast or records whether Wi-Fi is in use. A finished download is matched against the id stored
 * in the "Settings" preferences, and the APK is then installed or the failed download is
 * forgotten. The download branch depends on "66U_DOWNLOAD_ID" and "66U_FILENAME" being stored
 * before the download finishes.
 */
package com.evnerix.android.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.evnerix.android.DeviceInfo;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.auth.UserSession;
import com.evnerix.android.util.PreferenceHelper;

import java.io.File;

@SuppressLint({ "InlinedApi", "NewApi" })
public class CommonReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_show_login_activity".equals(action)) {
			UserSession.clearSession(context);
			UserSession.openLoginScreen(context);
		}

		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			// Starts false, so a null context, no active network or an unconnected one all lead to
			// the toast.
			boolean netState = false;
			if (context != null) {
				ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = connectMgr.getActiveNetworkInfo();
				if (info != null) {
					netState = info.isConnected();
				}
			}
			if (!netState) {
				Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
			} else {
				// Set to 1 when ApiCallback reports Wi-Fi and to 0 for any other connected
				// network.
				DeviceInfo.networkType = ApiCallback.isWifiConnected(context) ? 1 : 0;
			}
		}

		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			PreferenceHelper preferences = new PreferenceHelper();
			// A missing extra gives -1 and a missing stored id gives 0, which means nothing is
			// pending. For example, with 42 stored, a broadcast for 42 goes on and a broadcast for
			// 17 is ignored.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			long downloadId = preferences.getLong(context, "66U_DOWNLOAD_ID", 0);
			String fileName = preferences.getString(context, "66U_FILENAME");
			if (downloadId != 0 && id == downloadId) {
				DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Query query = new DownloadManager.Query().setFilterById(new long[]{downloadId});
				Cursor cursor = manager.query(query);
				// Only the successful and failed statuses act; pending, running or paused rows do
				// nothing here.
				if (cursor.moveToFirst()) {
					int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					switch (status) {
					case DownloadManager.STATUS_SUCCESSFUL:
						// The APK is expected at the root of the app's external files directory,
						// under the stored file name.
						File file = new File(context.getExternalFilesDir(""), fileName);
						ApiCallback.installApk(context, file);
						break;
					case DownloadManager.STATUS_FAILED:
						// Resetting the stored id to 0 makes later completion broadcasts fail the
						// check above.
						manager.remove(downloadId);
						preferences.putLong(context, "66U_DOWNLOAD_ID", 0);
						break;
					}
				}
				// Closed whether or not a row was found.
				cursor.close();
			}
		}
	}
}
