/*
 * Robolectric tests of WebviewActivity, which shows the server's "web" page in a WebView and asks
 * for a 5-coin credit once the page has finished loading. Each test builds a new activity with the
 * URL as an extra, checks that the WebView got that URL, and calls the WebView client's
 * onPageFinished by hand. The tests cover a credited load, a second load refused by the server's
 * daily limit, and credit requests that get an error status or are cut off. Balances are read from
 * Prefs.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.jalmeza.status991.activities.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.Prefs;

/** The web task: a page in a WebView, credited once it has loaded. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    private Context context;
    private String url;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        TestBackend.signIn(context, "web@example.com");
        // The page the activity is asked to show, under the server's base URL.
        url = TestBackend.server().baseUrl() + "web";
    }

    @Test
    public void loadedPageIsCredited() throws Exception {
        openAndLoad();
        waitFor(() -> "You won 5 coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, new Prefs(context).getWalletBalance());
    }

    @Test
    public void secondCreditIsRefused() throws Exception {
        // Allows one credit per day: the first load earns 5 coins, the second gets "Today's limit
        // reached" and the balance stays at 5.
        TestBackend.server().store().webCreditsPerDay = 1;
        openAndLoad();
        waitFor(() -> "You won 5 coins".equals(ShadowToast.getTextOfLatestToast()));
        openAndLoad();
        waitFor(() -> "Today's limit reached".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, new Prefs(context).getWalletBalance());
    }

    /** A credit answered with an error status, or cut off, is reported and closes the dialog. */
    @Test
    public void failedCreditIsReported() throws Exception {
        TestBackend.server().fail("credit_web", 500);
        openAndLoad();
        waitFor(() -> "Server Error!!".equals(ShadowToast.getTextOfLatestToast()));

        // -1 stands for the cut-off case. Its message is not asserted, so the toast count is taken
        // first and only a new toast is required.
        TestBackend.server().fail("credit_web", -1);
        int shown = ShadowToast.shownToastCount();
        WebviewActivity web = openAndLoad();
        waitFor(() -> ShadowToast.shownToastCount() > shown && !web.progressDialog.isShowing());
        assertEquals(0, new Prefs(context).getWalletBalance());
    }

    /** Under Robolectric a WebView loads nothing: the client is told the page has finished. */
    private WebviewActivity openAndLoad() {
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(context, WebviewActivity.class).putExtra("url", url)).setup().get();
        // Checks that the activity loaded the extra's URL before its client is driven.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // Calling onPageFinished by hand stands in for a real page load and starts the credit
        // request.
        client.onPageFinished(web.webView, url);
        return web;
    }
}
