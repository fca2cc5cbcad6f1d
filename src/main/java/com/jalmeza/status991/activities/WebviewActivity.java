/*
 * Opens a page in a JavaScript-enabled WebView, using the "url" extra or, when that extra is
 * absent, the decoded backend base URL with "web" appended. Each time a page finishes loading, the
 * progress dialog is shown and a credit_web request is enqueued through ApiClient. A
 * WebviewCallback holding this activity handles the reply.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jalmeza.status991.R;
import com.jalmeza.status991.utils.Const;
import com.ornach.richtext.RichText;

import app.handlers.WebviewCallback;
import app.ui.AppUtils;
import app.ui.Prefs;
import bindings.ToolbarBinding;
import network.ApiClient;

/**
 * The web task: a page (extra "url", else the backend's "web" page) in a WebView; once it has
 * loaded, credit_web is asked and WebviewCallback shows the reply.
 */
public class WebviewActivity extends AppCompatActivity {
    public Activity context;
    public Prefs prefs;
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        prefs = new Prefs(this);
        progressDialog = new ProgressDialog(this);

        ToolbarBinding tool = ToolbarBinding.bind(findViewById(R.id.tool));
        ((RichText) tool.title).setText(getString(R.string.web_title));
        ((CardView) tool.back).setOnClickListener(view -> finish());

        String url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView);
        // With JavaScript on, the loaded page runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loaded) {
                super.onPageFinished(view, loaded);
                // onPageFinished can fire for every page the WebView finishes, including links
                // followed inside it, and each call shows the dialog and sends another request.
                progressDialog.show();
                ApiClient.getInstance(WebviewActivity.this).getService().getCreditWeb().enqueue(new WebviewCallback(WebviewActivity.this));
            }
        });
        // Const.getAU yields Base64, which is decoded before the path is appended; Const requires
        // the base URL to end in "/" so that "web" joins as a path segment.
        webView.loadUrl(url != null ? url : AppUtils.decodeBase64(Const.getAU()) + "web");
    }
}
