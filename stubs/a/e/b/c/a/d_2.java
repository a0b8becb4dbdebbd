// Stand-in for the minified ad SDK's ad request and its builder (an ad service, not rebuilt).
package a.e.b.c.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d_2 {

    /** Network extras, by adapter class. */
    public final Map<Class<?>, Bundle> a;

    public d_2(Map<Class<?>, Bundle> extras) {
        this.a = extras;
    }

    public static class a_2 {

        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }

        public d_2 a() {
            return new d_2(extras);
        }
    }
}
