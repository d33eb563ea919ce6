/*
 * Covers navigation from the home screen. Drawer rows and the technical video tab open the web
 * page screen with a given title and url, the Home row only closes the drawer, and the offline
 * screen's retry restarts the activity once a connection is back. settled moves the drawer by hand
 * because Robolectric never draws. assertPage checks the web screen's toolbar title, the url it
 * last loaded and its mixed-content setting.
 */
package com.quadazo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.quadazo.activities.Dashboard;
import com.quadazo.activities.WebView;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    @Test
    public void drawerRowsAndTechnicalVideoTabOpenTheirWebPages() throws Exception {
        Dashboard home = open(Dashboard.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        openDrawer(home);
        home.findViewById(R.id.about_us).performClick();
        assertPage(follow(home), "About Us", "https://www.vendor-site.example/about");
        // Opening a page must also close the drawer behind it.
        assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START));

        openDrawer(home);
        home.findViewById(R.id.faq).performClick();
        assertPage(follow(home), "FAQ", "http://www.vendor-site.example/faq");

        openDrawer(home);
        // Home while already on home closes the drawer and must start no activity.
        home.findViewById(R.id.home).performClick();
        assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(home).getNextStartedActivity());

        ((BottomNavigationViewEx) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_technical_video);
        assertPage(follow(home), "Technical Video", "http://dev.vendor-site.example/technicalvideo");
    }

    @Test
    public void offlineScreenOffersRetryThatRestartsItOnceOnline() throws Exception {
        online(false);
        Dashboard home = open(Dashboard.class);
        // No drawer in the view tree shows that the offline layout is in place.
        assertNull(home.findViewById(R.id.drawer_layout));

        home.findViewById(R.id.retry).performClick();
        waitFor(() -> home.findViewById(R.id.snackbar_text) != null);
        assertEquals(home.getString(R.string.internet), text(home, R.id.snackbar_text));
        assertFalse(home.isFinishing());

        online(true);
        home.findViewById(R.id.retry).performClick();
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        // filterEquals compares action, data, type, class and categories but not extras.
        assertTrue(restart.filterEquals(home.getIntent()));
    }

    /**
     * The drawer toggle is an ImageButton child of the toolbar, so clicking each one found opens
     * the drawer without needing its id.
     */
    private void openDrawer(Activity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(settled(home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides on computeScroll, which only drawing calls; Robolectric does not draw. */
    private DrawerLayout settled(View drawer) {
        // Twenty 50 ms steps give the slide a second of looper time, and each computeScroll call
        // advances it one step.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        return (DrawerLayout) drawer;
    }

    private void assertPage(Activity page, String title, String url) {
        assertTrue(page instanceof WebView);
        assertEquals(title, text(page, R.id.toolbar_title));
        android.webkit.WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The web view must never allow mixed content, whatever page it loads.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
