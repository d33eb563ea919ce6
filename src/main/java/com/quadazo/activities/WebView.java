/*
 * Shows a web page inside the app. onCreate reads the shared static fields Util.webtitile and
 * Util.webURL, so both must be set before the activity starts; it then configures the embedded
 * browser and loads the address. Navigation inside the page goes through myWebClient, which shows
 * the progress bar while a link loads, hands "market" links to another app and stops loading on
 * certificate errors. Downloads started by the page are handed to the system DownloadManager.
 * onResume swaps in an offline layout with a retry button when the connection check fails.
 */
package com.quadazo.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadazo.R;
import com.quadazo.Util;

public class WebView extends AppCompatActivity {
    private Toolbar toolbar;
    private ImageView back_arrow_play, full_view, ivPreview;
    private TextView toolbar_title;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // The custom toolbar replaces the action bar and its built-in title is hidden, so only
        // toolbar_title shows Util.webtitile; the up arrow is routed to onSupportNavigateUp.
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(Util.webtitile);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Made visible when myWebClient loads a link inside the view, and hidden again in
        // onPageFinished.
        progressBar = findViewById(R.id.progressBar1);


        android.webkit.WebView myWebView = findViewById(R.id.webview);

        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        // An https page may not pull in plain http resources; such requests are blocked rather
        // than loaded.
        myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        myWebView.setScrollbarFadingEnabled(false);
        myWebView.setHorizontalScrollBarEnabled(false);
        // JavaScript runs, and requests from the view carry the fixed user agent string below
        // instead of the platform default.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setUserAgentString("AndroidWebView");
        // Clearing the cache, disk files included, before the first load makes each opening of the
        // activity fetch the page afresh.
        myWebView.clearCache(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        WebChromeClient client = new WebChromeClientCustomPoster();

        myWebView.setWebViewClient(new myWebClient());
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // scroll bars overlay the content
        // The client is attached before loading starts, so the first page already passes through
        // myWebClient's callbacks.
        myWebView.loadUrl(Util.webURL);
        System.out.println("Load url---->" + Util.webURL);

        myWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Each download becomes a DownloadManager job. The page's cookies for that address
                // and the browser's user agent are copied into the request, so a server that needs
                // the session still answers. The file name is guessed from the URL, the
                // Content-Disposition header and the MIME type, and the file is saved under the
                // public Downloads folder.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                // Offers the finished file to the media scanner so it appears in media listings.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                // enqueue returns at once; the transfer itself runs in the system download
                // service.
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);

            }
        });

    }

    /**
     * Routes navigation inside the web view: "market" links leave for an external app, other links
     * stay in this view with the progress bar shown, and any certificate error cancels the load.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            System.out.println("---------------------uuuuu---" + url);
            if (Uri.parse(url).getScheme().equals("market")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // The view's context is the hosting activity, which is cast so the intent can
                    // be started from it.
                    Activity host = (Activity) view.getContext();
                    host.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // Google Play app is not installed, you may want to open the app store link
                    Uri uri = Uri.parse(url);
                    // With no app to take the intent, the request is rebuilt as a web address:
                    // host "details" and query "id=abc" give ".../store/apps/details?id=abc",
                    // which is loaded in this view.
                    view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                    return true;
                }
            } else {
                progressBar.setVisibility(View.VISIBLE); //Show loader on url load
                view.loadUrl(url);
            }
            return false;
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loader for every finished page, including the first one loaded in
            // onCreate.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling stops the load on any certificate problem, so a page with a bad
            // certificate is not shown and the user gets no prompt.
            handler.cancel();
        }
    } //To open url in our webview

    /**
     * Returns true only when the named package is installed.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // GET_ACTIVITIES only widens the returned info; the result is unused, and the call
            // matters only for whether it throws.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package lands here; the trace is printed and the method falls through to
            // false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Supplies a blank 10 by 10 pixel ARGB_8888 bitmap as the placeholder image a video element
     * shows before it plays.
     */
    public class WebChromeClientCustomPoster extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * The toolbar's up arrow acts like the back key; returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Checks connectivity each time the activity comes to the front. When
     * Util.util.isConnectingToInternet reports false, the whole screen is replaced by the
     * activity_main layout, so the web view stays gone until the activity is recreated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Util.util.isConnectingToInternet(this)) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // On retry, a passing check restarts this activity with its original intent,
                    // which runs onCreate again and reloads Util.webURL. A failing check only
                    // shows the no-internet snackbar anchored to the pressed button.
                    if (Util.util.isConnectingToInternet(WebView.this)) {
                        finish();
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }
    }


    /**
     * Both branches set the fullscreen flag; from Jelly Bean on, the title feature is also
     * removed, and requestWindowFeature only takes effect if called before setContentView.
     */
    void hideStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


}
