/*
 * Shows one product's detail screen by fetching four resources for Util.ProductID in a strict
 * chain: product, attributes, gallery, then features, each started from the previous request's
 * success branch. Responses fill this activity's fields and the shared static
 * Util.productAttribute and Util.productDetail. The last step fills the feature list, the texts
 * and the image slider. Two tab-like buttons swap highlight colours and either open the datasheet
 * URL or start ProductSpecification. onResume swaps in a retry layout when there is no connection.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.ProductSpecificationAdapter;
import com.quadazo.adapters.SliderAdapterExample;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit.Response;

public class ProductDetail extends AppCompatActivity
{
    public View view;
    NavigationView navigationView;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    /**
     * Static reference to the current instance. It is assigned in onCreate after getIds has
     * already started the request chain, and onResume and the feature callback read it as a
     * Context.
     */
    public static ProductDetail productDetail;
    private Toolbar toolbar;
    /**
     * Slider image URLs. The gallery step clears it and adds one host-plus-path URL per image, and
     * the feature step appends the short image last.
     */
    ArrayList<String> data = new ArrayList<>();
    SliderView sliderView;

    /**
     * Filled by the attribute callback and later passed into the product model. Once
     * Util.productAttribute is pointed at this list, clearing the shared list also empties this
     * one.
     */
    public ArrayList<com.quadazo.model.ProductDetail.ProductAttribute> productAttributeArrayList = new ArrayList<com.quadazo.model.ProductDetail.ProductAttribute>();
    /**
     * Filled by the feature callback and shared by the feature adapter and the product model.
     */
    public ArrayList<com.quadazo.model.ProductDetail.ProductFeature> productFeatureArrayList = new ArrayList<com.quadazo.model.ProductDetail.ProductFeature>();
    public ProductSpecificationAdapter productSpecificationAdapter;
    private RecyclerView product_feature_recycler;
    public TextView toolbar_title,product_name,product_short_desc,specification,download_datasheet;
    public int productid;
    /**
     * Taken from the first element of the product response. imagehostname is the prefix for both
     * the datasheet URL and the short image URL.
     */
    public String modelnumber,shortdescription,imagehostname,datasheetfile,datasheetfilepath,shortimagepath;
    SliderAdapterExample adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before getIds, because findViewById returns null until this layout is set.
        setContentView(R.layout.product_desc_view);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Content root, used as the anchor for every snackbar on this screen.
        view= findViewById(android.R.id.content);
        getIds();
        productDetail=this;
        setheader();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // onResume also runs right after onCreate. When offline, the whole content view is
        // replaced by a layout with a retry button, and the request chain already started in
        // getIds is not cancelled.
        if(!Util.util.isConnectingToInternet(productDetail))
        {
            setContentView(R.layout.activity_main);
            Button retry=findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(Util.util.isConnectingToInternet(productDetail))
                    {
                        // Finishing and restarting with the same intent builds a fresh instance,
                        // so onCreate and the whole request chain run again.
                        finish();
                        startActivity(getIntent());
                    }
                    else
                    {
                        Util.util.showSnackBar(getResources().getString(R.string.internet),view);
                    }

                }
            });
        }

    }


    private void setheader()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shows the up arrow, which onSupportNavigateUp turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    /**
     * Sets the toolbar title from the category at index Util.pos of Util.headerList. The feature
     * step separately sets the title to the model number.
     */
    public void settitile()
    {
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategoryname());
    }


    /**
     * Binds the views, wires both buttons and then starts loading, so it needs the layout set in
     * onCreate.
     */
    private void getIds()
    {
        product_feature_recycler = findViewById(R.id.product_feature_recycler);
        product_name=findViewById(R.id.product_name);
        product_short_desc=findViewById(R.id.product_short_desc);
        specification=findViewById(R.id.specification);
        download_datasheet=findViewById(R.id.download_datasheet);

        download_datasheet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                    // The tapped button gets colorPrimary on white text and the other gets white
                    // on black, so only one looks selected.
                    download_datasheet.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    download_datasheet.setTextColor(getResources().getColor(R.color.white));
                    specification.setBackgroundColor(getResources().getColor(R.color.white));
                    specification.setTextColor(getResources().getColor(R.color.black));
                    // The URL is plain concatenation of two fields that callProductApi sets.
                    // Before that response arrives, or with no datasheet, there is nothing to open.
                    if (datasheetfilepath == null || datasheetfilepath.isEmpty()) return;
                    // No separator is added between the two parts: a host of "H/" and a path of
                    // "doc.pdf" give "H/doc.pdf".
                    String file = imagehostname + datasheetfilepath;

                    // ACTION_VIEW hands the URI to whatever app handles it, usually a browser.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(file));
                    startActivity(browserIntent);


            }
        });


        specification.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                download_datasheet.setBackgroundColor(getResources().getColor(R.color.white));
                download_datasheet.setTextColor(getResources().getColor(R.color.black));
                specification.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                specification.setTextColor(getResources().getColor(R.color.white));


                // Util.productAttribute is the shared list that callProductAttributeApi clears and
                // then points at this activity's attributes. Both branches start
                // ProductSpecification.
                if(Util.productAttribute.size()>0)
                {
                    Intent intent=new Intent(ProductDetail.this,ProductSpecification.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent=new Intent(ProductDetail.this,ProductSpecification.class);
                    startActivity(intent);
                }

            }
        });

        sliderView=findViewById(R.id.imageSlider);

        // Product data is loaded as a chain: product, attributes, gallery, features
        callProductApi();



    }

    /**
     * This is the first link of the chain: product, then attributes, then gallery, then features.
     * Each request starts only from the previous one's 200/201 branch, so any other status or
     * parse exception stops the chain there and hides the progress dialog.
     */
    private void callProductApi()
    {
        // The dialog is hidden by whichever step ends the chain: an error status, an exception,
        // the String callback, or the gallery and feature handlers, which hide it as soon as they
        // run.
        Util.util.showProgress(ProductDetail.this, "Loading....");

        // The id is pasted into the path: with Util.ProductID 42 the request is
        // "Product/WebProductGet/42/?isDeletedRequired=false".
        ApiCalls.get("Product/WebProductGet/"+Util.ProductID+"/?isDeletedRequired=false", new ResponceHandler()
        {
            @Override
            public void dataResponce(Response<String> response)
            {
                System.out.println("Inside");
                try
                {
                    if (response.code() == 200 || response.code() == 201)
                    {
                        // A body that is not a JSON array throws here, and the catch below hides
                        // the dialog.
                        JSONArray jsonArray = new JSONArray(response.body());
                        if (jsonArray.length() > 0)
                        {
                                // Only the first element is read. The opt getters give 0 or an
                                // empty string for missing keys instead of throwing.
                                productid = jsonArray.optJSONObject(0).optInt("productid");
                                modelnumber = jsonArray.optJSONObject(0).optString("modelnumber");
                                shortdescription = jsonArray.optJSONObject(0).optString("shortdescription");
                                imagehostname = jsonArray.optJSONObject(0).optString("imagehostname");
                                datasheetfile = jsonArray.optJSONObject(0).optString("datasheetfile");
                                datasheetfilepath = jsonArray.optJSONObject(0).optString("datasheetfilepath");
                                shortimagepath = jsonArray.optJSONObject(0).optString("shortimagepath");

                                // The attribute request starts only when the product array is
                                // non-empty. An empty product array ends the chain here, so the
                                // progress dialog is hidden.
                                callProductAttributeApi();

                            }
                        else
                        {
                            Util.util.hideProgress();
                        }

                        }
                    else
                    {
                        Util.util.hideProgress();
                        // Reading the error body can throw an IOException, which the catch below
                        // handles after the dialog is already hidden.
                        String errorResponse = response.errorBody().string();
                        Util.util.showSnackBar(errorResponse, view);


                    }
                } catch (Exception e)
                {
                    Util.util.hideProgress();
                }
            }

            @Override
            public void dataResponce(String response)
            {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }


    private void callProductAttributeApi()
    {
        // Cleared before the request because Util.productAttribute is only reassigned when the
        // response is non-empty. An empty result therefore leaves an empty list and not a previous
        // product's attributes.
        Util.productAttribute.clear();
        ApiCalls.get("ProductAttribute/WebGet/"+Util.ProductID+"/?isDeletedRequired=false", new ResponceHandler()
        {
            @Override
            public void dataResponce(Response<String> response)
            {
                System.out.println("Inside");
                try
                {
                    if (response.code() == 200 || response.code() == 201)
                    {
                        JSONArray jsonArray = new JSONArray(response.body());
                        if (jsonArray.length() > 0)
                        {
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                // Each attribute keeps only its name and default value, read as
                                // empty strings when absent.
                                productAttributeArrayList.add(new com.quadazo.model.ProductDetail.ProductAttribute(
                                        jsonArray.optJSONObject(i).optString("name"),
                                        jsonArray.optJSONObject(i).optString("defaultvalue")));

                            }

                            // From here the shared static and this activity's list are the same
                            // object.
                            Util.productAttribute=productAttributeArrayList;

                        }
                        // Unlike the product step, the gallery request starts on any success
                        // status, even with zero attributes.
                        callImageGalleryApi();

                    }
                    else
                    {
                        Util.util.hideProgress();
                        String errorResponse = response.errorBody().string();
                        Util.util.showSnackBar(errorResponse, view);


                    }
                } catch (Exception e)
                {
                    Util.util.hideProgress();
                }
            }

            @Override
            public void dataResponce(String response)
            {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

    private void callImageGalleryApi()
    {
        ApiCalls.get("ProductGallery/WebGet/"+Util.ProductID+"/?isDeletedRequired=false", new ResponceHandler()
        {
            @Override
            public void dataResponce(Response<String> response)
            {
                System.out.println("Inside");
                // The dialog is hidden before the status check, so the feature request runs with
                // no dialog shown.
                Util.util.hideProgress();
                try
                {
                    if (response.code() == 200 || response.code() == 201)
                    {
                        JSONArray jsonArray = new JSONArray(response.body());
                        // Cleared so the slider holds only this response's images plus the short
                        // image added at the end.
                        data.clear();
                        if (jsonArray.length() > 0)
                        {
                            for (int i = 0; i < jsonArray.length(); i++)
                            {

                                // Each element carries its own host: "H/" and "g1.jpg" give
                                // "H/g1.jpg".
                                data.add(
                                        jsonArray.optJSONObject(i).optString("imagehostname") +
                                        jsonArray.optJSONObject(i).optString("image"));
                            }
                        }

                        callProductFeatureApi();

                    }
                    else
                    {
                        // Errors here and in the feature step show a snackbar. An exception in
                        // either step is swallowed and leaves the screen unfilled.
                        String errorResponse = response.errorBody().string();
                        Util.util.showSnackBar(errorResponse, view);


                    }
                } catch (Exception e)
                {
                }
            }

            @Override
            public void dataResponce(String response)
            {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }



    private void callProductFeatureApi()
    {
        ApiCalls.get("ProductFeature/WebGet/"+Util.ProductID+"/?isDeletedRequired=false", new ResponceHandler()
        {
            @Override
            public void dataResponce(Response<String> response)
            {
                System.out.println("Inside");
                // Hidden again because this step can run without the gallery step having hidden
                // the dialog, for example after a retry.
                Util.util.hideProgress();
                try
                {
                    if (response.code() == 200 || response.code() == 201)
                    {
                        JSONArray jsonArray = new JSONArray(response.body());
                        // The adapter and layout manager are set only when at least one feature
                        // arrived, so an empty result leaves the list with no adapter.
                        if (jsonArray.length() > 0)
                        {
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                productFeatureArrayList.add(new com.quadazo.model.ProductDetail.ProductFeature(jsonArray.optJSONObject(i).optString("description")));

                            }
                            productSpecificationAdapter = new ProductSpecificationAdapter(productDetail,productFeatureArrayList);
                            product_feature_recycler.setAdapter(productSpecificationAdapter);
                            product_feature_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        }

                        // Built even with no features, from the product-step fields and both
                        // lists. The text views below read from this shared model.
                        Util.productDetail=new com.quadazo.model.ProductDetail(productid,modelnumber,shortdescription,imagehostname,
                                datasheetfile,datasheetfilepath,shortimagepath,productAttributeArrayList,productFeatureArrayList);

                        toolbar_title.setText(Util.productDetail.modelnumber);
                        product_name.setText(Util.productDetail.modelnumber);
                        product_short_desc.setText(Util.productDetail.shortdescription);
                       // Appended after the gallery URLs, so the slider shows the gallery images
                       // first; with an empty gallery it shows only this image.
                       data.add(imagehostname + shortimagepath);
                         adapter = new SliderAdapterExample(productDetail,data);
                        sliderView.setSliderAdapter(adapter);
                        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        // Auto-cycling runs to the last image and then back toward the first.
                        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                        sliderView.setIndicatorSelectedColor(Color.RED);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                        sliderView.setScrollTimeInSec(2); //set scroll delay in seconds


                    }
                    else
                    {
                        String errorResponse = response.errorBody().string();
                        Util.util.showSnackBar(errorResponse, view);


                    }
                } catch (Exception e)
                {
                }
            }

            @Override
            public void dataResponce(String response)
            {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }
        });
    }

}
