/*
 * Enqueues an APK download with the system DownloadManager and installs it once the download
 * finishes. The constructor starts the download at once and registers downloadReceiver for
 * download-complete broadcasts. Each broadcast calls queryStatus, which reads this instance's row
 * by downloadId and records progress; on success it opens the package installer through installApk
 * and getDownloadedFile. The receiver is unregistered on the first success or failure, and from
 * then on the status field makes later broadcasts return early.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.context.AppContext;
import app.util.ToastUtils;

import java.io.File;

public class ApkDownloader {
    public DownloadManager downloadManager;
    /**
     * Id returned by enqueue and used as the filter in every query; -1 makes getDownloadedFile
     * return null without querying.
     */
    public long downloadId;
    /**
     * Only queryStatus writes this field, and only with STATUS_SUCCESSFUL or STATUS_FAILED; it
     * stays 0 while the download is pending or running.
     */
    public int status;
    public String appName;
    public int bytesSoFar;
    public int totalBytes;
    public boolean downloading;

    public ApkDownloader(String apkUrl, String fileName, String appName) {
        startDownload(apkUrl, fileName, appName);
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A terminal status means queryStatus already unregistered this receiver, so returning
            // here stops a late broadcast from installing twice or unregistering again.
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                return;
            }
            // The broadcast is not matched against downloadId; queryStatus filters by this
            // instance's id, so another download's completion only refreshes progress.
            queryStatus();
            String info = intent.getStringExtra("info");
            if ("install".equals(info)){
                downloadId = -1;
            }
        }
    };


    /**
     * 开始下载
     *
     * @param apkUrl      App下载地址
     * @param fileName    下载后保存的文件名
     * @param appName     应用名称，为空时使用默认标题
     */
    private void startDownload(String apkUrl, String fileName, String appName) {
        try {
            this.appName = appName;
            Uri uri = Uri.parse(apkUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedOverRoaming(false);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            if (TextUtils.isEmpty(appName)) {
                request.setTitle("追影定位升级");
                request.setDescription("追影定位下载中.....");
            } else {
                request.setTitle(appName + "正在下载");
                request.setDescription(appName + "下载中.....");
            }
            request.setVisibleInDownloadsUi(true);
            // 设置文件类型
            request.setMimeType("application/vnd.android.package-archive");
            // 设置下载后文件存放的位置
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // 获取DownloadManager
            if (downloadManager == null) {
                // Kept in the field because queryStatus and getDownloadedFile call it without a
                // null check.
                downloadManager = (DownloadManager) AppContext.getInstance().getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            }
            // 将下载请求放入队列
            if (downloadManager != null) {
                downloadId = downloadManager.enqueue(request);
            }
            //注册广播接收者，监听下载状态
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
            // Registered after enqueue, so the receiver is live from the constructor until the
            // first terminal status.
            AppContext.getInstance().getContext().registerReceiver(downloadReceiver, filter);
        } catch (Exception e) {
            // Any exception while building, enqueueing or registering ends here with only a toast.
            ToastUtils.INSTANCE.showToast(AppContext.getInstance().getContext(), "下载失败，请去应用市场下载");
        }
    }

    /**
     * 安装apk
     */
    private void installApk() {
        Uri fileUri;
        Intent intent = new Intent();
        // A null file, meaning no successful row with a local URI, launches nothing.
        File file = getDownloadedFile();
        if (file != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                //参数1 上下文, 参数2 Provider主机地址和清单文件中保持一致  参数3 共享的文件
                fileUri = FileProvider.getUriForFile(AppContext.getInstance().getContext(), "com.melsatia.zhuiyingdingwei.fileprovider", file);
                intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                fileUri = Uri.fromFile(file);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            AppContext.getInstance().getContext().startActivity(intent);
        }
    }

    /**
     * 通过downloadId查询下载状态，下载成功时安装apk；成功或失败后注销广播接收者
     */
    public void queryStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // If no row matches downloadId, nothing is updated and the cursor is only closed.
        if (cursor.moveToFirst()) {
            // This local shadows the status field; the field is written only in the two terminal
            // cases below.
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            bytesSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            totalBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL: {
                    // Stored before installApk so that a broadcast arriving afterwards returns
                    // early in onReceive.
                    this.status = status;
                    installApk();
                    AppContext.getInstance().getContext().unregisterReceiver(downloadReceiver);
                    break;
                }
                case DownloadManager.STATUS_FAILED: {
                    this.status = status;
                    AppContext.getInstance().getContext().unregisterReceiver(downloadReceiver);
                    break;
                }
            }
        }
        cursor.close();
    }

    /**
     * 通过downloadId查询下载的apk
     *
     * @return 下载成功的apk文件，未找到时返回null
     */
    public File getDownloadedFile() {
        File file = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // With this filter, a pending or failed download also yields null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloadManager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!uriString.isEmpty()) {
                        file = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return file;
    }
}
