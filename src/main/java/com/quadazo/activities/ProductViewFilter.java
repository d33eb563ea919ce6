/*
 * Shows a product list split into titled sections in a two-column grid, with the toolbar title and
 * section titles read from the shared static lists in Util at index Util.pos. onStart picks the
 * data path: it either regroups the products already in Util.productLists, when Util.isFilter is
 * set, or fetches from ApiCalls.getFilter. A successful response is parsed into Util.productLists
 * and grouped by a key into Util.groupedProductList. Each group becomes one MovieSectionFilter
 * section, and callGrid then attaches the sections. onResume swaps the whole layout for a retry
 * screen when there is no connection.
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
import com.quadazo.adapters.MovieSectionFilter;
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

/**
 * Acts as the click listener for every section it creates. Item taps open ProductDetail, and
 * header taps do nothing.
 */
public class ProductViewFilter extends AppCompatActivity implements MovieSectionFilter.ClickListener {
    BottomNavigationViewEx bnve;
    /**
     * Static reference to the most recently created instance. onResume and callGrid use it as the
     * Context.
     */
    public static ProductViewFilter productView;
    private Toolbar toolbar;
    private RecyclerView top_cat_recycler_view_item;
    private SectionedRecyclerViewAdapter sectionedAdapter;
    public TextView filter_click;
    public TextView toolbar_title;
    /**
     * Content root, used as the snackbar anchor for error messages.
     */
    public View view;
    DrawerLayout drawer;
    NavigationView navigationView;
    ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getIds and setheader look up views in it.
        setContentView(R.layout.product_view_filter);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = this.findViewById(android.R.id.content);
        getIds();
        // Set here so that productView is non-null by the time onResume passes it to the
        // connectivity check.
        productView = this;
        bnve = findViewById(R.id.bnve);
        // The bottom navigation bar is in the layout but is hidden on this screen.
        bnve.setVisibility(View.GONE);
        setheader();

    }

    /**
     * Util.isWeOffer picks the title source: the model number of Util.weOfferLists or the category
     * name of Util.headerList, both at Util.pos. Util.pos must be a valid index into whichever
     * list is chosen.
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
     * Replaces the title with the category description of the same Util.headerList entry at
     * Util.pos.
     */
    public void settitile() {
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategorydesc());
    }

    /**
     * The filter link opens Filter. Coming back from it runs onStart again, which is where the
     * list is rebuilt.
     */
    private void getIds() {
        top_cat_recycler_view_item = findViewById(R.id.top_cat_recycler_view_item);
        filter_click = findViewById(R.id.filter_click);
        filter_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProductViewFilter.this, Filter.class);
                ProductViewFilter.this.startActivity(i);
            }
        });

    }

    /**
     * Offline, the screen becomes activity_main with a retry button. Retry finishes the activity
     * and starts it again with the same intent, so onCreate rebuilds the normal layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Util.util.isConnectingToInternet(productView)) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(productView)) {
                        ProductViewFilter.this.finish();
                        ProductViewFilter.this.startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }
    }

    /**
     * Runs on every return to this screen. Example: with isFilter true, callFilter regroups the
     * current list and the flag is cleared. A later return from ProductDetail then finds it false
     * and refetches through callFilterApi.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (Util.isFilter) {
            callFilter();
            // Clearing the flag makes the local regroup happen only once per time it is set.
            Util.isFilter = false;
        } else
            callFilterApi();

    }

    /**
     * Shows a progress dialog and hides it in both callbacks. On 200 or 201 the body is parsed as
     * a JSON array and grouped by child category through saveProductListwe. Any other status shows
     * the error body in a snackbar. A body that does not parse is caught and leaves the list as it
     * was.
     */
    private void callSelectAllProductApi() {
        Util.util.showProgress(ProductViewFilter.this, "Loading....");
        ApiCalls.getProductSelectAll(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> retrofitResponse) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (retrofitResponse.code() == 200 || retrofitResponse.code() == 201) {
                        JSONArray productArray = new JSONArray(retrofitResponse.body());
                        saveProductListwe(productArray);
                    } else {
                        Util.util.showSnackBar(retrofitResponse.errorBody().string(), ProductViewFilter.this.view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String error) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    /**
     * Same flow as callSelectAllProductApi, using ApiCalls.getProductwe, and grouped by child
     * category.
     */
    private void callWeCProductApi() {
        Util.util.showProgress(ProductViewFilter.this, "Loading....");
        ApiCalls.getProductwe(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> retrofitResponse) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (retrofitResponse.code() == 200 || retrofitResponse.code() == 201) {
                        JSONArray productArray = new JSONArray(retrofitResponse.body());
                        saveProductListwe(productArray);
                    } else {
                        Util.util.showSnackBar(retrofitResponse.errorBody().string(), ProductViewFilter.this.view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String error) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    /**
     * Same response handling, using ApiCalls.getProductCh, but grouped by series through
     * saveProductList.
     */
    private void callCProductApi() {
        Util.util.showProgress(ProductViewFilter.this, "Loading....");
        ApiCalls.getProductCh(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> retrofitResponse) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (retrofitResponse.code() == 200 || retrofitResponse.code() == 201) {
                        JSONArray productArray = new JSONArray(retrofitResponse.body());
                        saveProductList(productArray);
                    } else {
                        Util.util.showSnackBar(retrofitResponse.errorBody().string(), ProductViewFilter.this.view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String error) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    /**
     * Same response handling, using ApiCalls.getProduct, grouped by series through
     * saveProductList.
     */
    private void callProductApi() {
        Util.util.showProgress(ProductViewFilter.this, "Loading....");
        ApiCalls.getProduct(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> retrofitResponse) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (retrofitResponse.code() == 200 || retrofitResponse.code() == 201) {
                        JSONArray productArray = new JSONArray(retrofitResponse.body());
                        saveProductList(productArray);
                    } else {
                        Util.util.showSnackBar(retrofitResponse.errorBody().string(), ProductViewFilter.this.view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String error) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    /**
     * The fetch used by onStart when no filter is pending. Its results are grouped by series
     * through saveProductList.
     */
    private void callFilterApi() {
        Util.util.showProgress(ProductViewFilter.this, "Loading....");
        ApiCalls.getFilter(new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> retrofitResponse) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (retrofitResponse.code() == 200 || retrofitResponse.code() == 201) {
                        JSONArray productArray = new JSONArray(retrofitResponse.body());
                        ProductViewFilter.this.saveProductList(productArray);
                    } else {
                        Util.util.showSnackBar(retrofitResponse.errorBody().string(), ProductViewFilter.this.view);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String error) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }


    /**
     * Regroups the products already held in Util.productLists by series id without fetching, then
     * rebuilds the adapter.
     */
    public void callFilter() {
        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            String groupKey = product.getSeriesid();

            List<ProductModel.ProductList> list = Util.groupedProductList.get(groupKey);
            // A group list is created only when its first product arrives, so every group has at
            // least one entry and products.get(0) below cannot fail.
            if (list == null) {
                list = new ArrayList<>();
                Util.groupedProductList.put(groupKey, list);
            }
            list.add(product);
        }
        sectionedAdapter = new SectionedRecyclerViewAdapter();


        // Add your Sections
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // The header values come from the first product of the group. The title joins the
            // series name and the category id of child Util.ChildPos of the header entry at
            // Util.pos. Example: series name "Alpha" with category id 12 gives "Alpha_12".
            sectionedAdapter.addSection(new MovieSectionFilter("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(),   products.get(0).getSeriesname()+"_"+Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryid(), products, ProductViewFilter.this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        // The new adapter only appears once callGrid sets it on the RecyclerView.
        callGrid();
    }

    /**
     * Replaces the contents of Util.productLists with the parsed array. Missing keys become 0 or
     * "" through optInt and optString. A non-object entry makes optJSONObject return null, and the
     * resulting exception is caught, so that entry is skipped.
     */
    public void saveProductList(JSONArray productArray) {
        Util.productLists.clear();
        for (int i = 0; i < productArray.length(); i++) {
            try {
                JSONObject productObject = productArray.optJSONObject(i);
                Util.productLists.add(new ProductModel.ProductList(productObject.optInt("websiteid"), productObject.optInt("categoryid"), productObject.optInt("productid"), productObject.optString("modelnumber"), productObject.optString("shortdescription"), productObject.optString("shortimage"), productObject.optString("shortimagepath"), productObject.optString("seriesid"), productObject.optString("seriescolor"), productObject.optString("seriesname"), productObject.optString("categoryname"), productObject.optString("urlkey"), productObject.optString("parentcategory"), productObject.optInt("isnew"), productObject.optString("imagehostname"),
                        productObject.optString("attributes")));
            } catch (Exception e) {
            }
        }
        // Groups the products by series id. Example: series ids "5", "5", "9" give two sections,
        // "5" with two products and "9" with one. Products without a seriesid share the "" group.
        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            String groupKey = product.getSeriesid();

            List<ProductModel.ProductList> list = Util.groupedProductList.get(groupKey);
            if (list == null) {
                list = new ArrayList<>();
                Util.groupedProductList.put(groupKey, list);
            }
            list.add(product);
        }
        sectionedAdapter = new SectionedRecyclerViewAdapter();


        // Add your Sections
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            sectionedAdapter.addSection(new MovieSectionFilter("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(),  products.get(0).getSeriesname() +"_"+Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryid(), products, ProductViewFilter.this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        callGrid();
    }

    /**
     * Like saveProductList, but each product also carries childCategoryid and childCategoryname,
     * and it is grouped by child category instead of by series.
     */
    public void saveProductListwe(JSONArray productArray) {
        Util.productLists.clear();
        for (int i = 0; i < productArray.length(); i++) {
            try {
                JSONObject productObject = productArray.optJSONObject(i);
                Util.productLists.add(new ProductModel.ProductList(productObject.optInt("websiteid"), productObject.optInt("categoryid"), productObject.optInt("productid"), productObject.optString("modelnumber"), productObject.optString("shortdescription"), productObject.optString("shortimage"), productObject.optString("shortimagepath"), productObject.optString("seriesid"), productObject.optString("seriescolor"), productObject.optString("seriesname"), productObject.optString("categoryname"), productObject.optString("urlkey"), productObject.optString("parentcategory"), productObject.optInt("isnew"), productObject.optString("imagehostname"),
                        productObject.optString("attributes"), productObject.optString("childCategoryid"), productObject.optString("childCategoryname")));
            } catch (Exception e) {
            }
        }
        Util.groupedProductList.clear();
        for (ProductModel.ProductList product : Util.productLists) {
            // Products with no childCategoryid share the "" group.
            String groupKey = product.getChildCategoryid();

            List<ProductModel.ProductList> list = Util.groupedProductList.get(groupKey);
            if (list == null) {
                list = new ArrayList<>();
                Util.groupedProductList.put(groupKey, list);
            }
            list.add(product);
        }
        sectionedAdapter = new SectionedRecyclerViewAdapter();


        // Add your Sections
        for (String key : Util.groupedProductList.keySet()) {
            List<ProductModel.ProductList> products = Util.groupedProductList.get(key);
            // The title is childCategoryname_childCategoryid of the first product in the group, so
            // unlike the series path it does not depend on Util.pos or Util.ChildPos.
            sectionedAdapter.addSection(new MovieSectionFilter("" + products.get(0).getSeriesid(), products.get(0).getSeriescolor(),  products.get(0).getChildCategoryname()+"_"+products.get(0).getChildCategoryid(), products, ProductViewFilter.this));
            for (ProductModel.ProductList product : products) {
                System.out.println("ID  sffsssfs: " + product.seriesid);
            }
        }

        callGrid();
    }

    /**
     * Installs a fresh two-column grid and the current sectionedAdapter, replacing any earlier
     * ones. It must run after sectionedAdapter has been rebuilt.
     */
    public void callGrid() {
        final GridLayoutManager glm = new GridLayoutManager(ProductViewFilter.productView, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers span the full row
                return (sectionedAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) ? 2 : 1;
            }
        });
        top_cat_recycler_view_item.setLayoutManager(glm);
        top_cat_recycler_view_item.setAdapter(sectionedAdapter);
    }

    /**
     * Starts ProductDetail with an intent that carries no extras.
     */
    @Override
    public void onItemRootViewClicked(String sectionTag, int childPos) {
        Intent i = new Intent(ProductViewFilter.this, ProductDetail.class);
        startActivity(i);
    }

    @Override
    public void onHeaderRootViewClicked(String sectionTag, MovieSectionFilter section) {

    }
}
