/*
 * Shows products as a two-column grid split into titled sections, with data fetched from the
 * server and shared through static fields on Util. onCreate finds the grid and, in getIds, starts
 * one of two requests chosen by the isWeOfferAll flag or intent extra, then sets the toolbar title
 * from Util.pos. Each request callback parses a JSON array into Util.productLists, groups it into
 * Util.groupedProductList, builds a fresh sectioned adapter of MovieSection objects and hands it
 * to callGrid. onResume swaps in an offline layout whose retry button relaunches this screen with
 * the same intent. Header clicks set Util flags and open ProductView, and item clicks open
 * ProductDetail.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.MovieSection;
import com.quadazo.model.ProductModel;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;

public class ProductViewWe extends AppCompatActivity implements MovieSection.ClickListener {
    /**
     * Root content view captured in onCreate; every snackbar in this class is anchored on it.
     */
    public View view;
    /**
     * Static handle on the most recently created instance, set in onCreate; the connectivity
     * checks and the GridLayoutManager in callGrid use it as their Context.
     */
    public static ProductViewWe productView;
    public TextView toolbar_title;
    ActionBarDrawerToggle toggle;
    BottomNavigationViewEx bnve;
    /**
     * Replaced by each save method before callGrid runs; the span lookup in callGrid reads this
     * field, so it must hold the same adapter that is set on the recycler view.
     */
    private SectionedRecyclerViewAdapter sectionedAdapter;
    private RecyclerView top_cat_recycler_view_item;
    DrawerLayout drawer;
    NavigationView navigationView;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_view);
        // Fades this screen in and the previous one out instead of using the default window
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = findViewById(android.R.id.content);

        // Starts the product request. The recycler view it needs is looked up first inside getIds,
        // so callGrid has a target when the response is handled.
        getIds();
        productView = this;

        bnve = findViewById(R.id.bnve);

        // The bottom navigation bar is part of the shared layout but is hidden on this screen.
        bnve.setVisibility(View.GONE);
        setheader();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no connection the whole content is replaced by the activity_main layout, so the
        // product grid and toolbar are no longer shown until the screen is restarted.
        if (!(Util.util.isConnectingToInternet(productView))) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(productView)) {
                        // finish followed by startActivity with the same intent recreates the
                        // screen from scratch. The isWeOfferAll extra stored by getIds therefore
                        // survives and the same request is repeated.
                        finish();
                        startActivity(getIntent());
                    } else {
                        // Still offline: the offline layout stays and only a snackbar with the
                        // internet message is shown.
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }
    }

    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title source follows Util.isWeOffer: the model number of the weOfferLists entry, or
        // else the category name of the headerList entry. Both are indexed by Util.pos, which must
        // be a valid index into whichever list is chosen.
        if (Util.isWeOffer) {
            toolbar_title.setText(Util.weOfferLists.get(Util.pos).getModelnumber());
        } else {
            toolbar_title.setText(Util.headerList.get(Util.pos).getCategoryname());
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shows the up arrow; pressing it goes through onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button, so it returns to whatever screen is
        // beneath this one rather than a fixed parent.
        onBackPressed();
        return true;
    }

    public void settitile() {
        // Replaces the toolbar title with the category description of headerList at Util.pos,
        // overriding whatever setheader chose.
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategorydesc());
    }

    private void getIds() {
        // Looked up before any request starts, because callGrid attaches the layout manager and
        // adapter to this view.
        top_cat_recycler_view_item = findViewById(R.id.top_cat_recycler_view_item);
        // isWeOfferAll is a one-shot flag: it picks the all-categories request once and is cleared
        // at once, so later starts use callWeCProductApi unless the flag is set again. This
        // screen's intent keeps it, so retry, which starts the same intent, asks for the same list.
        if (Util.isWeOfferAll || getIntent().getBooleanExtra("isWeOfferAll", false)) {
            callWeAllCatProductApi();
            Util.isWeOfferAll = false;
            getIntent().putExtra("isWeOfferAll", true);
        } else {
            callWeCProductApi();
        }
    }

    private void callSelectAllProductApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProductSelectAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                // The console lines in these callbacks only trace that a response arrived.
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    // Both 200 and 201 count as success. Any other code shows the server's error
                    // body text in a snackbar and leaves the grid as it was.
                    if (response.code() == 200 || response.code() == 201) {
                        // A body that is not a JSON array throws here, inside the try, so no list
                        // is built and the previous adapter stays on screen.
                        JSONArray resp = new JSONArray(response.body());
                        saveProductListselectAll(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            // Overload that receives only a string; it just dismisses the progress dialog and
            // builds nothing.
            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callWeAllProductApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProductweAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    // Set before the status check, so setheader on screens created later takes its
                    // title from weOfferLists even when this request returns an error code.
                    Util.isWeOffer = true;
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray resp = new JSONArray(response.body());
                        saveProductList(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callWeCProductApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProductwe(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray resp = new JSONArray(response.body());
                        // Results are grouped by child category, the same path
                        // callWeAllCatProductApi uses.
                        saveProductListwe(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callWeAllCatProductApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProductweAllCat(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray resp = new JSONArray(response.body());
                        saveProductListwe(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callCProductApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProductCh(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray resp = new JSONArray(response.body());
                        // Results go through saveProductList, which groups by series.
                        saveProductList(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callProductApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray resp = new JSONArray(response.body());
                        saveProductList(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callFilterApi() {
        Util.util.showProgress(this, "Loading....");
        // Sends the same getProduct request as callProductApi and handles the reply in the same
        // way.
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {

                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray resp = new JSONArray(response.body());
                        saveProductList(resp);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    public void saveProductList(JSONArray resp) {
        // The shared list is emptied first, so it only ever holds the latest response.
        Util.productLists.clear();
        for (int i = 0; i < resp.length(); i++) {
            try {
                // optJSONObject gives null for an entry that is not an object; the following calls
                // then throw, the catch skips that entry, and the loop goes on with the next
                // index.
                JSONObject data = resp.optJSONObject(i);
                // optInt and optString fall back to 0 and an empty string for missing keys, so a
                // product with absent fields is still added.
                Util.productLists.add(new ProductModel.ProductList(data.optInt("websiteid"), data.optInt("categoryid"), data.optInt("productid"),
                        data.optString("modelnumber"), data.optString("shortdescription"), data.optString("shortimage"),
                        data.optString("shortimagepath"), data.optString("seriesid"), data.optString("seriescolor"),
                        data.optString("seriesname"), data.optString("categoryname"), data.optString("urlkey"), data.optString("parentcategory"),
                        data.optInt("isnew"), data.optString("imagehostname"), data.optString("attributes")));


            } catch (Exception e) {

            }
        }

        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Products are grouped by series id. Example: series A, B, A in that order give A
            // holding the first and third products and B holding the second.
            String groupKey = product.getSeriesid();

            // The first product seen for a key creates its list, and later products with the same
            // key are appended to it, keeping their order from the response.
            if (Util.groupedProductList.get(groupKey) == null) {
                Util.groupedProductList.put(groupKey, new ArrayList<>());
            }
            Util.groupedProductList.get(groupKey).add(product);
        }

        sectionedAdapter = new SectionedRecyclerViewAdapter();
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // Each section takes its id, color and name from the first product of its group. The
            // header text ends with "_" plus the category id of the child at Util.ChildPos under
            // headerList at Util.pos; for example series name X and category 12 give X_12. Both
            // indexes must be in range.
            sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryid(), products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        // The new adapter is shown only through callGrid, which also installs a new layout
        // manager.
        callGrid();
    }
    public void saveProductListwe(JSONArray resp) {
        Util.productLists.clear();
        for (int i = 0; i < resp.length(); i++) {
            try {
                JSONObject data = resp.optJSONObject(i);
                // This constructor also reads the child category id and name and the two url keys
                // used to build section ids below.
                Util.productLists.add(new ProductModel.ProductList(data.optInt("websiteid"), data.optInt("categoryid"), data.optInt("productid"),
                        data.optString("modelnumber"), data.optString("shortdescription"), data.optString("shortimage"),
                        data.optString("shortimagepath"), data.optString("seriesid"), data.optString("seriescolor"),
                        data.optString("seriesname"), data.optString("categoryname"), data.optString("urlkey"), data.optString("parentcategory"),
                        data.optInt("isnew"), data.optString("imagehostname"), data.optString("attributes"), data.optString("childCategoryid"), data.optString("childCategoryname"),
                        data.optString("categoryurlkey"),data.optString("childurlkey")));


            } catch (Exception e) {

            }
        }

        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Grouping is by child category id instead of series. Products that lack that key all
            // get the same empty value from optString and end up in a single group.
            String groupKey = product.getChildCategoryid();

            if (Util.groupedProductList.get(groupKey) == null) {
                Util.groupedProductList.put(groupKey, new ArrayList<>());
            }
            Util.groupedProductList.get(groupKey).add(product);
        }

        sectionedAdapter = new SectionedRecyclerViewAdapter();
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // The section id joins the category url key and child url key with "_"; for example
            // "a" and "b" give "a_b". The header text is the child category name, "_", then the
            // child category id.
            sectionedAdapter.addSection(new MovieSection(products.get(0).getCategoryurlkey()+"_"+products.get(0).getChildurlkey(), products.get(0).getSeriescolor(), products.get(0).getChildCategoryname() + "_" + products.get(0).getChildCategoryid(), products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        callGrid();
    }

    public void saveProductListselectAll(JSONArray resp) {
        Util.productLists.clear();
        for (int i = 0; i < resp.length(); i++) {
            try {
                JSONObject data = resp.optJSONObject(i);
                // Reads the child category fields but not the url keys, using the shorter
                // constructor.
                Util.productLists.add(new ProductModel.ProductList(data.optInt("websiteid"), data.optInt("categoryid"), data.optInt("productid"),
                        data.optString("modelnumber"), data.optString("shortdescription"), data.optString("shortimage"),
                        data.optString("shortimagepath"), data.optString("seriesid"), data.optString("seriescolor"),
                        data.optString("seriesname"), data.optString("categoryname"), data.optString("urlkey"), data.optString("parentcategory"),
                        data.optInt("isnew"), data.optString("imagehostname"), data.optString("attributes"), data.optString("childCategoryid"), data.optString("childCategoryname")));


            } catch (Exception e) {

            }
        }

        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Groups by series id like saveProductList.
            String groupKey = product.getSeriesid();

            if (Util.groupedProductList.get(groupKey) == null) {
                Util.groupedProductList.put(groupKey, new ArrayList<>());
            }
            Util.groupedProductList.get(groupKey).add(product);
        }

        sectionedAdapter = new SectionedRecyclerViewAdapter();
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // Unlike saveProductList, the header suffix is Util.categoryID, which is set when a
            // section header is clicked, instead of a value looked up through Util.pos and
            // Util.ChildPos.
            sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.categoryID, products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        callGrid();
    }

    public void callGrid() {
        // The grid has two spans per row.
        GridLayoutManager glm = new GridLayoutManager(productView, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = sectionedAdapter.getSectionItemViewType(position);
                // Headers take both spans, so each section starts on its own full-width row. Items
                // take one span each, so a section of three products shows a header row, a row of
                // two, then a row of one.
                if (viewType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER)
                    return 2;
                else
                    return 1;
            }
        });

        top_cat_recycler_view_item.setLayoutManager(glm);
        top_cat_recycler_view_item.setAdapter(sectionedAdapter);
    }

    @Override
    public void onHeaderRootViewClicked(String id, MovieSection section) {
        // These shared flags are read by screens started afterwards: in this class getIds reads
        // isWeOfferAll and setheader reads isWeOffer. Clearing isWeOffer makes a later setheader
        // take its title from headerList.
        Util.isWeOfferAll = true;
        Util.isWeOffer = false;
        // The clicked section's id is stored here rather than put on the intent.
        // saveProductListselectAll uses it as the header suffix.
        Util.categoryID = id;
        Intent intent = new Intent(this, ProductView.class);

        startActivity(intent);
    }

    @Override
    public void onItemRootViewClicked(String id, int itemAdapterPosition) {
        // Neither the id nor itemAdapterPosition is stored or put on the intent before
        // ProductDetail starts.
        Intent intent = new Intent(this, ProductDetail.class);

        startActivity(intent);
    }


}
