/*
 * Runs as a scheduled background job that, when image-read permission is held and the stored
 * last-open time is at least two days old, queries the image store for images modified in the past
 * two days and posts a notification showing the first one found. onStartJob checks the permission
 * and the last-open time through Util, and every branch calls startNew so that the next run is
 * queued. The query, the Glide image load and the notification post run on a separate thread,
 * which calls jobFinished when done. onStartJob returns true only in that branch, so the system
 * keeps the job alive until then.
 */
package com.melvirex.notify;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class NotifyJobService extends JobService {

    private static final String TAG = "NotifyJobService";
    private static final String CHANNEL_ID = "aicut";

    /**
     * Works on a new thread because onStartJob runs on the main thread, and Glide's blocking get()
     * in sendNotification cannot be called there.
     */
    private void checkListPhoto(JobParameters params) {
        new Thread(() -> {
            Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // On API 29+ the URI for the named external volume is used; ids are appended to this
            // same URI below, so the query and the result URIs agree.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                externalContentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            }

            String sortOrder = null;
            String[] projection = {"_id", "bucket_display_name"};
            // images modified within the last two days
            final String[] selectionArgs = {String.valueOf((System.currentTimeMillis() / 1000) - 172800)};
            // date_modified is stored in seconds, hence the division by 1000; 172800 is 2 × 24 ×
            // 3600. With a clock of 1,000,000,000,000 ms the threshold is 999,827,200. A null sort
            // order leaves the row order, and so which image comes first, to the provider.
            Cursor cursor = getContentResolver().query(externalContentUri, projection, "date_modified > ?", selectionArgs, sortOrder);
            if (cursor != null) {
                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop never runs and the list stays empty.
                cursor.moveToFirst();
                ArrayList<Uri> uris = new ArrayList<>();

                while (!cursor.isAfterLast()) {
                    uris.add(ContentUris.withAppendedId(externalContentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                    cursor.moveToNext();
                }
                cursor.close();
                // Only the first URI is used; with no matching images no notification is posted.
                if (uris.size() > 0) sendNotification(uris.get(0));
            }
            // Reached even when the query returns null, which matches the true returned by
            // onStartJob. Passing false asks for no retry, because startNew queues the next run.
            jobFinished(params, false);
        }).start();
    }

    /**
     * Posts under notification id 0, so each post replaces the previous one. Returns without
     * posting when the notification permission is missing.
     */
    private void sendNotification(Uri uri) {
        // The permission exists from API 33; before it posting needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from API 26; below that the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "remove background notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        try {
            // The target activity is looked up by name at run time; if it is absent,
            // ClassNotFoundException lands in the catch and nothing is posted.
            Intent intent = new Intent(getApplicationContext(), Class.forName("com.dl.aicutphoto.ui.splash.SplashActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent can be used for one launch only; FLAG_IMMUTABLE exists from API 23 and is
            // required from API 31.
            int flags = PendingIntent.FLAG_ONE_SHOT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flags);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.view_notification);
            // Blocks until the bitmap is decoded; a failed load throws ExecutionException, which
            // is caught below, so no notification appears.
            Bitmap resource = Glide.with(getApplicationContext()
            ).asBitmap().load(uri).submit().get();
            remoteViews.setImageViewBitmap(R.id.img, resource);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_app_small)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // On API 31+ the small layout is wrapped in DecoratedCustomViewStyle so the system
            // draws its standard frame around it; earlier, the full layout is the whole content
            // view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RemoteViews smallRemoteViews = new RemoteViews(getPackageName(), R.layout.view_notification_small);
                smallRemoteViews.setImageViewBitmap(R.id.img, resource);
                builder.setCustomContentView(smallRemoteViews).setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            } else {
                builder.setCustomContentView(remoteViews);
            }
            notificationManager.notify(0, builder.build());
        } catch (InterruptedException | ExecutionException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 24+ the job is one-shot, so this call is what queues the next run.
     */
    private void startNew() {
        // Below API 24 the job was scheduled as periodic and repeats on its own, so nothing is
        // queued here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Util.scheduleJob(getApplicationContext());
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Called before anything below reads the stored last-open time.
        SharedPrefsFactory.getInstance().initConfig(getApplicationContext());

        // Without image-read permission the query cannot run, so the job ends at once but still
        // queues its next run.
        if (!Util.checkPermission(getApplicationContext())) {
            startNew();
            return false;
        }
        if (Util.openAppMoreThanTwoDaysAgo()) {
            checkListPhoto(params);
            startNew();
            return true;
        }
        // Nothing left to do, so no jobFinished will follow.
        startNew();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means a run the system stops is not retried.
        return false;
    }
}
