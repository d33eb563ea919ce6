/*
 * Runs the app's home screen. It has a side drawer of web pages, a toolbar search box, a bottom
 * navigation bar, and several sections filled from four server requests. getIds finds the views,
 * builds the drawer and starts callHeaderApi. Each response that reaches the Response callback
 * starts the next request in the order header, offers, trending, banners, so a failure reported
 * through the String callback ends the chain there. Parsed data goes into static lists on Util,
 * which the adapters and the other screens read. Clicks pass their choices to other screens
 * through Util fields rather than through Intent extras.
 */
package com.quadazo.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.GridAdapter;
import com.quadazo.adapters.HeaderAdapter;
import com.quadazo.adapters.HeaderModel;
import com.quadazo.adapters.TopCatAdapter;
import com.quadazo.adapters.TrendingAdapter;
import com.quadazo.model.Banner;
import com.quadazo.model.HeaderListMain;
import com.quadazo.model.ProductModel;
import com.quadazo.model.Trending;
import com.quadazo.model.WeOffer;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.Random;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;

/**
 * Home activity. Its views are looked up in getIds, getLeftMenu and setheader, and they are filled
 * later by the save methods when each network response arrives.
 */
public class Dashboard extends AppCompatActivity {


    /**
     * Static handle to the running instance, assigned in onCreate. The click handlers use it as
     * the Context for toasts and the search progress dialog, and the offer frames use it to call
     * callProductDetailAct.
     */
    public static Dashboard dashboard;

    NavigationView navigationView;
    LinearLayoutManager linearLayout;
    private TextView toolbar_search;
    /**
     * True while the search row is open. The toolbar search icon flips it, and its value chooses
     * between the search and close drawables.
     */
    private boolean isSearch ;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewtop;
    private RecyclerView recyclerViewtrend;
    private RecyclerView recyclerViewtopItem;
    public ImageView leftArrow, rightArrow;
    private HeaderAdapter adapter;
    private ArrayList<HeaderModel> imageModelArrayList;

    /**
     * Target index computed by the last header arrow click. checkVisibility reads it afterwards to
     * decide which arrows stay shown.
     */
    int position;
    /**
     * Value that the carousel's centre-item callback reports when no item is centred. Such
     * positions are skipped before mPosition is indexed.
     */
    public static int INVALID_POSITION = -1;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    LinearLayout search_lay;
    private EditText search_text;
    ImageView search_send;




    private TopCatAdapter topCatAdapter;

    /**
     * Root content view captured in onCreate. It is used as the anchor for every snackbar shown by
     * this activity.
     */
    public View view;
    private TrendingAdapter trendingAdapter;
    public TextView weFrameImageFifthTextheader, weFrameImageFourthtextheader, weFrameImageSecondtextheader, weFrameImageThirdtextheader, weFrameImageFirstTextheader;
    public TextView weFrameImageFifthTextBelow, weFrameImageFourthTextBelow, weFrameImageSecondtextbelow, weFrameImageThirdtextbelow, weFrameImageFirstTextbelow;
    public ImageView weFrameImageFifth, weFrameImageFourth, weFrameImageThird, weFrameImageSecond, weFrameImageFirst;
    public TextView weOfferShowAll,topC_showAll;
    /**
     * Bottom navigation bar. Its selection listener opens the product, video and support screens,
     * and onStart selects the home item on it.
     */
    BottomNavigationViewEx bnve;


