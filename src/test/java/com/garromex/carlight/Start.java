/*
 * Starts the app the way the launcher would and shows the result: start resolves the launcher
 * activity from the package manager and drives it through its lifecycle, then hands the window's
 * root view (and then any showing dialog's root view) to show. show first calls texts, which walks
 * the view tree depth-first and prints each visible label, then measures and lays the view out at
 * a fixed 1080-pixel width and draws it into a bitmap that it writes out as a PNG.
 */
package com.garromex.carlight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would (README: mvn -q test -Dtest=Start): the manifest's MAIN/LAUNCHER
 * activity, under Robolectric with native graphics. Prints the texts on screen and saves
 * target/start.png (and target/start-dialog.png when a dialog is open). Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own activities, so another installed package's
        // launcher entry cannot be chosen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; with no launcher activity in the manifest the list is
        // empty and get(0) throws, failing the run.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The launcher intent is passed so that getIntent() inside the activity returns it;
        // setup() drives create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // Runs work the activity posted to the main looper (handlers, fragment commits) so the
        // screen is complete before it is printed and drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Started " + cls.getName());
        show(activity.getWindow().getDecorView(), "target/start.png", View.MeasureSpec.EXACTLY);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // AT_MOST lets the dialog take its content height, capped at 1920, instead of being
            // stretched to a full screen.
            show(dialog.getWindow().getDecorView(), "target/start-dialog.png", View.MeasureSpec.AT_MOST);
        }
    }

    static void show(View root, String png, int heightMode) throws Exception {
        texts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, heightMode));
        // Layout must follow measure; drawing without it would leave the children at zero size.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // A view measured at zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }

    static void texts(View v) {
        // Returning here skips the whole subtree of an INVISIBLE or GONE view, not just the view
        // itself.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
