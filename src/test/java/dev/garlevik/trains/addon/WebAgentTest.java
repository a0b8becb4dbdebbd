package dev.garlevik.trains.addon;

import android.os.Looper;

import b.a.f.b.k;

import com.pelrotor.android.webagent.LineSupplier;
import com.pelrotor.android.webagent.UserAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAgentTest extends AppTest {

    @Test
    public void userAgentComesFromAWebViewOnceAndIsCached() throws Exception {
        UserAgent.cachedUserAgent = null;
        final String[] found = new String[1];
        Thread caller = new Thread(() -> found[0] = UserAgent.Loader.getUserAgent(RuntimeEnvironment.getApplication()));
        caller.start();
        waitFor(() -> !caller.isAlive());
        assertEquals(new android.webkit.WebView(RuntimeEnvironment.getApplication()).getSettings().getUserAgentString(), found[0]);
        assertSame(found[0], UserAgent.Loader.getUserAgent(RuntimeEnvironment.getApplication()));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void lineSupplierReadsIntoItsHolderUntilTheEnd() {
        k.a_2 holder = new k.a_2();
        LineSupplier supplier = new LineSupplier(holder, new BufferedReader(new StringReader("one\ntwo")));
        assertEquals("one", supplier.a());
        assertEquals("one", holder.a);
        assertEquals("two", supplier.a());
        assertNull(supplier.a());
        assertNull(holder.a);
    }

    @Test
    public void lineSupplierHandsOnAnIOException() {
        Reader broken = new Reader() {
            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                throw new IOException("broken");
            }

            @Override
            public void close() {
            }
        };
        LineSupplier supplier = new LineSupplier(new k.a_2(), new BufferedReader(broken));
        assertThrows(IOException.class, supplier::a);
    }
}
