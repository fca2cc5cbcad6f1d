/*
 * OkHttp interceptor that rebuilds each outgoing request with the same URL, method, body and tags.
 * The copy has Accept fixed to JSON and an Authorization header read from the stored token
 * preference, and it is passed on down the chain. The preference is read on every request, so a
 * token saved later is used by the next call.
 */
package network;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

import app.ui.Prefs;

public final class TokenHeaderInterceptor implements Interceptor {
    public final Prefs tokenProvider;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Prefs prefs = this.tokenProvider;
        // The cast throws ClassCastException if the interceptor gets any other Chain
        // implementation.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request();
        Intrinsics.checkNotNullParameter(request, "request");
        new LinkedHashMap();
        HttpUrl httpUrl = request.url();
        String method = request.method();
        RequestBody requestBody = request.body();
        Map tags;
        // Tags are copied into a new map so the rebuilt request does not share the original's map.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            Map requestTags = request.getTags$okhttp();
            Intrinsics.checkNotNullParameter(requestTags, "<this>");
            tags = new LinkedHashMap(requestTags);
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // set replaces any Accept value already present, while add below appends, so a request
        // that already has Authorization ends up with two such headers.
        headersBuilder.set("Accept", "application/json");
        Objects.requireNonNull(prefs);
        String prefString = prefs.getPrefString("token");
        // If getPrefString returns null, this check throws NullPointerException and the request is
        // never sent.
        Intrinsics.checkNotNullParameter(prefString, "value");
        headersBuilder.add("Authorization", prefString);
        if (httpUrl != null) {
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            // An empty tag map becomes the shared empty map, and otherwise a read-only copy is
            // used.
            if (tags.isEmpty()) {
                tags = Collections.emptyMap();
            } else {
                Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(tags));
                Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
                tags = unmodifiableMap;
            }
            // proceed passes the rebuilt request to the next interceptor and returns its response
            // unchanged.
            return realInterceptorChain.proceed(new Request(httpUrl, method, headers, requestBody, tags));
        }
        throw new IllegalStateException("url == null".toString());
    }

    public TokenHeaderInterceptor(Prefs prefs) {
        this.tokenProvider = prefs;
    }
}