    /**
     * Inflates home_main before getIds runs, because getIds looks up views in that layout and also
     * starts the chain of server requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_main);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = findViewById(android.R.id.content);
        getIds();

        dashboard = this;

        bnve = findViewById(R.id.bnve);

        bnve.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });


        // Handles each bottom tab. The home item has no case in the switch, so selecting it only
        // prints the debug line and returns true, which keeps it highlighted.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                System.out.println("gasjdhkjahsdjhkad"+bnve.getMenuItemPosition(item));

                switch (item.getItemId()) {

                    case R.id.i_product:

                        // A non-empty Util.headerList shows that the header response has been
                        // parsed. Until then the offers screen is not opened, and a toast asks the
                        // user to wait.
                        if (Util.headerList.size() > 0) {

                            Intent intent = new Intent(Dashboard.this, WeOfferSelectAll.class);
                            startActivity(intent);

                        }
                        else {

                            Toast.makeText(dashboard, "Please wait loading data from server", Toast.LENGTH_LONG).show();

                        }

                        break;

                    case R.id.i_technical_video:

                        // The WebView activity reads its page address and title from Util.webURL
                        // and Util.webtitile, so both must be set before callWebView starts it.
                        Util.webURL="http://dev.vendor-site.example/technicalvideo";
                        Util.webtitile="Technical Video";
                        callWebView();

                        break;

                    case R.id.i_support:
                        // contact us
                        Intent intent = new Intent(dashboard, ContactUs.class);
                        startActivity(intent);

                        break;

                }
                return true;
            }
        });

        setheader();

    }


    /**
     * Asks for confirmation before leaving. "No" only dismisses the dialog, and "Yes" sends the
     * user to the launcher.
     */
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        // Builds an Intent for the device home screen. Each setFlags call replaces
                        // the flags set before it, so only the last call takes effect.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Finishes this activity together with every activity below it in the same
                        // task that shares its affinity.
                        finishAffinity();


                    }
                }).create().show();
    }

    /**
     * Holds the views of one banner card, which is inflated from banner_card. VerticalAdaptar
     * casts its holders to this type when it binds them.
     */
    public static class RowVerNewsViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        TextView bannerHeader, bannerFooter;
        ImageView subimage;


        public RowVerNewsViewHolder(View itemView) {
            super(itemView);

            subimage = itemView.findViewById(R.id.subimage);
            bannerImage = itemView.findViewById(R.id.skillTitle);
            bannerHeader = itemView.findViewById(R.id.bannerHeader);
            bannerFooter = itemView.findViewById(R.id.bannerFooter);


        }
    }

    /**
     * Each time the activity resumes without a connection, the home layout is replaced by the
     * activity_main retry layout. The views found in getIds then belong to a layout that is no
     * longer shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Util.util.isConnectingToInternet(dashboard)) {
            setContentView(R.layout.activity_main);
            Button button = findViewById(R.id.retry);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(dashboard)) {

                        finish();
                        // Restarts the activity with the same Intent, so onCreate runs again and
                        // the whole request chain is sent again.
                        startActivity(getIntent());

                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);

                    }
                }
            });
        }
    }

    /**
     * Installs the toolbar as the action bar with an empty title and wires the drawer toggle. It
     * runs after getIds, which already looked up drawer-related views.
     */
    private void setheader() {

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(" ");

        toolbar.setNavigationIcon(R.drawable.ic_toggle_icon);
        drawer = findViewById(R.id.drawer_layout);

        navigationView = findViewById(R.id.navigation);
        navigationView.setItemIconTintList(null);


        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        // With the drawer indicator turned off, the toolbar shows ic_toggle_icon and its clicks go
        // to the listener set below, which opens the drawer from the start edge.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                drawer.openDrawer(Gravity.START);

            }
        });

    }

    /**
     * Looks up every view the home sections use and attaches their click handlers. It then builds
     * the drawer menu and finally calls callHeaderApi, so the requests start only after all target
     * views exist.
     */
    private void getIds() {

        isSearch=false;

        toolbar_search= findViewById(R.id.toolbar_search);

        search_text= findViewById(R.id.search_text);
        search_lay= findViewById(R.id.search_lay);
        search_send=  findViewById(R.id.search_send);

        // The search row starts hidden, which matches isSearch being false.
        search_lay.setVisibility(View.GONE);

        toolbar_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(isSearch==true){

                    search_lay.setVisibility(View.GONE);

                    toolbar_search.setBackgroundResource(R.drawable.ic_search);

                    isSearch=false;


                }else{

                    toolbar_search.setBackgroundResource(R.drawable.ic_close_icon_white);

                    search_lay.setVisibility(View.VISIBLE);
                    isSearch=true;


                }


            }
        });

        // Runs a product search for the trimmed text. Page 1 of the results is loaded into
        // Util.productLists, and ProductViewSearch is opened only when there is at least one hit.
        search_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Resets the shared search state first, so an empty query also clears the text and
                // page left by an earlier search.
                Util.searchText ="";
                Util.searchPage=1;

                // The length is checked on the trimmed text, so a query of only spaces is refused
                // too.
                if (search_text.getText().toString().trim().length()<1){

                    Util.util.showSnackBar("Please enter search text", view);

                }

                else {

                    Util.searchText =search_text.getText().toString().trim();
                    Util.searchPage=1;

                    Util.util.showProgress(dashboard, "Searching Product...");

                    // ApiCalls answers through one of two callbacks: the Response one with the
                    // server reply, or the String one, which here only hides the progress dialog.
                    ApiCalls.getProductSearch(Util.searchText,Util.searchPage, new ResponceHandler() {

                        @Override
                        public void dataResponce(Response<String> response) {

                            try {

                                // The list is cleared before parsing, so a failed parse leaves it
                                // empty rather than holding the results of the last search. Any
                                // exception in this block is swallowed, and no screen opens.
                                Util.productLists.clear();
                                Util.util.hideProgress();

                                JSONArray array = new JSONArray(response.body());

                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject jobject = array.optJSONObject(i);

                                    // Each JSON object becomes one ProductModel.ProductList.
                                    // Missing keys become 0 for numbers and an empty string for
                                    // strings, through optInt and optString.
                                    Util.productLists.add(new ProductModel.ProductList(jobject.optInt("websiteid"), jobject.optInt("categoryid"), jobject.optInt("productid"), jobject.optString("modelnumber"), jobject.optString("shortdescription"), jobject.optString("shortimage"), jobject.optString("shortimagepath"), jobject.optString("seriesid"), jobject.optString("seriescolor"), jobject.optString("seriesname"), jobject.optString("categoryname"), jobject.optString("urlkey"), jobject.optString("parentcategory"), jobject.optInt("isnew"), jobject.optString("imagehostname"), jobject.optString("attributes")));
                                }


                                if(Util.productLists.size()>0) {

                                    // Page 1 is shown now, so load-more starts at page 2.
                                    Util.searchPage++;
                                    System.out.println("Search Product list size"+Util.productLists.size());

                                    Intent intent = new Intent(Dashboard.this, ProductViewSearch.class);
                                    startActivity(intent);

                                }else {

                                    // A search with zero hits stays on the home screen.
                                    // Util.searchPage is left at 1 in that case.
                                    Toast.makeText(dashboard, "No data found please type another keyword", Toast.LENGTH_LONG).show();

                                }

                            } catch (Exception e) {
                            }


                        }

                        @Override
                        public void dataResponce(String responce) {

                            Util.util.hideProgress();


                        }

                    });

                }

            }
        });


        topC_showAll= findViewById(R.id.topC_showAll);
        weOfferShowAll= findViewById(R.id.weOfferShowAll);

        // Util.topShowAll is set before CategoryView is opened. The flag is set only when the
        // header data has already loaded.
        topC_showAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Util.headerList.size()>0){

                    Util.topShowAll=true;
                    Intent intent=new Intent(Dashboard.this, CategoryView.class);
                    startActivity(intent);


                }else {

                    Toast.makeText(dashboard, "Please wait loading data from server", Toast.LENGTH_LONG).show();

                }


            }
        });

        weOfferShowAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Util.headerList.size()>0){

                  Intent intent=new Intent(Dashboard.this, WeOfferSelectAll.class);
                    startActivity(intent);


                }else {

                    Toast.makeText(dashboard, "Please wait loading data from server", Toast.LENGTH_LONG).show();

                }


            }
        });

        // The five offer frames have a header text, a text below, and an image each.
        // saveWeOfferList fills them from indexes 0 to 4 of the offer list.
        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);
        weFrameImageFifthTextBelow = findViewById(R.id.weFrameImageFifthTextBelow);
        weFrameImageFifthTextheader = findViewById(R.id.weFrameImageFifthTextheader);
        weFrameImageFourthTextBelow = findViewById(R.id.weFrameImageFourthTextBelow);
        weFrameImageFourthtextheader = findViewById(R.id.weFrameImageFourthtextheader);
        weFrameImageThirdtextbelow = findViewById(R.id.weFrameImageThirdtextbelow);
        weFrameImageThirdtextheader = findViewById(R.id.weFrameImageThirdtextheader);
        weFrameImageSecondtextbelow = findViewById(R.id.weFrameImageSecondtextbelow);
        weFrameImageSecondtextheader = findViewById(R.id.weFrameImageSecondtextheader);
        weFrameImageFirstTextbelow = findViewById(R.id.weFrameImageFirstTextbelow);
        weFrameImageFirstTextheader = findViewById(R.id.weFrameImageFirstTextheader);
        weFrameImageFifth = findViewById(R.id.weFrameImageFifth);
        weFrameImageFourth = findViewById(R.id.weFrameImageFourth);
        weFrameImageThird = findViewById(R.id.weFrameImageThird);
        weFrameImageSecond = findViewById(R.id.weFrameImageSecond);
        weFrameImageFirst = findViewById(R.id.weFrameImageFirst);


        // The header strip, the trending row, the top-category row and the category grid. Their
        // adapters are set only after the matching response is parsed.
        recyclerView = findViewById(R.id.head_recycler_view);
        recyclerViewtrend = findViewById(R.id.trend_recycler_view);
        recyclerViewtop = findViewById(R.id.top_cat_recycler_view);
        recyclerViewtopItem = findViewById(R.id.top_cat_recycler_view_item);


        // Built from the two fixed arrays below. Both arrays hold seven entries, and
        // getHeaderModels indexes the names by the image array's length.
        imageModelArrayList = getHeaderModels();


        content_view= findViewById(R.id.content_view);
        getLeftMenu();

        // Starts the request chain. The header response starts the offers request, the offers
        // response starts the trending request, and the trending response starts the banner
        // request.
        callHeaderApi();


    }


    //left menu
    LinearLayout home, about_us, news, faq, contact_us, case_study_support, lense_calculator, envents, gallery, troubleshooting;
    RelativeLayout rl_top,content_view;
    RelativeLayout f1, f2, f3, f4, f5;

    /**
     * Wires the drawer entries. Apart from home, each entry sets Util.webURL and Util.webtitile,
     * opens the WebView screen, and then closes the drawer.
     */
    private void getLeftMenu() {


        home = findViewById(R.id.home);
        about_us = findViewById(R.id.about_us);
        news = findViewById(R.id.news);
        case_study_support = findViewById(R.id.case_study_support);
        lense_calculator = findViewById(R.id.lense_calculator);
        envents = findViewById(R.id.envents);
        gallery = findViewById(R.id.gallery);
        troubleshooting = findViewById(R.id.troubleshooting);
        faq = findViewById(R.id.faq);
        contact_us = findViewById(R.id.contact_us);



        // Home only closes the drawer, because this activity already is the home screen.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();

            }
        });

        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="https://www.vendor-site.example/about";
                Util.webtitile="About Us";

                callWebView();
                drawer.closeDrawers();
            }
        });

        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/news";
                Util.webtitile="News";

                callWebView();

                drawer.closeDrawers();
            }
        });

        case_study_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/casestudy";
                Util.webtitile="Case Study Support";

                callWebView();

                drawer.closeDrawers();
            }
        });

        lense_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/lens-calculator";
                Util.webtitile="Lense Calculator";
                callWebView();
                drawer.closeDrawers();
            }
        });

        envents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/events";
                Util.webtitile="Events";

                callWebView();

                drawer.closeDrawers();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/gallery";
                Util.webtitile="Gallery";

                callWebView();

                drawer.closeDrawers();
            }
        });

        troubleshooting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/troubleshooting";
                Util.webtitile="Troubleshooting";

                callWebView();

                drawer.closeDrawers();
            }
        });

        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/faq";
                Util.webtitile="FAQ";

                callWebView();

                drawer.closeDrawers();
            }
        });

        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.webURL="http://www.vendor-site.example/contact";
                Util.webtitile="Contact Us";

                callWebView();

                drawer.closeDrawers();
            }
        });


    }

    /**
     * Starts the WebView activity with no extras. The page to load comes from Util.webURL and
     * Util.webtitile, which the caller sets first.
     */
    public  void callWebView(){

        Intent intent=new Intent(Dashboard.this, WebView.class);
        startActivity(intent);

    }

