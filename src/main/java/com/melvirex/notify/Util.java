/*
 * Helpers for the notification job: they pick and check the image-read permission for the API
 * level, decide from the stored last-open time whether two days have passed, and schedule
 * NotifyJobService with JobScheduler. One two-day constant serves as both the idle threshold and
 * the time between runs.
 */
package com.melvirex.notify;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

public class Util {
    private static final int NOTIFY_JOB_ID = 0;
    private static final long TIME_PERIOD = TimeUnit.DAYS.toMillis(2);

    public static boolean checkPermission(Context context) {
        String permission;
        // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for images from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean openAppMoreThanTwoDaysAgo() {
        long latestOpenApp = SharedPreferencesUtils.getLatestOpenApp();
        // A stored value of zero counts as never opened, so the job posts nothing.
        if (latestOpenApp == 0) {
            return false;
        }
        // The comparison is inclusive, so an age of exactly 172,800,000 ms counts as two days.
        if (System.currentTimeMillis() - latestOpenApp >= TIME_PERIOD) {
            return true;
        }
        return false;
    }

    public static void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, NotifyJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(NOTIFY_JOB_ID, componentName);
        // On API 24+ a one-shot job with a minimum delay is used, and NotifyJobService reschedules
        // it after each run; below that a periodic job repeats by itself. Scheduling with the same
        // job id replaces any pending job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMinimumLatency(TIME_PERIOD);
        } else {
            builder.setPeriodic(TIME_PERIOD);
        }
        JobInfo job = builder.build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
