/*
 * Bridges a mediation framework to AdMob's own banner, interstitial and native loaders. Each
 * request method builds the matching AdMob object, stores it in a field, wraps the mediation
 * listener in an inner AdListener subclass, and loads it with an AdRequest that createAdRequest
 * builds from the mediation request plus subclass-supplied network extras. The inner listeners
 * forward AdMob callbacks to the mediation listener, passing this adapter along; native loads also
 * wrap each returned ad in a mapper. Later calls act on the stored fields, and a() releases them.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.zza;
import com.google.android.gms.ads.mediation.zzb;
import com.google.android.gms.internal.zzgk;

import java.util.Date;
import java.util.Set;

@zzgk
public abstract class AdMobMediationAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, zza {
    /**
     * Set only by the native request method and kept as a field so the loader outlives that call;
     * a() clears it.
     */
    private AdLoader adLoader;
    protected AdView adView;
    protected InterstitialAd interstitialAd;

    /**
     * Forwards each callback to the mediation listener's method of the same name, adding the
     * adapter as first argument so the listener knows which adapter fired.
     */
    static final class InterstitialListenerAdapter extends AdListener implements com.google.android.gms.ads.internal.client.zza {
        final AdMobMediationAdapter adapter;
        final MediationInterstitialListener listener;

        public InterstitialListenerAdapter(AdMobMediationAdapter adapter, MediationInterstitialListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void e() {
            this.listener.e(this.adapter);
        }

        @Override
        public void c() {
            this.listener.c(this.adapter);
        }

        @Override
        public void a(int errorCode) {
            this.listener.a(this.adapter, errorCode);
        }

        @Override
        public void d() {
            this.listener.d(this.adapter);
        }

        @Override
        public void a() {
            this.listener.a(this.adapter);
        }

        @Override
        public void b() {
            this.listener.b(this.adapter);
        }
    }

    /**
     * Same one-to-one forwarding as the interstitial listener, but targeting a banner listener.
     */
    static final class BannerListenerAdapter extends AdListener implements com.google.android.gms.ads.internal.client.zza {
        final AdMobMediationAdapter adapter;
        final MediationBannerListener listener;

        public BannerListenerAdapter(AdMobMediationAdapter adapter, MediationBannerListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void e() {
            this.listener.e(this.adapter);
        }

        @Override
        public void c() {
            this.listener.c(this.adapter);
        }

        @Override
        public void a(int errorCode) {
            this.listener.a(this.adapter, errorCode);
        }

        @Override
        public void d() {
            this.listener.d(this.adapter);
        }

        @Override
        public void a() {
            this.listener.a(this.adapter);
        }

        @Override
        public void b() {
            this.listener.b(this.adapter);
        }
    }

    /**
     * Serves both as the loader's AdListener and as the per-format loaded listener. Unlike the
     * other two listeners, callback names do not match their targets: d goes to c, e to d, b to a,
     * c to b, and a() goes nowhere.
     */
    static final class NativeAdListener extends AdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener, com.google.android.gms.ads.internal.client.zza {
        final AdMobMediationAdapter adapter;
        final zzb listener;

        public NativeAdListener(AdMobMediationAdapter adapter, zzb listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void d() {
            this.listener.c(this.adapter);
        }

        /**
         * Nothing is forwarded here, so this event never reaches the mediation listener.
         */
        @Override
        public void a() {
        }

        @Override
        public void a(int errorCode) {
            this.listener.a(this.adapter, errorCode);
        }

        @Override
        public void e() {
            this.listener.d(this.adapter);
        }

        @Override
        public void b() {
            this.listener.a(this.adapter);
        }

        @Override
        public void c() {
            this.listener.b(this.adapter);
        }

        /**
         * Each loaded install ad is converted into a mapper before the listener sees it.
         */
        @Override
        public void a(NativeAppInstallAd nativeAppInstallAd) {
            this.listener.a(this.adapter, new NativeAppInstallAdWrapper(nativeAppInstallAd));
        }

        @Override
        public void a(NativeContentAd nativeContentAd) {
            this.listener.a(this.adapter, new NativeContentAdWrapper(nativeContentAd));
        }
    }

    static class NativeAppInstallAdWrapper extends NativeAppInstallAdMapper {
        private final NativeAppInstallAd nativeAppInstallAd;

        public NativeAppInstallAdWrapper(NativeAppInstallAd nativeAppInstallAd) {
            this.nativeAppInstallAd = nativeAppInstallAd;
            // Every value is copied from the loaded ad once, at construction; each getter followed
            // by toString must return non-null, or construction throws NullPointerException.
            a(nativeAppInstallAd.b().toString());
            a(nativeAppInstallAd.c());
            b(nativeAppInstallAd.d().toString());
            a(nativeAppInstallAd.e());
            c(nativeAppInstallAd.f().toString());
            a(nativeAppInstallAd.g().doubleValue());
            d(nativeAppInstallAd.h().toString());
            e(nativeAppInstallAd.i().toString());
            // Both flags are set true for every wrapped ad, whatever the ad contains.
            a(true);
            b(true);
        }

        @Override
        public void a(View view) {
            // Only a NativeAdView can be bound; any other view is left untouched.
            if (view instanceof NativeAdView) {
                ((NativeAdView) view).setNativeAd(this.nativeAppInstallAd);
            }
        }
    }

    /**
     * Same copy-at-construction pattern as the install-ad wrapper, with fewer fields and no double
     * value.
     */
    static class NativeContentAdWrapper extends NativeContentAdMapper {
        private final NativeContentAd nativeContentAd;

        public NativeContentAdWrapper(NativeContentAd nativeContentAd) {
            this.nativeContentAd = nativeContentAd;
            a(nativeContentAd.b().toString());
            a(nativeContentAd.c());
            b(nativeContentAd.d().toString());
            a(nativeContentAd.e());
            c(nativeContentAd.f().toString());
            d(nativeContentAd.g().toString());
            a(true);
            b(true);
        }

        @Override
        public void a(View view) {
            if (view instanceof NativeAdView) {
                ((NativeAdView) view).setNativeAd(this.nativeContentAd);
            }
        }
    }

    /**
     * Package-private and overridable, so the builder used by the native path can be replaced by
     * overriding this method.
     */
    AdLoader.Builder createAdLoaderBuilder(Context context, String adUnitID) {
        return new AdLoader.Builder(context, adUnitID);
    }

    /**
     * Copies only the fields the mediation request actually sets into a fresh AdRequest, then
     * attaches the subclass extras keyed by AdMobAdapter.class.
     */
    AdRequest createAdRequest(Context context, MediationAdRequest adRequest, Bundle customEventExtras, Bundle serverParameters) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Date birthday = adRequest.a();
        if (birthday != null) {
            builder.a(birthday);
        }
        int gender = adRequest.b();
        // Zero counts as unset, so a gender of 0 is never passed on.
        if (gender != 0) {
            builder.a(gender);
        }
        Set<String> keywords = adRequest.c();
        if (keywords != null) {
            for (String keyword : keywords) {
                builder.a(keyword);
            }
        }
        Location location = adRequest.d();
        if (location != null) {
            builder.a(location);
        }
        if (adRequest.f()) {
            builder.b(zzk.a().a(context));
        }
        // Tri-state: -1 leaves the flag unset, 1 maps to true, and any other value, such as 0 or
        // 2, maps to false.
        if (adRequest.e() != -1) {
            boolean childDirected;
            if (adRequest.e() == 1) {
                childDirected = true;
            } else {
                childDirected = false;
            }
            builder.a(childDirected);
        }
        // Runs on every request, so createNetworkExtras is called once per load.
        builder.a(AdMobAdapter.class, createNetworkExtras(customEventExtras, serverParameters));
        return builder.a();
    }

    // Builds the extras bundle attached to the request for the ad network.
    protected abstract Bundle createNetworkExtras(Bundle customEventExtras, Bundle serverParameters);

    /**
     * Returns null when the bundle has no pubid entry, and that null then becomes the ad unit id.
     */
    public String getPublisherId(Bundle bundle) {
        return bundle.getString("pubid");
    }

    @Override
    public void a() {
        // The banner view gets a() called on it before being dropped; the interstitial and loader
        // references are only nulled, with no call on them.
        if (this.adView != null) {
            this.adView.a();
            this.adView = null;
        }
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
        if (this.adLoader != null) {
            this.adLoader = null;
        }
    }

    @Override
    public void a(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.adView = new AdView(context);
        // A fresh AdSize is built from the two values read off the passed size instead of reusing
        // that object.
        this.adView.setAdSize(new AdSize(adSize.b(), adSize.a()));
        this.adView.setAdUnitId(getPublisherId(serverParameters));
        this.adView.setAdListener(new BannerListenerAdapter(this, listener));
        // Each banner request replaces any earlier adView without calling a() on the old one.
        this.adView.a(createAdRequest(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void a(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.a(getPublisherId(serverParameters));
        this.interstitialAd.a(new InterstitialListenerAdapter(this, listener));
        this.interstitialAd.a(createAdRequest(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void a(Context context, zzb listener, Bundle serverParameters, NativeMediationAdRequest nativeAdRequest, Bundle customEventExtras) {
        NativeAdListener nativeAdListener = new NativeAdListener(this, listener);
        // Reads pubid directly rather than through getPublisherId, so overriding that method does
        // not change the native ad unit.
        AdLoader.Builder builder = createAdLoaderBuilder(context, serverParameters.getString("pubid")).a((AdListener) nativeAdListener);
        NativeAdOptions options = nativeAdRequest.g();
        if (options != null) {
            builder.a(options);
        }
        // If neither format flag is true, no loaded listener is registered and only the AdListener
        // callbacks reach the mediation listener.
        if (nativeAdRequest.h()) {
            builder.a((NativeAppInstallAd.OnAppInstallAdLoadedListener) nativeAdListener);
        }
        if (nativeAdRequest.i()) {
            builder.a((NativeContentAd.OnContentAdLoadedListener) nativeAdListener);
        }
        this.adLoader = builder.a();
        this.adLoader.a(createAdRequest(context, nativeAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void b() {
        // No-op when no banner has been requested or after a() has cleared it.
        if (this.adView != null) {
            this.adView.b();
        }
    }

    @Override
    public void c() {
        if (this.adView != null) {
            this.adView.c();
        }
    }

    @Override
    public View d() {
        // Null until the banner request method runs, and again after a().
        return this.adView;
    }

    @Override
    public void e() {
        // Requires the interstitial request method to have run first and a() not to have cleared
        // it since; otherwise interstitialAd is null and this throws NullPointerException.
        this.interstitialAd.a();
    }
}
