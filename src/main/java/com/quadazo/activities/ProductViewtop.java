/*
 * Shows products fetched from the server as a sectioned two-column grid. onCreate finds the views
 * and starts one product request. The response callback parses the JSON array into the shared
 * Util.productLists and groups it into Util.groupedProductList. Each group becomes a MovieSection
 * in a new SectionedRecyclerViewAdapter, which callGrid attaches with a grid layout. The toolbar
 * title and some section titles are read from static Util lists at index Util.pos (and
 * Util.ChildPos), so those must be filled and in range before this activity starts.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.MovieSection;
import com.quadazo.model.HeaderListMain;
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

public class ProductViewtop extends AppCompatActivity implements MovieSection.ClickListener{
    public View view;
    /**
     * Static handle to the most recently created instance, assigned in onCreate. callGrid and the
     * connectivity checks in onResume use it as their Context, so it must be set before a product
     * response reaches callGrid.
     */
    public static ProductViewtop productView;
    private RecyclerView top_cat_recycler_view_item;

    /**
     * Each save method replaces this with a new adapter. callGrid's span lookup reads the field at
     * layout time, so it always sees whichever adapter is current.
     */
    private SectionedRecyclerViewAdapter sectionedAdapter;
    public TextView toolbar_title;
    private Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    BottomNavigationViewEx bnve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_view);
        // Replaces the default window transition with a cross-fade when this screen opens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        view = findViewById(android.R.id.content);
        // getIds looks up the recycler view and immediately starts callWeCProductApi, so the
        // lookup precedes the request. productView is assigned only on the next line, after the
        // request has started.
        getIds();
        productView = this;
        bnve = findViewById(R.id.bnve);

        // setheader calls get(Util.pos) on Util.weOfferLists or Util.headerList, so the chosen
        // list must hold that index or the call throws.
        setheader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, the whole content view is swapped for the activity_main layout with a
        // retry button, so the product grid is no longer on screen.
        if (!Util.util.isConnectingToInternet(productView)) {
            setContentView(R.layout.activity_main);

            final Button retry_btn = findViewById(R.id.retry);
            retry_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A successful retry restarts this activity with the same intent via finish
                    // plus startActivity, which reruns onCreate and the product request. If still
                    // offline, a snack bar appears on the view captured in onCreate.
                    if (Util.util.isConnectingToInternet(productView)) {
                        finish();
                        startActivity(getIntent());
                    } else
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);

                }
            });
        }
    }

    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        // The action bar's own title is hidden so that only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Util.isWeOffer picks the source list. When set, the title is the model number of
        // weOfferLists[pos]; otherwise it is the category name of headerList[pos].
        if (Util.isWeOffer) {
            toolbar_title.setText(Util.weOfferLists.get(Util.pos).getModelnumber());
        } else
            toolbar_title.setText(Util.headerList.get(Util.pos).getCategoryname());

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back, returning to the previous screen in the stack. Returning
        // true reports the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Switches the title from the category name set by setheader to the description of the same
     * headerList entry at Util.pos.
     */
    public void settitile() {
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategorydesc());
    }

    private void getIds() {
        top_cat_recycler_view_item = findViewById(R.id.top_cat_recycler_view_item);
        // Only this request starts automatically; its rows carry child-category fields and are
        // grouped by child category.
        callWeCProductApi();
    }

    /**
     * Loads all products in one request and lists them through saveProductListselectAll. That
     * method groups by series and ends each section title with Util.categoryID.
     */
    private void callSelectAllProductApi() {
        Util.util.showProgress(ProductViewtop.this, "Loading....");
        ApiCalls.getProductSelectAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                // The progress indicator is hidden first, in both callback forms, so it disappears
                // whether or not parsing succeeds.
                Util.util.hideProgress();
                try {
                    // Only 200 and 201 count as success. Any other code shows the server's error
                    // body text in a snack bar and leaves the current grid as it is.
                    if (response.code() == 200 || response.code() == 201) {

                        // The body must be a top-level JSON array. Any other body throws here and
                        // is caught below, so no new grid is built.
                        JSONArray jsonArray = new JSONArray(response.body());
                        saveProductListselectAll(jsonArray);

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

    /**
     * Follows the same request flow as the other loaders and feeds the data to saveProductList. It
     * also sets Util.isWeOffer, which makes the next setheader call take its title from
     * weOfferLists.
     */
    private void callWeAllProductApi() {
        Util.util.showProgress(ProductViewtop.this, "Loading....");
        ApiCalls.getProductweAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    // The flag is set before the status check, so a non-2xx response also sets it.
                    Util.isWeOffer = true;
                    if (response.code() == 200 || response.code() == 201) {

                        JSONArray jsonArray = new JSONArray(response.body());
                        saveProductList(jsonArray);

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

    /**
     * The loader that onCreate starts. Its rows go to saveProductListwe, which builds one section
     * per child category.
     */
    private void callWeCProductApi() {
        Util.util.showProgress(ProductViewtop.this, "Loading....");
        ApiCalls.getProductwe(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {

                        JSONArray jsonArray = new JSONArray(response.body());
                        saveProductListwe(jsonArray);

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

    /**
     * Fetches through getProductCh and passes the array to saveProductList, grouping the products
     * by series.
     */
    private void callCProductApi() {
        Util.util.showProgress(ProductViewtop.this, "Loading....");
        ApiCalls.getProductCh(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {

                        JSONArray jsonArray = new JSONArray(response.body());
                        saveProductList(jsonArray);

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

    /**
     * Fetches through getProduct and passes the array to saveProductList, grouping the products by
     * series.
     */
    private void callProductApi() {
        Util.util.showProgress(ProductViewtop.this, "Loading....");
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {

                        JSONArray jsonArray = new JSONArray(response.body());
                        saveProductList(jsonArray);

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

    /**
     * Issues the same getProduct request as callProductApi and handles the response identically;
     * it takes no arguments.
     */
    private void callFilterApi() {
        Util.util.showProgress(ProductViewtop.this, "Loading....");
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {

                        JSONArray jsonArray = new JSONArray(response.body());
                        saveProductList(jsonArray);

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

    /**
     * Rebuilds the shared product state from a JSON array in three passes. It parses each object
     * into Util.productLists, buckets the products by series id in Util.groupedProductList, then
     * turns each bucket into one MovieSection. Both shared collections are cleared first, so a
     * second response replaces the previous one rather than appending to it. A missing numeric key
     * reads as 0 through optInt.
     */
    public void saveProductList(JSONArray jsonArray) {
        Util.productLists.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // optJSONObject returns null for a non-object entry. The field reads then throw,
                // the catch drops that entry, and the loop moves on to the next index.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                int websiteid = jsonObject.optInt("websiteid");
                int categoryid = jsonObject.optInt("categoryid");
                int productid = jsonObject.optInt("productid");
                String modelnumber = jsonObject.optString("modelnumber");
                String shortdescription = jsonObject.optString("shortdescription");
                String shortimage = jsonObject.optString("shortimage");
                String shortimagepath = jsonObject.optString("shortimagepath");
                String seriesid = jsonObject.optString("seriesid");
                String seriescolor = jsonObject.optString("seriescolor");
                String seriesname = jsonObject.optString("seriesname");
                String categoryname = jsonObject.optString("categoryname");
                String urlkey = jsonObject.optString("urlkey");
                String parentcategory = jsonObject.optString("parentcategory");
                int isnew = jsonObject.optInt("isnew");
                String imagehostname = jsonObject.optString("imagehostname");
                String attributes = jsonObject.optString("attributes");

                // The arguments must follow the 16-argument ProductList form used here. The other
                // save methods use the 20- and 18-argument forms, which add child-category fields.
                ProductModel.ProductList productModel = new ProductModel.ProductList(websiteid, categoryid, productid, modelnumber, shortdescription, shortimage, shortimagepath, seriesid, seriescolor, seriesname, categoryname, urlkey, parentcategory, isnew, imagehostname, attributes);
                Util.productLists.add(productModel);
            } catch (Exception e) {

            }
        }

        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Sections are split by series id.
            String groupKey = product.getSeriesid();

            // A key gets its list only the first time it appears, so every list in the map holds
            // at least one product. That is what lets the section loop read products.get(0).
            if (Util.groupedProductList.get(groupKey) == null) {
                Util.groupedProductList.put(groupKey, new ArrayList<>());
            }

            Util.groupedProductList.get(groupKey).add(product);
        }

        // Initialize the sectioned adapter
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        // Create sections and add them to the adapter
        for (String key : Util.groupedProductList.keySet()) {

            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);

            // Each section is built from its bucket's first product: the series id as name, its
            // colour, and a title joining the series name and a category id with "_". The id
            // belongs to child Util.ChildPos under header Util.pos, so series "Alpha" under a
            // child with id 12 gives "Alpha_12". Both static indices must be in range.
            sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(),
                    products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryid(), products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        // The new adapter reaches the screen only through callGrid, which sets a fresh layout
        // manager and the adapter on the recycler view.
        callGrid();
    }

    /**
     * Runs the same three passes as saveProductList. The rows also carry child-category and
     * URL-key fields, and buckets are keyed by child category id, so each child category gets one
     * section.
     */
    public void saveProductListwe(JSONArray jsonArray) {
        Util.productLists.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                int websiteid = jsonObject.optInt("websiteid");
                int categoryid = jsonObject.optInt("categoryid");
                int productid = jsonObject.optInt("productid");
                String modelnumber = jsonObject.optString("modelnumber");
                String shortdescription = jsonObject.optString("shortdescription");
                String shortimage = jsonObject.optString("shortimage");
                String shortimagepath = jsonObject.optString("shortimagepath");
                String seriesid = jsonObject.optString("seriesid");
                String seriescolor = jsonObject.optString("seriescolor");
                String seriesname = jsonObject.optString("seriesname");
                String categoryname = jsonObject.optString("categoryname");
                String urlkey = jsonObject.optString("urlkey");
                String parentcategory = jsonObject.optString("parentcategory");
                int isnew = jsonObject.optInt("isnew");
                String imagehostname = jsonObject.optString("imagehostname");
                String attributes = jsonObject.optString("attributes");
                String childCategoryid = jsonObject.optString("childCategoryid");
                String childCategoryname = jsonObject.optString("childCategoryname");
                String categoryurlkey = jsonObject.optString("categoryurlkey");
                String childurlkey = jsonObject.optString("childurlkey");
                ProductModel.ProductList productModel = new ProductModel.ProductList(websiteid, categoryid, productid, modelnumber, shortdescription, shortimage, shortimagepath, seriesid, seriescolor, seriesname, categoryname, urlkey, parentcategory, isnew, imagehostname, attributes, childCategoryid, childCategoryname, categoryurlkey, childurlkey);
                Util.productLists.add(productModel);
            } catch (Exception e) {

            }
        }

        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Sections are split by child category id.
            String groupKey = product.getChildCategoryid();

            if (Util.groupedProductList.get(groupKey) == null) {
                Util.groupedProductList.put(groupKey, new ArrayList<>());
            }

            Util.groupedProductList.get(groupKey).add(product);
        }

        // Initialize the sectioned adapter
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        // Create sections and add them to the adapter
        for (String key : Util.groupedProductList.keySet()) {

            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);

            // Both values come from the bucket's first row. The name joins the category and child
            // URL keys, and the title joins the child category name and id. For example, keys
            // "lamps" and "desk" with child "Desk" id 7 give "lamps_desk" and "Desk_7".
            sectionedAdapter.addSection(new MovieSection("" + products.get(0).getCategoryurlkey()+"_" +products.get(0).getChildurlkey(),
               products.get(0).getSeriescolor(), products.get(0).getChildCategoryname() + "_" + products.get(0).getChildCategoryid(), products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        callGrid();
    }

    /**
     * Variant for the all-products request. It parses 18-argument rows without URL keys and
     * buckets them by series id. Each section title is the series name plus "_" plus
     * Util.categoryID, which onHeaderRootViewClicked writes, instead of a value read from
     * Util.headerList.
     */
    public void saveProductListselectAll(JSONArray jsonArray) {
        Util.productLists.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                int websiteid = jsonObject.optInt("websiteid");
                int categoryid = jsonObject.optInt("categoryid");
                int productid = jsonObject.optInt("productid");
                String modelnumber = jsonObject.optString("modelnumber");
                String shortdescription = jsonObject.optString("shortdescription");
                String shortimage = jsonObject.optString("shortimage");
                String shortimagepath = jsonObject.optString("shortimagepath");
                String seriesid = jsonObject.optString("seriesid");
                String seriescolor = jsonObject.optString("seriescolor");
                String seriesname = jsonObject.optString("seriesname");
                String categoryname = jsonObject.optString("categoryname");
                String urlkey = jsonObject.optString("urlkey");
                String parentcategory = jsonObject.optString("parentcategory");
                int isnew = jsonObject.optInt("isnew");
                String imagehostname = jsonObject.optString("imagehostname");
                String attributes = jsonObject.optString("attributes");
                String childCategoryid = jsonObject.optString("childCategoryid");
                String childCategoryname = jsonObject.optString("childCategoryname");
                ProductModel.ProductList productModel = new ProductModel.ProductList(websiteid, categoryid, productid, modelnumber, shortdescription, shortimage, shortimagepath, seriesid, seriescolor, seriesname, categoryname, urlkey, parentcategory, isnew, imagehostname, attributes, childCategoryid, childCategoryname);
                Util.productLists.add(productModel);
            } catch (Exception e) {

            }
        }

        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Sections are split by series id.
            String groupKey = product.getSeriesid();

            if (Util.groupedProductList.get(groupKey) == null) {
                Util.groupedProductList.put(groupKey, new ArrayList<>());
            }

            Util.groupedProductList.get(groupKey).add(product);
        }

        // Initialize the sectioned adapter
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        // Create sections and add them to the adapter
        for (String key : Util.groupedProductList.keySet()) {

            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);

            sectionedAdapter.addSection(new MovieSection("" + products.get(0).getSeriesid(),
                    products.get(0).getSeriescolor(), products.get(0).getSeriesname() + "_" + Util.categoryID, products, this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        callGrid();
    }

    /**
     * Lays out a two-column grid in which a header returns spanCount and fills both columns, while
     * any other view takes one column. A section of 3 products therefore uses a header row, a row
     * of two items and a row of one item.
     */
    public void callGrid() {
        int spanCount = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(productView, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers span the full row.
                switch (sectionedAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return spanCount;
                    default:
                        return 1;
                }
            }
        });
        // The layout manager and adapter are set on every call because each save method creates a
        // new adapter instance.
        top_cat_recycler_view_item.setLayoutManager(gridLayoutManager);
        top_cat_recycler_view_item.setAdapter(sectionedAdapter);
    }


    @Override
    public void onHeaderRootViewClicked(String sectionName, MovieSection section) {
        // Sets the offer-all flag and stores the clicked section's name in Util.categoryID, which
        // saveProductListselectAll also reads. The intent itself carries nothing to ProductView.
        Util.isWeOfferAll = true;
        Util.categoryID = sectionName;
        Intent intent = new Intent(this, ProductView.class);
        startActivity(intent);
    }

    @Override
    public void onItemRootViewClicked(@NonNull String itemID, int itemposition) {

        // itemID and itemposition are not added to the intent, so ProductDetail opens with no
        // extras from this click.
        Intent intent = new Intent(this, ProductDetail.class);
        startActivity(intent);
    }


}
