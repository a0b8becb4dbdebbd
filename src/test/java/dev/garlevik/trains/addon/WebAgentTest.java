/*
 * Robolectric tests of UserAgent.Loader and LineSupplier. The user agent is fetched on a
 * background caller thread while the main looper is pumped. It is expected to equal a WebView's
 * own user agent string and to be cached afterwards. A Handler shadow delays background posters to
 * cover the order in which the main thread answers first. LineSupplier must store each line in its
 * Ref holder and pass an IOException through.
 */
package dev.garlevik.trains.addon;

import android.os.Handler;
import android.os.Looper;

import com.pelrotor.android.webagent.LineSupplier;
import com.pelrotor.android.webagent.UserAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import kotlin.jvm.internal.Ref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

public class WebAgentTest extends AppTest {

    /** Clears the cache and asks for the user agent off the main thread, as callers must. */
    public static String userAgentFromACallerThread() throws Exception {
        UserAgent.cachedUserAgent = null;
        // A one-element array lets the lambda hand back its result, since captured locals must be
        // effectively final.
        final String[] found = new String[1];
        Thread caller = new Thread(() -> found[0] = UserAgent.Loader.getUserAgent(RuntimeEnvironment.getApplication()));
        // As a daemon, a caller that never returns cannot keep the JVM alive after waitFor fails
        // the test.
        caller.setDaemon(true);
        caller.start();
        // waitFor keeps idling the main looper, so any work the lookup posts there runs while the
        // caller waits.
        waitFor(() -> !caller.isAlive());
        return found[0];
    }

    @Test
    public void userAgentComesFromAWebViewOnceAndIsCached() throws Exception {
        String found = userAgentFromACallerThread();
        assertEquals(new android.webkit.WebView(RuntimeEnvironment.getApplication()).getSettings().getUserAgentString(), found);
        // A second lookup on the test thread, with the cache filled, is expected to return the
        // same object and leave nothing queued on the main looper.
        assertSame(found, UserAgent.Loader.getUserAgent(RuntimeEnvironment.getApplication()));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Posts, then holds a background caller back, so that the main thread answers first. */
    @Implements(Handler.class)
    public static class SlowPost {
        @RealObject
        Handler real;

        @Implementation
        public boolean post(Runnable task) throws InterruptedException {
            // @Direct reaches Handler's real post, so the shadow does not call itself. Only posts
            // from non-main threads are slowed.
            boolean posted = reflector(HandlerPost.class, real).post(task);
            if (Looper.myLooper() != Looper.getMainLooper())
                Thread.sleep(300);
            return posted;
        }
    }

    @ForType(Handler.class)
    interface HandlerPost {
        @Direct
        boolean post(Runnable task);
    }

    @Test
    @Config(shadows = SlowPost.class)
    public void userAgentArrivesWhenTheMainThreadAnswersFirst() throws Exception {
        assertNotNull(userAgentFromACallerThread());
    }

    @Test
    public void lineSupplierReadsIntoItsHolderUntilTheEnd() {
        Ref.ObjectRef<String> holder = new Ref.ObjectRef<>();
        LineSupplier supplier = new LineSupplier(holder, new BufferedReader(new StringReader("one\ntwo")));
        // Each invoke reads one line, stores it in holder.element and returns it. At the end of
        // input, both the return value and the holder become null.
        assertEquals("one", supplier.invoke());
        assertEquals("one", holder.element);
        assertEquals("two", supplier.invoke());
        assertNull(supplier.invoke());
        assertNull(holder.element);
    }

    @Test
    public void lineSupplierHandsOnAnIOException() {
        // Every read throws, so the first invoke must propagate that IOException.
        Reader broken = new Reader() {
            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                throw new IOException("broken");
            }

            @Override
            public void close() {
            }
        };
        LineSupplier supplier = new LineSupplier(new Ref.ObjectRef<String>(), new BufferedReader(broken));
        assertThrows(IOException.class, supplier::invoke);
    }
}