//webapi

    private void callBannerApi() {

        // Last request of the chain, so it starts no further request. Its progress dialog was
        // shown in callHeaderApi and is hidden again here.
        ApiCalls.get("Banner/WebBanner/1", new ResponceHandler() {


            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");

                Util.util.hideProgress();

                try {

                    // Only status 200 or 201 is parsed. Any other status shows the server's error
                    // body as a snackbar, and an exception while reading that body is swallowed by
                    // the catch below.
                    if (response.code() == 200 || response.code() == 201) {


                        JSONArray jArray = new JSONArray(response.body());

                        savebannerList(jArray);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);

                    }

                } catch (Exception e) {


                }

            }

            // Failure callback. It only hides the progress dialog, so no banners are loaded.
            @Override
            public void dataResponce(String s) {

                System.out.println("Inside asassa");

                Util.util.hideProgress();


            }


        });


    }
    //webapi

    public void callHeaderApi () {

        // The one progress dialog for the whole chain. Each of the four response handlers hides it
        // again.
        Util.util.showProgress(this, "Loading....");

        ApiCalls.get("Menu/WebMenu/1?IsDeletedRequired=False", new ResponceHandler() {


            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");

                Util.util.hideProgress();

                // The offers request is started before the status is checked. So a non-2xx header
                // reply, or one that fails to parse, still lets the chain go on.
                callWeOfferApi();

                try {

                    if (response.code() == 200 || response.code() == 201) {


                        JSONArray jArray = new JSONArray(response.body());

                        // Fills Util.headerList and sets up the header strip, the top-category row
                        // and the grid. A failure inside it lands in the catch below.
                        saveHeaderList(jArray);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);

                    }

                } catch (Exception e) {


                }

            }

            @Override
            public void dataResponce(String s) {

                System.out.println("Inside asassa");

                Util.util.hideProgress();

            }


        });


    }


    //webapi

    public void callWeOfferApi () {

        // Second request of the chain. Its reply is an object holding the offer array under
        // "upcominglist" and an "isproductview" switch.
        ApiCalls.get("Menu/Weoffer?id=1", new ResponceHandler() {


            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");

                Util.util.hideProgress();


                // Starts the trending request before parsing, for the same reason as the header
                // handler, so the chain does not depend on this reply's content.
                callTrendingApi();

                // Cleared first, so a reply that fails to parse leaves the offer frames opening
                // the product list rather than a product detail.
                Util.isProdutView=false;

                try {

                    if (response.code() == 200 || response.code() == 201) {


                        JSONObject object= new JSONObject(response.body());

                        JSONArray jArray = object.optJSONArray("upcominglist");

                        // Only the value 1 turns on product-detail mode for the offer frames. A
                        // missing key or any other number leaves it off.
                        if(object.optInt("isproductview")==1){

                            Util.isProdutView=true;

                        }else {
                            Util.isProdutView=false;

                        }


                        // The frames read indexes 0 to 4 of this array. A null array, or one with
                        // fewer than five entries, throws into the catch below, and the frames
                        // stay unfilled.
                        saveWeOfferList(jArray);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);

                    }

                } catch (Exception e) {


                }

            }

            @Override
            public void dataResponce(String s) {

                System.out.println("Inside asassa");

                Util.util.hideProgress();

            }


        });


    }

    //webapi

    public void callTrendingApi () {

        // Third request of the chain. When it succeeds it fills the trending row and starts the
        // banner request.
        ApiCalls.get("Product/GetTranding/1", new ResponceHandler() {


            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");

                Util.util.hideProgress();

                callBannerApi();


                try {

                    if (response.code() == 200 || response.code() == 201) {


                        JSONArray jArray = new JSONArray(response.body());

                        saveTrendingList(jArray);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);

                    }

                } catch (Exception e) {


                }

            }

            @Override
            public void dataResponce(String s) {

                System.out.println("Inside asassa");

                Util.util.hideProgress();

            }


        });


    }

    /**
     * Replaces Util.bannerlists with the parsed banners and then builds the carousel. An entry
     * that fails to parse is skipped, and the loop goes on.
     */
    public  void savebannerList(JSONArray array) {



        // Cleared first so that each home screen shows every banner once.
        Util.bannerlists.clear();
        for (int i = 0; i < array.length(); i++) {

            try {

                JSONObject jObject = array.optJSONObject(i);

                Util.bannerlists.add(new Banner.Bannerlist(jObject.optString("bannerfrontimage"),jObject.optString("bannerfrontimagepath"),jObject.optInt("bannerid"),jObject.optString("bannerurl"),jObject.optInt("createdbyid"),jObject.optString("createdbyname"),jObject.optString("createddatetime"),jObject.optString("description"),jObject.optString("image"),jObject.optString("imagehostname"),jObject.optString("imagepath"),jObject.optBoolean("isdeleted"),jObject.optBoolean("status"),jObject.optString("title"),jObject.optInt("updatedbyid"),jObject.optString("updatedbyname"),jObject.optString("updateddatatime"),jObject.optInt("websiteid")));

            } catch (Exception e) {


            }
        }

        // The adapter is built only after the list is filled, because it captures the item count
        // and sizes its arrays in its constructor.
        VerticalAdaptar verticalAdaptar = new VerticalAdaptar(this);
        initVerRecyclerView(findViewById(R.id.list_vertical), new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false), verticalAdaptar);

    }

    /**
     * Rebuilds Util.headerList as a tree of up to three levels: top categories, their children,
     * and the grandchildren of those children. The header strip, the top-category row and the grid
     * are then bound to that list.
     */
    public  void saveHeaderList(JSONArray array) {

        Util.headerList.clear();

        for (int i = 0; i < array.length(); i++) {
            // Fresh lists for each top-level entry, so that entries never share a child list.
            ArrayList<HeaderListMain.HeaderList.HeaderListChild> childheaderList = new ArrayList<>();
            ArrayList<HeaderListMain.HeaderList.HeaderListChild.HeaderListChildChild> childchilheaderList = new ArrayList<>();
            try {
                JSONObject jObject = array.optJSONObject(i);


        // A top-level entry without a "children" key makes optJSONArray return null. The call then
        // throws, that entry is skipped by the catch, and the loop moves on.
        if (jObject.optJSONArray("children").length()>0){
            //SUB CATEGORY CATEGORY CHILD
            childheaderList.clear();
            for (int d = 0; d< jObject.optJSONArray("children").length(); d++){
                String categorydesc;
                int categoryid;
                String categoryimage;
                String categoryimagepath;
                String categorylargeimage ;
                String categorylargeimagepath ;
                String categoryname ;
                String imagehostname ;
                String metadescription ;
                String metakeyword ;
                String metatitle ;
                int parentid ;
                int productcount ;
                String urlkey ;

                JSONObject jobCHild= jObject.optJSONArray("children").getJSONObject(d);


                // A child whose "children" is missing or JSON null becomes a leaf with a null
                // grandchild list. Its text fields fall back to "N/A" only when the key is
                // missing.
                if (jobCHild.isNull("children")){

                    categorydesc = jobCHild.optString("categorydesc","N/A");
                    categoryid = jobCHild.optInt("categoryid");
                    categoryimage = jobCHild.optString("categoryimage","N/A");
                    categoryimagepath = jobCHild.optString("categoryimagepath","N/A");
                    categorylargeimage = jobCHild.optString("categorylargeimage","N/A");
                    categorylargeimagepath = jobCHild.optString("categorylargeimagepath","N/A");
                    categoryname = jobCHild.optString("categoryname","N/A");
                    imagehostname = jobCHild.optString("imagehostname","N/A");
                    metadescription = jobCHild.optString("metadescription","N/A");
                    metakeyword = jobCHild.optString("metakeyword","N/A");
                    metatitle = jobCHild.optString("metatitle","N/A");
                    parentid = jobCHild.optInt("parentid");
                    productcount = jobCHild.optInt("productcount");
                    urlkey = jobCHild.optString("urlkey","N/A");



                    childheaderList.add(new HeaderListMain.HeaderList.HeaderListChild(categorydesc, categoryid, categoryimage, categoryimagepath, categorylargeimage,categorylargeimagepath,categoryname,imagehostname,
                            metadescription,metakeyword,metatitle,parentid,productcount,urlkey,null));


                }else {


                    // A child with a non-empty "children" array keeps its grandchildren. A child
                    // whose "children" is an empty array matches neither branch and is not added
                    // at all.
                    if(jobCHild.optJSONArray("children").length()>0){

                        //SUB CATEGORY CATEGORY CHIL CHILD
                        childchilheaderList = new ArrayList<>();

                        for (int f= 0; f< jobCHild.optJSONArray("children").length(); f++){


                            JSONObject jobCHilChild = jobCHild.optJSONArray("children").getJSONObject(f);

                            categorydesc = jobCHilChild.optString("categorydesc","N/A");
                            categoryid = jobCHilChild.optInt("categoryid");
                            categoryimage = jobCHilChild.optString("categoryimage","N/A");
                            categoryimagepath = jobCHilChild.optString("categoryimagepath","N/A");
                            categorylargeimage = jobCHilChild.optString("categorylargeimage","N/A");
                            categorylargeimagepath = jobCHilChild.optString("categorylargeimagepath","N/A");
                            categoryname = jobCHilChild.optString("categoryname","N/A");
                            imagehostname = jobCHilChild.optString("imagehostname","N/A");
                            metadescription = jobCHilChild.optString("metadescription","N/A");
                            metakeyword = jobCHilChild.optString("metakeyword","N/A");
                            metatitle = jobCHilChild.optString("metatitle","N/A");
                            parentid = jobCHilChild.optInt("parentid");
                            productcount = jobCHilChild.optInt("productcount");
                            urlkey = jobCHilChild.optString("urlkey","N/A");


                            childchilheaderList.add(new HeaderListMain.HeaderList.HeaderListChild.HeaderListChildChild(categorydesc, categoryid, categoryimage, categoryimagepath, categorylargeimage,categorylargeimagepath,categoryname,imagehostname,
                                    metadescription,metakeyword,metatitle,parentid,productcount,urlkey));

                        }


                        // The child's own fields are read after the grandchild loop, because that
                        // loop reuses the same local variables for each grandchild.
                        categorydesc = jobCHild.optString("categorydesc","N/A");
                        categoryid = jobCHild.optInt("categoryid");
                        categoryimage = jobCHild.optString("categoryimage","N/A");
                        categoryimagepath = jobCHild.optString("categoryimagepath","N/A");
                        categorylargeimage = jobCHild.optString("categorylargeimage","N/A");
                        categorylargeimagepath = jobCHild.optString("categorylargeimagepath","N/A");
                        categoryname = jobCHild.optString("categoryname","N/A");
                        imagehostname = jobCHild.optString("imagehostname","N/A");
                        metadescription = jobCHild.optString("metadescription","N/A");
                        metakeyword = jobCHild.optString("metakeyword","N/A");
                        metatitle = jobCHild.optString("metatitle","N/A");
                        parentid = jobCHild.optInt("parentid");
                        productcount = jobCHild.optInt("productcount");
                        urlkey = jobCHild.optString("urlkey","N/A");



                        childheaderList.add(new HeaderListMain.HeaderList.HeaderListChild(categorydesc, categoryid, categoryimage, categoryimagepath, categorylargeimage,categorylargeimagepath,categoryname,imagehostname,
                                metadescription,metakeyword,metatitle,parentid,productcount,urlkey,childchilheaderList));


                    }




                }

            }
        }
    // Added last, after all of its children are collected. "iconcolor" is read only at this top
    // level and falls back to "N/A" when it is missing.
    Util.headerList.add(new HeaderListMain.HeaderList(jObject.optString("categorydesc","N/A"), jObject.optInt("categoryid"), jObject.optString("categoryimage","N/A"), jObject.optString("categoryimagepath","N/A"), jObject.optString("categorylargeimage","N/A"),jObject.optString("categorylargeimagepath","N/A"),jObject.optString("categoryname","N/A"),jObject.optString("imagehostname","N/A"),
            jObject.optString("metadescription","N/A"),jObject.optString("metakeyword","N/A"),jObject.optString("metatitle","N/A"),jObject.optInt("parentid"),jObject.optInt("productcount"),jObject.optString("urlkey","N/A"),childheaderList,jObject.optString("iconcolor","N/A")));


            } catch (Exception e) {


            }
        }

        // The header strip and the top-category row are both bound to the same Util.headerList
        // object. A later clear of that list affects both adapters.
        adapter = new HeaderAdapter(this, Util.headerList);
        recyclerView.setAdapter(adapter);
        linearLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayout);

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println();
                // Steps one item past the last visible one. With items 0 to 3 on screen, the
                // target is 4. An empty list gives -1 + 1 = 0, which still passes the check below.
                position = linearLayout.findLastVisibleItemPosition() + 1;
                if (!(position < 0)) {
                    recyclerView.smoothScrollToPosition(position);
                    checkVisibility();
                }
            }
        });


        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one item before the first visible one. When item 0 is already the first,
                // the target becomes -1 and the click does nothing.
                position = linearLayout.findFirstVisibleItemPosition() - 1;
                if (!(position < 0)) {
                    recyclerView.smoothScrollToPosition(position);
                    checkVisibility();
                }
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // When scrolling changes state, each arrow is hidden at its own end of the list:
                // the left one when item 0 is fully shown, the right one when the last header is
                // fully shown.
                if (linearLayout.findFirstCompletelyVisibleItemPosition() == 0) {

                    leftArrow.setVisibility(View.INVISIBLE);
                } else {

                    leftArrow.setVisibility(View.VISIBLE);

                }
                if (linearLayout.findLastCompletelyVisibleItemPosition() == Util.headerList.size() - 1) {

                    rightArrow.setVisibility(View.INVISIBLE);

                } else {

                    rightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Besides the strip, the top-category row also lists the top-level categories.
        topCatAdapter = new TopCatAdapter(this, Util.headerList);
        recyclerViewtop.setAdapter(topCatAdapter);
        recyclerViewtop.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // The grid first shows the children of the first category. An empty header list makes
        // get(0) throw, and the catch in callHeaderApi swallows it, so the grid is not set up.
        GridAdapter gridadapter = new GridAdapter(this, 0, Util.headerList.get(0).getHeaderListChildren());
        DividerItemDecoration itemDecorationv = new DividerItemDecoration(recyclerViewtopItem.getContext(), DividerItemDecoration.VERTICAL);

        itemDecorationv.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider_color_recycler));

        DividerItemDecoration itemDecorationh = new DividerItemDecoration(recyclerViewtopItem.getContext(), DividerItemDecoration.HORIZONTAL);

        itemDecorationh.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider_color_recycler_h));

        // Two columns, with a horizontal and a vertical divider drawable between the cells.
        recyclerViewtopItem.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewtopItem.addItemDecoration(itemDecorationh);
        recyclerViewtopItem.addItemDecoration(itemDecorationv);
        recyclerViewtopItem.setAdapter(gridadapter);


    }

    /**
     * Example with 7 headers: a target of 0 shows only the right arrow, 6 shows only the left
     * arrow, and anything from 1 to 5 shows both.
     */
    public void checkVisibility() {

        // position here is the target that an arrow click just computed, not the current scroll
        // offset. It is 0 or more because the callers only pass non-negative values. At the start
        // only the right arrow shows, at the end only the left one.
        if (position < 1) {
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);

        } else if (position >= recyclerView.getAdapter().getItemCount() - 1) {
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);

        } else {
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Switches the grid to the children of category pos. A new GridLayoutManager and a new adapter
     * are set each time.
     */
    public void callGrid(int pos) {

        // The two decorations of an earlier call are removed before this call adds its own. pos
        // must be a valid index into Util.headerList.
        GridAdapter gridadapter = new GridAdapter(this, pos, Util.headerList.get(pos).getHeaderListChildren());
        DividerItemDecoration itemDecorationv = new DividerItemDecoration(recyclerViewtopItem.getContext(), DividerItemDecoration.VERTICAL);

        itemDecorationv.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider_color_recycler));

        DividerItemDecoration itemDecorationh = new DividerItemDecoration(recyclerViewtopItem.getContext(), DividerItemDecoration.HORIZONTAL);

        itemDecorationh.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider_color_recycler_h));

        recyclerViewtopItem.setLayoutManager(new GridLayoutManager(this, 2));
        while (recyclerViewtopItem.getItemDecorationCount() > 0) recyclerViewtopItem.removeItemDecorationAt(0);
        recyclerViewtopItem.addItemDecoration(itemDecorationh);
        recyclerViewtopItem.addItemDecoration(itemDecorationv);
        recyclerViewtopItem.setAdapter(gridadapter);



    }

    /**
     * Opens CategoryView only after the header data has loaded. Which category to show is not
     * passed here.
     */
    public void callCategoryAct(int pos) {

        if (Util.headerList.size()>0){

            startActivity(new Intent(this, CategoryView.class));


        }else {

            Toast.makeText(dashboard, "Please wait loading data from server", Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Opens ProductView once the header list holds data. Otherwise a toast asks the user to wait.
     */
    public void callProductAct(int y) {

        if (Util.headerList.size()>0){

            startActivity(new Intent(this, ProductView.class));


        }else {

            Toast.makeText(dashboard, "Please wait loading data from server", Toast.LENGTH_LONG).show();

        }


    }


    /**
     * Opens ProductViewWe once the header data has loaded. The offer frames call it when
     * product-detail mode is off, with the frame index already stored in Util.pos.
     */
    public void callProductActW(int y) {

        if (Util.headerList.size()>0){

            startActivity(new Intent(this, ProductViewWe.class));


        }else {

            Toast.makeText(dashboard, "Please wait loading data from server", Toast.LENGTH_LONG).show();

        }


    }

/**
 * The two arrays are paired by index and must keep the same length. A shorter name array would
 * throw in getHeaderModels.
 */
private int [] myImageList= new int[]{R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.a};
 private String [] myImageNameList =new String[] {"Network Camera","NVR","Analog HD Camera","Speed DOM(PTZ)","Digital Video Recorder","test","testWatermelon"};

    /**
     * Runs each time the screen becomes visible again. It clears the category and offer flags that
     * the other screens read, and it highlights the home tab.
     */
    @Override
    protected void onStart() {
        super.onStart();

         Util.iscategory=false;
         Util.isWeOffer=false;

            bnve.setSelectedItemId(R.id.i_homw);

    }


    /**
     * Fills Util.weOfferLists and then binds the five offer frames by fixed index. Frame N shows
     * entry N-1, and its click handler uses the same index.
     */
    public  void saveWeOfferList(JSONArray array) {


        // Cleared first, so that the frames read indexes 0 to 4 of this response.
        Util.weOfferLists.clear();
        for (int i = 0; i < array.length(); i++) {

            try {

                JSONObject jObject = array.optJSONObject(i);

                // An entry that fails to parse is skipped. Later entries then move up one index,
                // so they land in earlier frames.
                Util.weOfferLists.add(new WeOffer.WeOfferList(jObject.optInt("categoryid"),jObject.optInt("createdbyid"),jObject.optString("createdbyname"),jObject.optString("createddatetime"),jObject.optInt("id"),jObject.optString("imagehostname"),jObject.optBoolean("isdeleted"),jObject.optString("largeimage"),jObject.optString("largeimagepath"),jObject.optString("message"),jObject.optString("modelnumber"),jObject.optInt("productid"),jObject.optString("shortdescription"),jObject.optString("shortimage"),jObject.optString("shortimagepath"),jObject.optBoolean("status"),jObject.optInt("type"),jObject.optString("urlkey")));

            } catch (Exception e) {


            }
        }

        RequestOptions options = new RequestOptions();

        options.placeholder(R.drawable.thumb);
        options.error(R.drawable.thumb);

        System.out.println("Path   "+Util.weOfferLists.get(0).getImagehostname()+Util.weOfferLists.get(0).getShortimagepath());

        // Each image URL is the host name joined directly to the short image path. get(0) to
        // get(4) need at least five entries, and with fewer the exception reaches callWeOfferApi's
        // catch, so the frames after that point are not set up.
        Glide.with(Util.util).setDefaultRequestOptions(options).load(Util.weOfferLists.get(0).getImagehostname()+Util.weOfferLists.get(0).getShortimagepath()).into(weFrameImageFirst);

        Glide.with(Util.util).setDefaultRequestOptions(options).load(Util.weOfferLists.get(1).getImagehostname()+Util.weOfferLists.get(1).getShortimagepath()).into(weFrameImageSecond);

        Glide.with(Util.util).setDefaultRequestOptions(options).load(Util.weOfferLists.get(2).getImagehostname()+Util.weOfferLists.get(2).getShortimagepath()).into(weFrameImageThird);

        Glide.with(Util.util).setDefaultRequestOptions(options).load(Util.weOfferLists.get(3).getImagehostname()+Util.weOfferLists.get(3).getShortimagepath()).into(weFrameImageFourth);

        Glide.with(Util.util).setDefaultRequestOptions(options).load(Util.weOfferLists.get(4).getImagehostname()+Util.weOfferLists.get(4).getShortimagepath()).into(weFrameImageFifth);

        f1=findViewById(R.id.f1);
        f2=findViewById(R.id.f2);
        f3=findViewById(R.id.f3);
        f4=findViewById(R.id.f4);
        f5=findViewById(R.id.f5);


        // Draws a tinted blur over each frame container. It runs asynchronously through the Blurry
        // library, with its own sampling value and colour for each frame.
        Blurry.with(dashboard).sampling(35).color(Color.rgb(0, 0, 0)).async().onto(f1);
        Blurry.with(dashboard).sampling(50).color(Color.rgb(52,143,226)).async().onto(f2);
        Blurry.with(dashboard).sampling(50).color(Color.rgb(255, 255, 255)).async().onto(f3);
        Blurry.with(dashboard).sampling(50).color(Color.rgb(255, 255, 255)).async().onto(f4);
        Blurry.with(dashboard).sampling(10).color(Color.rgb(0,32,79)).async().onto(f5);


        // Stores the first offer's category, url key and index in Util for the next screen, and
        // sets isWeOffer. It then opens the product detail when product-detail mode is on, or the
        // offer product list when it is off.
        f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.categoryIDFilter =Util.weOfferLists.get(0).getCategoryid();
                Util.categoryname =Util.weOfferLists.get(0).getUrlkey();
                Util.urlkey =Util.weOfferLists.get(0).getUrlkey();
                Util.isWeOffer =true;
                Util.pos=0;

                if (Util.isProdutView){
                    Util.ProductID =""+Util.weOfferLists.get(0).getProductid();

                    dashboard.callProductDetailAct();

                }else {


                    callProductActW(0);

                }


            }
        });
        // Same as the first frame, but for index 1. The argument passed to callProductActW does
        // not pick the offer; the offer comes from Util.pos.
        f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.categoryIDFilter =Util.weOfferLists.get(1).getCategoryid();
                Util.categoryname =Util.weOfferLists.get(1).getUrlkey();
                Util.urlkey =Util.weOfferLists.get(1).getUrlkey();
                Util.isWeOffer =true;

                Util.pos=1;

                if (Util.isProdutView){
                    Util.ProductID =""+Util.weOfferLists.get(1).getProductid();

                    dashboard.callProductDetailAct();

                }else {


                    callProductActW(0);

                }


            }
        });
        // Frame three works like the others but reads index 2 and stores pos 2.
        f3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.categoryIDFilter =Util.weOfferLists.get(2).getCategoryid();
                Util.categoryname =Util.weOfferLists.get(2).getUrlkey();
                Util.urlkey =Util.weOfferLists.get(2).getUrlkey();
                Util.isWeOffer =true;
                Util.pos=2;

                if (Util.isProdutView){
                    Util.ProductID =""+Util.weOfferLists.get(2).getProductid();

                    dashboard.callProductDetailAct();

                }else {


                    callProductActW(0);

                }


            }
        });
        // Frame four works the same way, reading index 3 and storing pos 3.
        f4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.categoryIDFilter =Util.weOfferLists.get(3).getCategoryid();
                Util.categoryname =Util.weOfferLists.get(3).getUrlkey();
                Util.urlkey =Util.weOfferLists.get(3).getUrlkey();
                Util.isWeOffer =true;

                Util.pos=3;

                if (Util.isProdutView){
                    Util.ProductID =""+Util.weOfferLists.get(3).getProductid();

                    dashboard.callProductDetailAct();

                }else {


                    callProductActW(0);

                }


            }
        });
        // Frame five works the same way, reading index 4 and storing pos 4.
        f5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.categoryIDFilter =Util.weOfferLists.get(4).getCategoryid();
                Util.categoryname =Util.weOfferLists.get(4).getUrlkey();
                Util.urlkey =Util.weOfferLists.get(4).getUrlkey();
                Util.isWeOffer =true;
                Util.pos=4;

                if (Util.isProdutView){
                    Util.ProductID =""+Util.weOfferLists.get(4).getProductid();

                    dashboard.callProductDetailAct();

                }else {


                    callProductActW(0);

                }


            }
        });



        // Each frame shows its model number above and its short description below, both taken from
        // the same index as its image.
        weFrameImageFirstTextheader.setText(Util.weOfferLists.get(0).getModelnumber());
        weFrameImageFirstTextbelow.setText(Util.weOfferLists.get(0).getShortdescription());
        weFrameImageSecondtextheader.setText(Util.weOfferLists.get(1).getModelnumber());
        weFrameImageSecondtextbelow.setText(Util.weOfferLists.get(1).getShortdescription());
        weFrameImageThirdtextheader.setText(Util.weOfferLists.get(2).getModelnumber());
        weFrameImageThirdtextbelow.setText(Util.weOfferLists.get(2).getShortdescription());
        weFrameImageFourthtextheader.setText(Util.weOfferLists.get(3).getModelnumber());
        weFrameImageFourthTextBelow.setText(Util.weOfferLists.get(3).getShortdescription());
        weFrameImageFifthTextheader.setText(Util.weOfferLists.get(4).getModelnumber());
        weFrameImageFifthTextBelow.setText(Util.weOfferLists.get(4).getShortdescription());


        System.out.println("WE List Size"+Util.weOfferLists.size());
    }

    /**
     * Replaces Util.trandingLists and binds the trending row. The try block covers the whole
     * method, so one bad entry ends parsing and leaves the row without a new adapter.
     */
    public  void saveTrendingList(JSONArray array) {

        try {

            // Cleared first so that each home screen shows every trending item once. Any exception
            // in the loop also skips the adapter set-up below.
            Util.trandingLists.clear();
            for (int i = 0; i < array.length(); i++) {

                JSONObject jObject = array.optJSONObject(i);

                // Missing keys in an entry fall back to 0, false, or an empty string, through the
                // opt getters.
                Util.trandingLists.add(new Trending.TrandingList(jObject.optInt("brandid"),jObject.optString("brandname"),jObject.optInt("categoryid"),jObject.optString("categoryname"),jObject.optInt("createdbyid"),jObject.optString("createdbyname"),jObject.optString("createddatetime"),jObject.optString("datasheetfile"),jObject.optString("datasheetfilepath"),jObject.optString("imagehostname"),jObject.optInt("imagetype"),jObject.optBoolean("isdeleted"),jObject.optString("itemdescription"),jObject.optString("largeimage"),jObject.optString("largeimagepath"),jObject.optString("message"),jObject.optString("metadescription"),jObject.optString("metakeyword"),jObject.optString("modelnumber"),jObject.optInt("productid"),jObject.optInt("seriesid"),jObject.optString("seriesname"),jObject.optString("shortdescription"),jObject.optString("shortimage"),jObject.optString("shortimagepath"),jObject.optBoolean("status"),jObject.optInt("totalCount"),jObject.optInt("updatedbyid"),jObject.optString("updatedbyname"),jObject.optString("updateddatatime"),jObject.optString("urlkey"),jObject.optInt("viewonweb"),jObject.optInt("websiteids"),jObject.optString("websitename"),jObject.optString("websitetitle")));

            }

            trendingAdapter= new TrendingAdapter(this, Util.trandingLists);
            recyclerViewtrend.setAdapter(trendingAdapter);
            recyclerViewtrend.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        }catch (Exception e){


        }

    }


    /**
     * Pairs each drawable with the name at the same index. It loops over the image array's length,
     * so the name array must be at least that long.
     */
    private ArrayList<HeaderModel> getHeaderModels() {
        ArrayList<HeaderModel> modelArrayList = new ArrayList<>();
        for (int i = 0; i < myImageList.length; i++) {
            HeaderModel headerModel = new HeaderModel();
            headerModel.setName(myImageNameList[i]);

            headerModel.setImage_drawable(myImageList[i]);


            modelArrayList.add(headerModel);
        }


        return modelArrayList;
    }




    /**
     * Adapter for the banner carousel. It binds each card straight from Util.bannerlists, by the
     * position of the card.
     */
    private static final class VerticalAdaptar extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        LayoutInflater inflater;
        private final Random mRandom = new Random();

        /**
         * One random opaque colour per banner. Each colour channel is drawn from 0 to 255.
         */
        private final int[] mColors;
        /**
         * Starts as the identity, so entry i holds i. The carousel's centre callback then raises
         * the tens digit of an entry each time that banner becomes centred.
         */
        private final int[] mPosition;
        /**
         * Fixed when the adapter is built. If Util.bannerlists later changes size, the list and
         * this count differ.
         */
        private int mItemsCount;

        VerticalAdaptar(Context context) {
            this.mItemsCount = Util.bannerlists.size();
           inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            mColors = new int[Util.bannerlists.size()];
            mPosition = new int[Util.bannerlists.size()];
            for (int i = 0; Util.bannerlists.size() > i; i++) {

                mColors[i] = Color.argb(255, mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256));
                mPosition[i] = i;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every card is inflated from banner_card and wrapped in RowVerNewsViewHolder, which
            // onBindViewHolder relies on when it casts.
            return new RowVerNewsViewHolder(inflater.inflate(R.layout.banner_card, null));
        }

        /**
         * Loads the banner image and sets its title and description. It shows the front sub-image
         * only when the banner has a front image name.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            RequestOptions options = new RequestOptions();

            options.placeholder(R.drawable.thumb);
            options.error(R.drawable.thumb);

            System.out.println("Path   "+ Util.bannerlists.get(position).getImagehostname()+Util.bannerlists.get(position).getImagepath());

            // The banner image URL is the host name followed by the image path. The thumb drawable
            // shows while loading and on error.
            Glide.with(Util.util)
                    .setDefaultRequestOptions(options)
                    .load(Util.bannerlists.get(position).getImagehostname()+Util.bannerlists.get(position).getImagepath())
                    .into(((RowVerNewsViewHolder) holder).bannerImage);


            ((RowVerNewsViewHolder) holder).bannerHeader.setText(Util.bannerlists.get(position).getTitle());
            ((RowVerNewsViewHolder) holder).bannerFooter.setText(Util.bannerlists.get(position).getDescription());

            ((RowVerNewsViewHolder) holder).bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // An empty front image name hides the sub-image. Otherwise the sub-image is loaded
            // from the host name plus the front image path.
            if (Util.bannerlists.get(position).bannerfrontimage.isEmpty()) {
                ((RowVerNewsViewHolder) holder).subimage.setVisibility(View.GONE);
            } else {

                ((RowVerNewsViewHolder) holder).subimage.setVisibility(View.VISIBLE);

                Glide.with(Util.util)
                        .setDefaultRequestOptions(options)
                        .load(Util.bannerlists.get(position).getImagehostname()+Util.bannerlists.get(position).getBannerfrontimagepath())
                        .into(((RowVerNewsViewHolder) holder).subimage);

            }


        }


        @Override
        public int getItemCount() {
            return mItemsCount;
        }
    }

    /**
     * Sets up the banner carousel. The zoom listener scales items by their distance from the
     * centre, and CenterScrollListener settles scrolling on a centred item.
     */
    private void initVerRecyclerView(final RecyclerView recyclerView, CarouselLayoutManager layoutManager, VerticalAdaptar verticalAdaptar) {

        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(verticalAdaptar);
        recyclerView.addOnScrollListener(new CenterScrollListener());

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (Dashboard.INVALID_POSITION != adapterPosition) {
                    // bump the tens digit of the stored value, keeping the original index in the units digit
                    final int position = verticalAdaptar.mPosition[adapterPosition];
                    // For example, a stored value of 3 becomes 13 on its first centring and 23 on
                    // its second. Each change then rebinds only that item.
                    verticalAdaptar.mPosition[adapterPosition] = position % 10 + (position / 10 + 1) * 10;
                    verticalAdaptar.notifyItemChanged(adapterPosition);
                }
            }
        });
    }



    /**
     * Opens ProductDetail with no extras. The offer frames set Util.ProductID before calling it.
     */
    public void callProductDetailAct() {

        startActivity(new Intent(this, ProductDetail.class));

    }


}
