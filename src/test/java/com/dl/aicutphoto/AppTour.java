package com.dl.aicutphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Starts the app as Android would: the launcher activity of the manifest, then each activity it
 * starts by itself, or after a click on a view named in -Dtour.clicks. Writes a PNG of every screen
 * into target/screens (or -Dtour.dir) and prints the screens it passed.
 *
 *   mvn -q test -Dtest=AppTour [-Dtour.clicks=clBackground,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {

    @Test
    public void tour() throws Exception {
        System.setProperty("filters.baseUrl", new File("stubs/data/storage/aicut_filter").toURI().toString());
        stubs.pexels.PexelsServer.start();   // the stock photo search asks the local Pexels replacement
        File dir = new File(System.getProperty("tour.dir", "target/screens"));
        dir.mkdirs();
        Deque<String> clicks = new ArrayDeque<>(Arrays.asList(System.getProperty("tour.clicks", "").split(",")));
        clicks.removeIf(String::isEmpty);
        int max = Integer.getInteger("tour.max", 8);

        android.app.Application context = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for (camera, photos, notifications).
        shadowOf(context).grantPermissions(context.getPackageManager().getPackageInfo(
                context.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, info.activityInfo.name);

        Intent next = launch;
        for (int n = 1; next != null && n <= max; n++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            File png = new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName()));
            save(activity, png);
            System.out.println("screen " + n + ": " + cls.getName() + " -> " + png);

            next = startedActivity(activity);
            while (next == null && !clicks.isEmpty()) {
                String idName = clicks.poll();
                int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                if (view == null) {
                    System.out.println("no view " + idName);
                    continue;
                }
                view.performClick();
                settle();
                next = startedActivity(activity);
            }
        }
    }

    /** The next started activity of this app (store pages and choosers are skipped). */
    private static Intent startedActivity(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs what is posted now and soon (virtual time), and gives background work real time. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
