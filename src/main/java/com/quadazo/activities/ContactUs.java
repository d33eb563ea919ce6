/*
 * Shows the contact screen: a map centred on a fixed point with one marker, a button that opens
 * ContactUsForm, and the shared bottom navigation. The MapView is forwarded each lifecycle
 * callback of the activity. Its saved state travels in a nested bundle under MAP_VIEW_BUNDLE_KEY,
 * written in onSaveInstanceState and handed back to mapView.onCreate. getMapAsync delivers the map
 * later to onMapReady, which places the marker and the camera. On resume without a connection, the
 * layout is swapped for a retry screen.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quadazo.R;
import com.quadazo.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class ContactUs extends AppCompatActivity implements OnMapReadyCallback {
    public static ContactUs contactUs;
    private Toolbar toolbar;
    public TextView toolbar_title;
    DrawerLayout drawer;
    BottomNavigationViewEx bnve;
    public View view;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    Button have_queries;
    private GoogleMap gmap;
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    private MapView mapView;

    @Override
    protected void onStart() {
        super.onStart();
        // bnve is found in onCreate, which runs first, and the listener has no case for this item,
        // so selecting it here starts no screen.
        bnve.setSelectedItemId(R.id.i_support);
        mapView.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = findViewById(android.R.id.content);
        getIds();
        contactUs = this;
        bnve = findViewById(R.id.bnve);


        // Stays null on a fresh start, so the map begins with no saved state.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        mapView = findViewById(R.id.map_view);
        mapView.onCreate(mapViewBundle);
        // The map arrives asynchronously in onMapReady, and gmap stays null until then.
        mapView.getMapAsync(this);

        // Only the home and product tabs start a screen; selecting the support tab does nothing.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                System.out.println("gasjdhkjahsdjhkad" + bnve.getMenuItemPosition(item));
                switch (item.getItemId()) {
                    case R.id.i_homw:
                        Intent home = new Intent(ContactUs.this, Dashboard.class);
                        startActivity(home);
                        break;
                    case R.id.i_product:
                        Intent intent = new Intent(ContactUs.this, WeOfferSelectAll.class);
                        startActivity(intent);
                        break;
                }
                return true;
            }
        });
        setheader();
    }

    // The map view gets the rest of the activity's lifecycle as well, so it pauses, stops and
    // frees its resources with the screen.
    @Override
    protected void onPause() {
        // Each teardown step reaches the map before the superclass call.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The nested bundle is reused if present, or else created and stored first. putBundle
        // keeps a reference, so the map's later writes into it still end up in outState.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText("Contact Us");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



    private void getIds() {
        have_queries = findViewById(R.id.have_queries);
        have_queries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form opens as a new screen on top of this one.
                Intent intent = new Intent(ContactUs.this, ContactUsForm.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes before the connection check, so it is resumed even when the retry layout
        // then replaces it.
        mapView.onResume();
        if (!Util.util.isConnectingToInternet(contactUs)) {
            setContentView(R.layout.activity_main);
            Button button = findViewById(R.id.retry);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.util.isConnectingToInternet(contactUs)) {
                        // Restarting with the same intent rebuilds the map and button from
                        // onCreate.
                        ContactUs.this.finish();
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), ContactUs.this.view);
                    }
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        gmap = map;
        // The camera can never zoom out below level 15.
        gmap.setMinZoomPreference(15);

        // Add a marker at the office and move the camera
        LatLng office = new LatLng(28.581267, 77.322427);
        // The instant move centres the view first; the animation below then only zooms at the same
        // target, from at least 15 up to 17.
        gmap.moveCamera(CameraUpdateFactory.newLatLng(office));
        // The title shows in the marker's info window when the marker is tapped.
        MarkerOptions options = new MarkerOptions().position(office).title("Northwind Systems");
        gmap.addMarker(options);

        // Turns on the 3D buildings layer.
        gmap.setBuildingsEnabled(true);

        CameraPosition cameraPosition
                = new CameraPosition.Builder()
                .target(office) // Location
                .zoom(17)   // Zoom
                .build();

        // Animate the change in camera view
        gmap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
