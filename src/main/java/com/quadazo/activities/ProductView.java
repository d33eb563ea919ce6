/*
 * Shows a list of products in a two-column grid, split into sections; which server list it
 * requests depends on flags and indexes left in static fields of Util by an earlier screen.
 * onCreate calls getIds, which starts exactly one request. Its callback parses the body as a JSON
 * array and passes it to a save method. That method refills the shared Util.productLists and
 * Util.groupedProductList, builds one MovieSection per group and calls callGrid to attach the
 * adapter. The activity also stores itself in the static productView, and onResume swaps in an
 * offline screen with a retry button when there is no connection.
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

public class ProductView extends AppCompatActivity implements MovieSection.ClickListener {

    /**
     * Root content view taken in onCreate, used as the anchor for every snackbar on this screen.
     */
    public View view;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    /**
     * Set in onCreate and used as the Context in callGrid and onResume, so both rely on onCreate
     * having run.
     */
    public static ProductView productView;
    private RecyclerView top_cat_recycler_view_item;
    /**
     * Rebuilt from scratch by each save method; callGrid's span lookup reads whichever adapter was
     * built last.
     */
    private SectionedRecyclerViewAdapter sectionedAdapter;
    private Toolbar toolbar;
    /**
     * Written by setheader, and by settitile for anyone holding this activity.
     */
    public TextView toolbar_title;
    BottomNavigationViewEx bnve;


    /**
     * The order matters: the layout must be set before getIds, because getIds looks up the
     * RecyclerView that callGrid later fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_view);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = this.findViewById(android.R.id.content);
        getIds();
        productView = this;

        bnve = findViewById(R.id.bnve);

        // The bottom navigation bar from the layout is always hidden on this screen.
        bnve.setVisibility(View.GONE);
        setheader();
    }

    /**
     * The title source follows Util.isWeOffer, so Util.pos must be a valid index into weOfferLists
     * when that flag is set and into headerList otherwise; an out-of-range pos throws here.
     */
    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (Util.isWeOffer) {
            toolbar_title.setText(Util.weOfferLists.get(Util.pos).getModelnumber());
        } else {
            toolbar_title.setText(Util.headerList.get(Util.pos).getCategoryname());
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Overwrites the title with the headerList entry's description, whatever isWeOffer says, so
     * Util.pos must index headerList when this is called.
     */
    public void settitile() {
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategorydesc());
    }

    /**
     * Only the first true flag chooses the request, in this order: iscategory, isWeOffer,
     * isWeOfferAll, isShawAll. isWeOfferAll and isShawAll are reset once used and kept in this
     * screen's intent instead, so retry, which starts the same intent, asks for the same list.
     * iscategory and isWeOffer stay set and keep winning.
     */
    private void getIds() {
        top_cat_recycler_view_item = findViewById(R.id.top_cat_recycler_view_item);
        if (Util.iscategory) {
            callCProductApi();
        } else if (Util.isWeOffer) {
            callWeCProductApi();
        } else if (Util.isWeOfferAll || getIntent().getBooleanExtra("isWeOfferAll", false)) {
            callWeAllProductApi();
            Util.isWeOfferAll = false;
            getIntent().putExtra("isWeOfferAll", true);
        } else if (Util.isShawAll || getIntent().getBooleanExtra("isShawAll", false)) {
            callSelectAllProductApi();
            Util.isShawAll = false;
            getIntent().putExtra("isShawAll", true);
        } else {
            callProductApi();
        }
    }

    /**
     * Requests the select-all list; a successful reply is grouped by series and titled with
     * Util.categoryID through saveProductListselectAll.
     */
    private void callSelectAllProductApi() {
        Util.util.showProgress(ProductView.this, "Loading....");
        ApiCalls.getProductSelectAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {

                    // Only 200 and 201 count as success; any other code shows the server's error
                    // body as a snackbar.
                    if (response.code() == 200 || response.code() == 201) {
                        // A body that is not a JSON array throws JSONException, which the empty
                        // catch absorbs, so the progress is hidden but no grid is built.
                        JSONArray json = new JSONArray(response.body());
                        saveProductListselectAll(json);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), ProductView.this.view);
                    }
                } catch (Exception e) {
                }
            }

            // This overload of the handler only hides the progress; no list is built and nothing
            // is shown to the user.
            @Override
            public void dataResponce(String response) {
                System.out.println("Inside asassa");

                Util.util.hideProgress();
            }
        });
    }

    /**
     * Requests the full offer list and parses it with the same select-all method, so it is grouped
     * by series id rather than by child category.
     */
    private void callWeAllProductApi() {
        Util.util.showProgress(ProductView.this, "Loading....");
        ApiCalls.getProductweAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    // Set before the status check, so it stays true even when the request fails;
                    // later runs of getIds and setheader then take the isWeOffer path.
                    Util.isWeOffer = true;
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray json = new JSONArray(response.body());
                        saveProductListselectAll(json);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), ProductView.this.view);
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

    /**
     * Requests the offer list for the selected entry; saveProductListwe groups the reply by child
     * category instead of by series.
     */
    private void callWeCProductApi() {
        Util.util.showProgress(ProductView.this, "Loading....");
        ApiCalls.getProductwe(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {

                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray json = new JSONArray(response.body());
                        saveProductListwe(json);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), ProductView.this.view);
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

    /**
     * Requests the list for the selected child category and shows it through saveProductList,
     * which titles sections from the headerList child entries.
     */
    private void callCProductApi() {
        Util.util.showProgress(ProductView.this, "Loading....");
        ApiCalls.getProductCh(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {

                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray json = new JSONArray(response.body());
                        saveProductList(json);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), ProductView.this.view);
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

    /**
     * The default request when no flag is set; the reply goes through the same series grouping as
     * callCProductApi.
     */
    private void callProductApi() {
        Util.util.showProgress(ProductView.this, "Loading....");
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {

                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray json = new JSONArray(response.body());
                        saveProductList(json);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), ProductView.this.view);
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

    /**
     * Sends the same getProduct request as callProductApi and handles the reply identically.
     */
    private void callFilterApi() {
        Util.util.showProgress(ProductView.this, "Loading....");
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {

                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray json = new JSONArray(response.body());
                        saveProductList(json);

                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), ProductView.this.view);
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

    /**
     * Replaces the shared product list with the parsed rows, groups them by series and rebuilds
     * the grid.
     */
    public void saveProductList(JSONArray json) {
        Util.productLists.clear();

        for (int i = 0; i < json.length(); i++) {
            try {
                // optJSONObject returns null for an element that is not an object; the next line
                // then throws NullPointerException, and the catch skips just that element.
                JSONObject jsonObject = json.optJSONObject(i);
                // Missing numeric fields become 0 and missing text fields become "", so a row
                // missing every field is still added.
                Util.productLists.add(new ProductModel.ProductList(jsonObject.optInt("websiteid"), jsonObject.optInt("categoryid"), jsonObject.optInt("productid")
                        , jsonObject.optString("modelnumber"), jsonObject.optString("shortdescription"), jsonObject.optString("shortimage")
                        , jsonObject.optString("shortimagepath"), jsonObject.optString("seriesid"), jsonObject.optString("seriescolor"),
                        jsonObject.optString("seriesname"), jsonObject.optString("categoryname"), jsonObject.optString("urlkey"),
                        jsonObject.optString("parentcategory"), jsonObject.optInt("isnew"), jsonObject.optString("imagehostname"), jsonObject.optString("attributes")));
            } catch (Exception e) {
            }
        }
        // Rows are bucketed by seriesid; each bucket becomes one section. Every bucket holds at
        // least one row, so products.get(0) below cannot fail. Rows with no seriesid all share the
        // bucket keyed by the empty string that optString returns for a missing field.
        Util.groupedProductList.clear();

        for (ProductModel.ProductList product : Util.productLists) {
            String groupKey = product.getSeriesid();
            if (null == Util.groupedProductList.get(groupKey)) {
                Util.groupedProductList.put(groupKey, new ArrayList<ProductModel.ProductList>());
            }
            Util.groupedProductList.get(groupKey).add(product);
        }

        // Example: rows with seriesid "7", "7" and "9" give two sections, "7" with two products
        // and "9" with one; a series named X under category id 12 gets the title X_12.
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // With iscategoryChild set, the category id comes one level deeper, from
            // headerList[pos] → child[ChildPos] → child[CChildPos]; all three indexes must be in
            // range or this throws.
            if (Util.iscategoryChild) {
                sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getHeaderListChildChildren().get(Util.CChildPos).getCategoryid()
                        , products, this));
            } else {
                sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryid()
                        , products, this));
            }

            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }

        }
        // Runs even when every row was skipped, which attaches an adapter with no sections.
        callGrid();
    }

    /**
     * Checked on every resume, not only the first. When offline the whole layout is replaced, so
     * the grid and toolbar set up in onCreate are no longer on screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Util.util.isConnectingToInternet(productView)) {
            setContentView(R.layout.activity_main);
            Button btn = findViewById(R.id.retry);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(productView)) {
                        finish();
                        // Restarts with the same intent, so the isWeOfferAll and isShawAll extras
                        // that getIds stored pick the same request again.
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }

    }

    /**
     * Like saveProductList, but it reads four more fields and groups by childCategoryid, so each
     * section is one child category.
     */
    public void saveProductListwe(JSONArray json) {
        Util.productLists.clear();

        for (int i = 0; i < json.length(); i++) {
            try {
                JSONObject jsonObject = json.optJSONObject(i);
                // This constructor takes the twenty fields of the offer list, including the
                // category and child url keys used for the section id below.
                Util.productLists.add(new ProductModel.ProductList(jsonObject.optInt("websiteid"), jsonObject.optInt("categoryid"), jsonObject.optInt("productid")
                        , jsonObject.optString("modelnumber"), jsonObject.optString("shortdescription"), jsonObject.optString("shortimage")
                        , jsonObject.optString("shortimagepath"), jsonObject.optString("seriesid"), jsonObject.optString("seriescolor"),
                        jsonObject.optString("seriesname"), jsonObject.optString("categoryname"), jsonObject.optString("urlkey"),
                        jsonObject.optString("parentcategory"), jsonObject.optInt("isnew"), jsonObject.optString("imagehostname"), jsonObject.optString("attributes"),
                        jsonObject.optString("childCategoryid"), jsonObject.optString("childCategoryname"), jsonObject.optString("categoryurlkey"), jsonObject.optString("childurlkey")));
            } catch (Exception e) {
            }
        }
        Util.groupedProductList.clear();

        for (ProductModel.ProductList product : Util.productLists) {
            // Example: rows with childCategoryid "5", "8" and "5" make two sections, one holding
            // two products and one holding one; rows lacking the field share the "" group.
            String groupKey = product.getChildCategoryid();
            if (null == Util.groupedProductList.get(groupKey)) {
                Util.groupedProductList.put(groupKey, new ArrayList<ProductModel.ProductList>());
            }
            Util.groupedProductList.get(groupKey).add(product);
        }

        sectionedAdapter = new SectionedRecyclerViewAdapter();
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // The section id here is categoryurlkey + "_" + childurlkey, not a series id, and the
            // title takes the section's own child category id, since Util.pos indexes
            // weOfferLists on this path.
            sectionedAdapter.addSection(new MovieSection(products.get(0).getCategoryurlkey() + "_" + products.get(0).getChildurlkey(), products.get(0).getSeriescolor(), products.get(0).getChildCategoryname() + "_" + products.get(0).getChildCategoryid()
                    , products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }

        }
        callGrid();
    }

    /**
     * Used by both the select-all and the offer-all request. It reads eighteen fields, adding the
     * child category id and name but not the url keys, and groups by series id.
     */
    public void saveProductListselectAll(JSONArray json) {
        Util.productLists.clear();

        for (int i = 0; i < json.length(); i++) {
            try {
                JSONObject jsonObject = json.optJSONObject(i);
                Util.productLists.add(new ProductModel.ProductList(jsonObject.optInt("websiteid"), jsonObject.optInt("categoryid"), jsonObject.optInt("productid")
                        , jsonObject.optString("modelnumber"), jsonObject.optString("shortdescription"), jsonObject.optString("shortimage")
                        , jsonObject.optString("shortimagepath"), jsonObject.optString("seriesid"), jsonObject.optString("seriescolor"),
                        jsonObject.optString("seriesname"), jsonObject.optString("categoryname"), jsonObject.optString("urlkey"),
                        jsonObject.optString("parentcategory"), jsonObject.optInt("isnew"), jsonObject.optString("imagehostname"), jsonObject.optString("attributes"),
                        jsonObject.optString("childCategoryid"), jsonObject.optString("childCategoryname")));
            } catch (Exception e) {
            }
        }
        Util.groupedProductList.clear();

        for (ProductModel.ProductList product : Util.productLists) {
            String groupKey = product.getSeriesid();
            if (null == Util.groupedProductList.get(groupKey)) {
                Util.groupedProductList.put(groupKey, new ArrayList<ProductModel.ProductList>());
            }
            Util.groupedProductList.get(groupKey).add(product);
        }

        sectionedAdapter = new SectionedRecyclerViewAdapter();
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // Unlike saveProductList, the title suffix is the single Util.categoryID for every
            // section, so no headerList indexes are read here.
            sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.categoryID
                    , products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }

        }
        callGrid();
    }

    /**
     * Example of the layout: a section with three products becomes a header spanning both columns,
     * then a row of two products, then a row holding the third.
     */
    public void callGrid() {
        GridLayoutManager manager = new GridLayoutManager(productView, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section headers span the full row
                switch (sectionedAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 2;
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_ITEM_LOADED:
                        return 1;
                    // Any other view type also takes one of the two columns.
                    default:
                        return 1;
                }
            }

        });
        // The layout manager and adapter are replaced each time a list arrives, so a second reply
        // fully replaces the first grid.
        top_cat_recycler_view_item.setLayoutManager(manager);

        top_cat_recycler_view_item.setAdapter(sectionedAdapter);
    }

    /**
     * Opens the filter screen; the clicked section and its name are not put into the intent.
     */
    @Override
    public void onHeaderRootViewClicked(String sectionName, MovieSection section) {
        startActivity(new Intent(this, ProductViewFilter.class));
    }

    /**
     * Opens the detail screen; the clicked item's string and position are not put into the intent.
     */
    @Override
    public void onItemRootViewClicked(String string, int itemAdapterPosition) {
        startActivity(new Intent(this, ProductDetail.class));
    }
}
