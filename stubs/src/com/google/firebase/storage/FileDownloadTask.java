// Replacement for Firebase Storage's FileDownloadTask: copies <stubs.data>/storage/<path> into the
// destination on a background thread; progress and the outcome reach the listeners on the main thread.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import stubs.StubsData;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    FileDownloadTask(String path, File destination) {
        ForkJoinPool.commonPool().execute(() -> {
            File object = StubsData.file("storage/" + path);
            // For a missing object the length is 0, and opening the file then fails.
            long total = object.length(), done = 0;
            try (InputStream in = new FileInputStream(object); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[256 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    TaskSnapshot snapshot = new TaskSnapshot(done, total);
                    main.post(() -> {
                        for (OnProgressListener<? super TaskSnapshot> l : progressListeners) l.onProgress(snapshot);
                    });
                }
            } catch (Exception e) {
                // A missing or unreadable object fails with the plain I/O exception, for example
                // FileNotFoundException, not the StorageException that Firebase gives.
                source.setException(e);
                return;
            }
            source.setResult(new TaskSnapshot(done, total));
        });
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        source.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        source.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return source.getTask().getResult(type);
    }

    @Override
    public boolean isCanceled() {
        // A task here is never cancelled, and it cannot be cancelled, paused or resumed, as
        // Firebase's download tasks can.
        return false;
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }

    public static class TaskSnapshot {
        private final long bytesTransferred, totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
