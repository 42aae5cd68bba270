/*
 * Drives AdMobAdapter as its caller would, against ad classes that never fill. Listeners are
 * recording proxies, and every load ends in one no-fill callback. The first test runs banner,
 * interstitial and native requests through pause, resume, show and destroy. The second checks that
 * createAdRequest copies only the values Request sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.zzb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Plays the ads SDK, the adapter's only caller. */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every listener a test makes shares this list. JUnit builds a new test instance per test, so
     * the list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    /** A listener of the given type that records each call as "name(args)". */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The first argument is dropped, so a call a(x, 3) is stored as "a[3]". Every listener
            // method reached must take at least one argument, since Proxy passes null args for a
            // method with none.
            calls.add(method.getName() + Arrays.asList(args).subList(1, args.length));
            return null;
        }));
    }

    /**
     * h() and i() are fixed at true, and g() returns fresh options. The other getters return the
     * fields below, whose defaults mean nothing was set.
     */
    static class Request implements NativeMediationAdRequest {
        Date birthday;
        int gender;
        Set<String> keywords;
        Location location;
        /**
         * -1 means unset. The second test expects null for it, true for 1, and false for 0 and 2.
         */
        int childDirected = -1;
        boolean testing;

        public Date a() { return birthday; }
        public int b() { return gender; }
        public Set<String> c() { return keywords; }
        public Location d() { return location; }
        public int e() { return childDirected; }
        public boolean f() { return testing; }
        public NativeAdOptions g() { return new NativeAdOptions(); }
        public boolean h() { return true; }
        public boolean i() { return true; }
    }

    /**
     * The ad unit id goes in under "pubid". The banner's getAdUnitId must then return it.
     */
    private static Bundle pubid(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("pubid", id);
        return bundle;
    }

    @Test
    public void requestsEachFormatAndForwardsTheNoFill() {
        AdMobAdapter adapter = new AdMobAdapter();
        // Pause and resume are called before any banner exists; the test requires only that they
        // do not throw.
        adapter.b();
        adapter.c();
        adapter.a(context, listener(MediationBannerListener.class), pubid("banner-unit"), new AdSize(320, 50), new Request(), null);
        AdView view = (AdView) adapter.d();
        // AdSize.b() is the width and a() the height.
        assertEquals(320, view.getAdSize().b());
        assertEquals(50, view.getAdSize().a());
        assertEquals("banner-unit", view.getAdUnitId());
        adapter.b();
        assertTrue(view.isPaused());
        adapter.c();
        assertFalse(view.isPaused());

        adapter.a(context, listener(MediationInterstitialListener.class), pubid("interstitial-unit"), new Request(), null);
        adapter.e();
        adapter.a(context, listener(zzb.class), pubid("native-unit"), new Request(), null);
        // There is one no-fill each from the banner, interstitial and native loads, in that order.
        // e() adds none, since nothing was filled to show.
        assertEquals(Collections.nCopies(3, "a[" + AdRequest.ERROR_CODE_NO_FILL + "]"), calls);

        // After a(), the banner is destroyed and d() is null. e() must then throw
        // NullPointerException, so a() leaves nothing to show either.
        adapter.a();
        assertTrue(view.isDestroyed());
        assertNull(adapter.d());
        try {
            adapter.e();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void adRequestCarriesTheSetValuesOnly() {
        AdMobAdapter adapter = new AdMobAdapter();
        // Even with nothing set, keywords come back empty rather than null, and extras for
        // AdMobAdapter come back as an empty bundle. So the adapter always registers a bundle.
        AdRequest unset = adapter.createAdRequest(context, new Request(), null, null);
        assertNull(unset.getBirthday());
        assertEquals(0, unset.getGender());
        assertTrue(unset.getKeywords().isEmpty());
        assertNull(unset.getLocation());
        assertFalse(unset.isTestDevice(context));
        assertNull(unset.isChildDirected());
        assertEquals(0, unset.getNetworkExtras(AdMobAdapter.class).size());

        Request request = new Request();
        request.birthday = new Date(0);
        request.gender = 2;
        request.keywords = new LinkedHashSet<>(Arrays.asList("tags", "photos"));
        request.location = new Location("gps");
        request.testing = true;
        request.childDirected = 1;
        Bundle extras = pubid("extra");
        AdRequest set = adapter.createAdRequest(context, request, extras, null);
        assertEquals(new Date(0), set.getBirthday());
        assertEquals(2, set.getGender());
        assertEquals(request.keywords, set.getKeywords());
        assertEquals(request.location, set.getLocation());
        assertTrue(set.isTestDevice(context));
        assertTrue(set.isChildDirected());
        // Bundle does not override equals, so this holds only if the adapter passes this same
        // bundle on.
        assertEquals(extras, set.getNetworkExtras(AdMobAdapter.class));

        request.childDirected = 0;
        assertFalse(adapter.createAdRequest(context, request, extras, null).isChildDirected());
        request.childDirected = 2;
        assertFalse(adapter.createAdRequest(context, request, extras, null).isChildDirected());
    }
}
