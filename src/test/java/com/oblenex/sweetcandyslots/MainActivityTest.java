/*
 * Starts MainActivity under Robolectric with native loading disabled and a shadow that passes the
 * GLES 2.0 check. It checks that the game gets the Android resolver, and that interstitial
 * requests from any thread run only when the main looper runs. The InterstitialAd in use never has
 * an ad and reports each load as failed on the main looper, which lets the test count loads and 10
 * s retries.
 */
package com.oblenex.sweetcandyslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.bratato.slotmachine.SlotMachineGame;
import com.bratato.slotmachine.architecture.ActionResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowAndroidGraphics.class)
public class MainActivityTest {

    /** Robolectric has no EGL to ask for GLES 2.0. */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        /**
         * Returning true lets AndroidGraphics finish setting up without any EGL.
         */
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    /** MainActivity as it is, counting the calls that show or load interstitials. */
    public static class CountingActivity extends MainActivity {
        /**
         * Package-private counters that the test reads directly; the overrides count and then
         * delegate, so the behaviour is unchanged.
         */
        int shown;
        int loads;

        @Override
        public void showInterstitial() {
            shown++;
            super.showInterstitial();
        }

        @Override
        public void loadNextAds() {
            loads++;
            super.loadNextAds();
        }
    }

    @Test
    public void startsTheGameWithTheAndroidResolverWhoseInterstitialsRunOnTheMainLooper() throws Exception {
        // This must be set before the activity is built, since creation starts libGDX.
        GdxNativesLoader.disableNativesLoading = true;
        CountingActivity activity = Robolectric.buildActivity(CountingActivity.class).create().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        assertTrue(SlotMachineGame.resolver instanceof ActioResolverAndroid);
        ActionResolver resolver = SlotMachineGame.resolver;
        // Creation makes one load; the idle below delivers its failure, which schedules a retry.
        assertEquals(1, activity.loads);
        looper.idle();

        resolver.showStartAppInter(false);
        // The request comes from a second thread and is joined, so its post has happened before
        // the count is checked.
        Thread gameThread = new Thread(() -> resolver.showStartAppInter(true));
        gameThread.start();
        gameThread.join();
        // Neither request has shown anything yet: both only posted work to the main looper.
        assertEquals(0, activity.shown);
        looper.idle();
        assertEquals(2, activity.shown);
        // The stand-in has no ad: the first call loads one, the second finds that load running.
        assertEquals(2, activity.loads);

        // Each failed load retries 10 s later.
        long start = resolver.getElapsedTime();
        looper.idleFor(Duration.ofMillis(9900));
        // Both failures were delivered without the clock moving, so both retries come due at the
        // same 10 s mark, taking loads from 2 to 4.
        assertEquals(2, activity.loads);
        looper.idleFor(Duration.ofMillis(100));
        assertEquals(4, activity.loads);
        // getElapsedTime advanced by exactly the 9900 + 100 ms the looper was idled.
        assertEquals(10000, resolver.getElapsedTime() - start);
    }
}
