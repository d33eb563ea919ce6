package com.quadazo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.activities.Dashboard;
import com.quadazo.stub.CatalogueServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the catalogue stand-in, which is started once
 * per JVM on 127.0.0.1 with the app's base URL pointed at it. Util's shared state and the snackbar
 * queue are reset before each test, as a fresh app start would have them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1700dp")
public abstract class AppTestBase {

    protected CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        // Spinner selections reach onItemSelected through layout, as on a device; Robolectric's
        // default reports every setSelection call, which loops with the forms' own listeners.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The server is shared by every test in the JVM. reset keeps an earlier test's requests
        // out of lastBody.
        server = CatalogueServer.shared();
        server.reset();
        // Util's lists are static and outlive each activity. Without clearing them, a test would
        // see data loaded by the one before.
        Util.headerList.clear();
        Util.weOfferLists.clear();
        Util.trandingLists.clear();
        Util.bannerlists.clear();
        Util.productLists.clear();
        Util.groupedProductList.clear();
        Util.filterHeadLists.clear();
        Util.productAttribute.clear();
        Util.countryLists.clear();
        Util.pos = Util.ChildPos = Util.CChildPos = 0;
        Util.iscategory = Util.iscategoryChild = Util.isWeOffer = Util.isWeOfferAll = false;
        Util.isShawAll = Util.isFilter = Util.isProdutView = Util.topShowAll = false;
        // Cleared so that a progress HUD from an earlier test is not reused.
        Util.kProgressHUD = null;
        // The snackbar queue is a static of the library that outlives each test's activities: a
        // snackbar left current by an earlier test would hold a new one back until it is hidden.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The field is private, so it must be made accessible before it is written.
        snackbars.setAccessible(true);
        // The target is null because the field is static.
        snackbars.set(null, null);
    }

    /** Creates, starts and resumes the activity, as the system does when it is opened. */
    protected <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start, postCreate, resume and visible in turn.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the activity that the given one started last, with the intent it was started with. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building the activity with the intent lets its extras reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Reports every network as connected or as down, as the screens' offline checks read them. */
    protected void online(boolean connected) {
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Only networks the manager already lists are changed, and none is added.
        for (NetworkInfo info : net.getAllNetworkInfo())
            shadowOf(net).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Runs the main looper, where Retrofit delivers its answers, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 15 seconds for round trips to the local server.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the callbacks queued on the main looper, and the sleep gives the
            // server's threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs work posted by the final callback before the condition is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Opens the home screen and waits until its last request, the banners, has been shown. */
    protected Dashboard home() throws InterruptedException {
        Dashboard home = open(Dashboard.class);
        // The vertical list gets its adapter only after the banners, the last home request, have
        // arrived.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.list_vertical)).getAdapter() != null);
        return home;
    }

    /** The product or category grid of the list screens. */
    protected RecyclerView grid(Activity screen) {
        return screen.findViewById(R.id.top_cat_recycler_view_item);
    }

    /** Lays the list out tall enough for every row to be bound, as scrolling through it would. */
    protected void layout(RecyclerView list) {
        // At 1000 by 20000 pixels every row of a long list is bound, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
    }

    /** The text of the given view in the list's row at the position. */
    protected String rowText(RecyclerView list, int position, int id) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The texts of the given view in each row of the list, after laying it out in full. */
    protected List<String> shown(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            // Rows where the view is missing or hidden are skipped, so the result can be shorter
            // than the item count.
            if (view != null && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Lays out the recycler and clicks the given view of its item at the position. */
    protected void clickItem(RecyclerView list, int position, int viewId) {
        layout(list);
        // A viewId of 0 clicks the row itself.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
    }

    /** The JSON body of the last POST that reached the stand-in at the path under /api/. */
    protected JSONObject lastBody(String path) throws JSONException {
        // The trailing space stops a longer path that starts with this one from matching.
        String prefix = "POST /api/" + path + " ";
        String last = null;
        // The last matching request wins, so earlier POSTs to the same path are ignored.
        for (String request : server.requests()) if (request.startsWith(prefix)) last = request;
        // If no such POST was made, last stays null and substring throws NullPointerException.
        return new JSONObject(last.substring(prefix.length()));
    }

    /**
     * The icon colours of the category strip's first two rows, then that of the first row bound
     * again to the item at the position, as the strip does when it recycles a row.
     */
    protected List<Integer> iconColours(RecyclerView strip, int item) {
        layout(strip);
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        int firstColour = iconColour(first);
        int secondColour = iconColour(strip.findViewHolderForAdapterPosition(1));
        // Rebinding row 0 to another item exposes any colour left over from its first binding.
        strip.getAdapter().bindViewHolder(first, item);
        return Arrays.asList(firstColour, secondColour, iconColour(first));
    }

    private int iconColour(RecyclerView.ViewHolder row) {
        // The icon background must be a GradientDrawable, or the cast throws.
        return ((GradientDrawable) row.itemView.findViewById(R.id.profilePicture).getBackground()).getColor().getDefaultColor();
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
