/*
 * Brings up the shared catalogue server before any app class runs, so its base URL property is set
 * before the app reads it. It then finds the launcher activity through a package-manager intent
 * query rather than naming a class, and builds it with Robolectric. The main looper is pumped
 * until Util's banner list fills or 20 seconds pass. After that, the static lists in Util are
 * printed and the window's decor view is drawn into a PNG.
 */
package com.quadazo;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;


import com.quadazo.stub.CatalogueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the catalogue stand-in on 127.0.0.1, then the manifest's launcher
 * activity under Robolectric. Prints what the home screen shows and writes target/home.png.
 * Not a test (kept out of the default run): mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1700dp")
public class Start {

    @Test
    public void start() throws Exception {
        // This must run before the activity is built: shared() sets the base URL system property,
        // which ApiCalls reads only once, when it is loaded.
        CatalogueServer server = CatalogueServer.shared();
        System.out.println("Catalogue stand-in at " + server.baseUrl());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.quadazo");
        // get(0) throws IndexOutOfBoundsException if no launcher activity is declared for
        // com.quadazo. If several are declared, the first one returned is used.
        ResolveInfo launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<?> activity = Class.forName(launcher.activityInfo.name);
        View screen = Robolectric.buildActivity(activity.asSubclass(android.app.Activity.class))
                .setup().get().getWindow().getDecorView();

        // The deadline is 20000 ms. If the banners never arrive, the loop gives up and the output
        // shows whatever had loaded by then.
        long end = System.currentTimeMillis() + 20000;
        while (Util.bannerlists.isEmpty() && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs posted tasks only when told to, so each pass drains
            // what has been posted. The 50 ms sleep lets work off the main thread post more.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // This extra idle runs the tasks that were posted during the final sleep of the loop.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Launcher activity: " + launcher.activityInfo.name);
        for (com.quadazo.model.HeaderListMain.HeaderList c : Util.headerList) {
            System.out.println("Category: " + c.getCategoryname() + " (" + c.getHeaderListChildren().size() + " children)");
        }
        for (com.quadazo.model.WeOffer.WeOfferList o : Util.weOfferLists) {
            System.out.println("Offer: " + o.getModelnumber() + " - " + o.getShortdescription());
        }
        for (com.quadazo.model.Trending.TrandingList t : Util.trandingLists) {
            System.out.println("Trending: " + t.getWebsitetitle());
        }
        for (com.quadazo.model.Banner.Bannerlist b : Util.bannerlists) {
            System.out.println("Banner: " + b.getTitle());
        }

        // The size comes from the w400dp-h1700dp qualifiers in @Config. NATIVE graphics mode is
        // what makes draw() put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails with
        // FileNotFoundException if there is no target folder there.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
