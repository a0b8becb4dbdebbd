/*
 * Reads the WebView default user-agent string once per process and keeps it in a static cache.
 * Loader.getUserAgent returns the cached value when one is present. Otherwise it posts WebView
 * creation to the main looper, blocks on a queue until that runnable hands back the string, and
 * then caches it.
 */
package com.pelrotor.android.webagent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgent {
    public static String cachedUserAgent;

    /**
     * Holds the simple name of the Loader class, which serves as the log tag.
     */
    public static final String TAG = UserAgent.Loader.class.getSimpleName();
    public static final UserAgent.Loader loader = new UserAgent.Loader();

    public static final String getCachedUserAgent() {
        return cachedUserAgent;
    }

    public static final void setCachedUserAgent(final String userAgent) {
        cachedUserAgent = userAgent;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final class Loader {

        public Loader() {
        }

        public static String getUserAgent(final Context context) {
            String  cached = UserAgent.getCachedUserAgent();
            if (cached != null) {
                cached = UserAgent.getCachedUserAgent();
                if (cached == null) {
                    Intrinsics.throwNpe();
                }

                return cached;
            } else {
                // The queue passes one value from the main thread back to the caller. Callers must
                // not be on the main thread, because take() would then wait for a runnable queued
                // behind the blocked thread itself.
                final LinkedBlockingQueue queue = new LinkedBlockingQueue();
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public final void run() {
                        try {
                            WebView webView = new WebView(context);
                            WebSettings settings = webView.getSettings();
                            Intrinsics.checkExpressionValueIsNotNull(settings, "WebView(context).settings");
                            String userAgentString = settings.getUserAgentString();
                            queue.offer(userAgentString);
                        } catch (Exception e) {
                            String tag = UserAgent.getTag();
                            Log.e(tag, String.valueOf(e.getMessage()));
                            // On any failure the string undefined is offered and then cached like
                            // a real value, so later calls return it without trying again.
                            queue.offer("undefined");
                        }
                    }
                });
                try {
                    cached = (String)queue.take();
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown unwrapped, and nothing is cached.
                    throw sneakyThrow(e);
                }
                UserAgent.setCachedUserAgent(cached);
                cached = UserAgent.getCachedUserAgent();
                if (cached == null) {
                    Intrinsics.throwNpe();
                }

                return cached;
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
