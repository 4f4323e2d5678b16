/*
 * Settings screen: it binds a save-mode checkbox, an about entry and a clear-cache entry, and on
 * creation sends API request 1601 with UpdateResponseHandler as the callback. showUpdateInfo
 * compares the installed version code with the server's and, when the server's is higher, attaches
 * a DownloadClickListener to the check entry. downloadUpdate installs an APK that is already
 * downloaded or queues a download with the system DownloadManager, recording the file name and
 * download id in preferences. clearWebCache deletes the WebView databases and cache folders.
 */
package com.evnerix.android.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.api.ApiClient;
import com.evnerix.android.util.PreferenceHelper;

import java.io.File;
import java.net.URLDecoder;

public class SettingActivity extends BaseActivity {

    /**
     * Latest version info; downloadUpdate reads its code to build the APK name, so it must be set
     * before that call.
     */
    UpdateInfo versionInfo;
    PreferenceHelper preferences = new PreferenceHelper();

    // 安装包已下载则直接安装，否则交给系统下载
    static void downloadUpdate(SettingActivity activity, String url) {
        PreferenceHelper helper = new PreferenceHelper();
        // The name contains the version code, so a file saved for another code is not reused; e.g.
        // code 25 gives "66u_25.apk".
        String fileName = "66u_" + activity.versionInfo.code + ".apk";
        // Checks the app's external files directory, the same directory the download request
        // targets below, so an earlier finished download is found here.
        File apkFile = new File(activity.getExternalFilesDir(""), fileName);
        if (apkFile.exists()) {
            ApiCallback.installApk(activity.getApplicationContext(), apkFile);
        } else {
            // The file name and the id returned by enqueue are stored in preferences under fixed
            // keys, so the download can be looked up later.
            helper.putString(activity, "66U_FILENAME", fileName);
            try {
                DownloadManager downloadManager = (DownloadManager) activity
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                // The URL is URL-decoded before parsing; a failure here or in enqueue is caught,
                // logged and reported with a toast.
                Uri uri = Uri.parse(URLDecoder.decode(url));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDestinationInExternalFilesDir(activity, "", fileName);
                helper.putLong(activity, "66U_DOWNLOAD_ID", downloadManager.enqueue(request));
                Toast.makeText(activity.getApplicationContext(), "任务已经开始", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity.getApplicationContext(), "数据异常", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Deletes the two WebView database files, then the webcache folder under the files directory
     * and the webviewCache folder under the cache directory. Database errors are caught and
     * logged, so the folder cleanup still runs.
     */
    public final void clearWebCache() {

        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");

        } catch (Exception e) {
            e.printStackTrace();

        }
        File appCacheDir = new File(this.getFilesDir().getAbsolutePath() + "/webcache");

        File webviewCacheDir = new File(this.getCacheDir().getAbsolutePath() + "/webviewCache");

        if (webviewCacheDir.exists()) {

            deleteRecursively(webviewCacheDir);

        }

        if (appCacheDir.exists()) {

            deleteRecursively(appCacheDir);

        }
    }

    /**
     * Deletes a file, or a folder after deleting its contents depth-first, because File.delete
     * removes only empty directories. A path that does not exist is ignored.
     */
    private void deleteRecursively(File dir) {
        if (dir.exists()) {
            if (dir.isFile()) {
                dir.delete();
            } else if (dir.isDirectory()) {

                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            dir.delete();
        }

    }

    // 比较本地版本号与服务器版本号，有新版本时显示更新入口
    static void showUpdateInfo(SettingActivity activity, UpdateInfo info) {
        PackageInfo packageInfo;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        TextView versionText = (TextView) activity.findViewById(R.id.version);
        // Example: installed versionCode 12 and server code 13 show the new version name, reveal
        // the tip and enable the check entry; a server code of 12 or lower shows the up-to-date
        // text in green.
        if (packageInfo.versionCode < info.code) {
            versionText.setText(info.name);
            activity.findViewById(R.id.tip).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.check).setOnClickListener(new DownloadClickListener(activity));
        } else {
            versionText.setText("您已更新到最到版本");
            versionText.setTextColor(activity.getResources().getColor(R.color.green));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, R.layout.activity_setting, null);
        setContentView(view);

        // 标题栏
        setTitleText(view, "设置");
        setRightButton(view, 0, null);
        setLeftButton(view, R.drawable.back_selector, new SettingCloseListener(this));

        preferences = new PreferenceHelper();

        // 省流量模式
        boolean saveMode = preferences.getBoolean(this, "SAVE_MODE", true);
        CheckBox modeCheck = (CheckBox) findViewById(R.id.switch_check);
        modeCheck.setChecked(saveMode);
        modeCheck.setOnCheckedChangeListener(new SaveModeListener(this));

        // 关于我们
        findViewById(R.id.about).setOnClickListener(new AboutClickListener(this));
        // 清除缓存
        findViewById(R.id.clear).setOnClickListener(new ClearCacheListener(this));

        // Request 1601 is sent with no parameters; its result goes to UpdateResponseHandler, which
        // is built with this activity.
        new ApiClient().request((short) 1601, null, new UpdateResponseHandler(this));

    }

}
