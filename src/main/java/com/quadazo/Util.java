/*
 * Holds app-wide state that screens pass to each other through static fields, plus shared helpers:
 * a progress HUD, a snackbar, a connectivity check and an email check. The static lists and maps
 * stay filled for the life of the process. Screens such as CategoryView read selections like pos,
 * ChildPos and iscategory from here rather than from intent extras. The helpers are instance
 * methods reached through the static util, which onCreate sets when the platform creates this
 * class as the application.
 */
package com.quadazo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.quadazo.model.Banner;
import com.quadazo.model.Country;
import com.quadazo.model.FilterAttribute;
import com.quadazo.model.FilterHead;
import com.quadazo.model.HeaderListMain;
import com.quadazo.model.ProductDetail;
import com.quadazo.model.ProductModel;
import com.quadazo.model.ProductSeriesFilter;
import com.quadazo.model.Trending;
import com.quadazo.model.WeOffer;
import com.google.android.material.snackbar.Snackbar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Util extends Application {

    /**
     * Stays null until onCreate runs, and each Util.util call in the activities depends on it.
     */
    public static Util util;
    public static String webURL;
    public static String webtitile;
    public static boolean isProdutView = false;
    public static boolean isWeOffer = false;
    /**
     * Only showProgress assigns this, so hideProgress dismisses just the most recently shown HUD.
     */
    public static KProgressHUD kProgressHUD;
    public static int searchPage;
    public static String searchText;
    public static ArrayList<HeaderListMain.HeaderList> headerList = new ArrayList<>();
    public static ArrayList<WeOffer.WeOfferList> weOfferLists = new ArrayList<>();
    public static ArrayList<Trending.TrandingList> trandingLists = new ArrayList<>();
    public static ArrayList<ProductModel.ProductList> productLists = new ArrayList<>();
    public static ArrayList<FilterAttribute.FilterAttributeList> filterAttributeLists = new ArrayList<>();
    public static ArrayList<ProductSeriesFilter.ProductSeriesFilterList> productSeriesFilterLists = new ArrayList<>();
    public static ArrayList<FilterHead.FilterHeadList> filterHeadLists = new ArrayList<>();
    public static ArrayList<Banner.Bannerlist> bannerlists = new ArrayList<>();
    /**
     * A LinkedHashMap keeps keys in insertion order, so the groups iterate in the order they were
     * added.
     */
    public static Map<String, List<ProductModel.ProductList>> groupedProductList = new LinkedHashMap<>();
    public static Map<String, List<HeaderListMain.HeaderList.HeaderListChild>> groupedHeaderListC = new LinkedHashMap<>();
    public static Map<String, List<HeaderListMain.HeaderList>> groupedHeaderList = new LinkedHashMap<>();
    public static String categoryname;
    public static String categoryID;
    /**
     * pos indexes headerList and ChildPos indexes that entry's children; CategoryView reads
     * ChildPos only while iscategory is true.
     */
    public static int pos = 0;
    public static int ChildPos = 0;
    public static int CChildPos = 0;
    public static boolean iscategory = false;
    public static boolean iscategoryChild = false;
    public static String urlkey;
    public static String childurlkey;
    public static String categoryurlkey;
    public static String seriesID;
    public static ArrayList<ProductDetail.ProductAttribute> productAttribute = new ArrayList<>();
    public static ProductDetail productDetail;
    public static String ProductID;
    public static ArrayList<Country.CountryList> countryLists = new ArrayList<>();
    public static boolean isShawAll = false;
    public static boolean isWeOfferAll = false;
    public static JSONObject FilterJson;
    public static int FilterLestPos = 0;
    public static boolean isFilter = false;
    public static int categoryIDFilter = 0;
    public static boolean topShowAll = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application's onCreate runs before any activity is created, so util is set by the
        // time a screen uses it.
        util = this;
    }

    public void showProgress(Activity activity, String msg) {
        // The HUD is cancellable, so the user can dismiss it with back before hideProgress runs.
        kProgressHUD = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(msg)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public void hideProgress() {
        // Must follow showProgress, because kProgressHUD is null until then.
        kProgressHUD.dismiss();
    }

    public void showSnackBar(final String msg, View view) {

        // With a null view nothing is shown and the message is dropped.
        if (view != null) {
            final Snackbar snackbar = Snackbar
                    .make(view, msg, Snackbar.LENGTH_LONG)
                    .setAction("Ok", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(5);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    public boolean isConnectingToInternet(Context con) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                // Returns true as soon as any network reports CONNECTED. A null manager, a null
                // array or no connected network gives false.
                for (NetworkInfo netinfo : networkInfos) {
                    if (netinfo.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }

    public boolean isEmail(String email) {
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher mat = pattern.matcher(email);
        if (mat.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
