/*
 * Robolectric tests of ad-related classes in the com package. Each test checks its behaviour
 * through public fields and static accessors. Covered are the shield set up behind its flag, the
 * service connector's stream and disconnect, the known-type check, and the request, event, loader,
 * config and task helpers.
 */
package com;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzsy;
import com.google.android.gms.internal.ads.zzvh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {
    /**
     * The Robolectric application context; the shield test compares against it by identity.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adShieldIsSetUpOnlyWhenItsFlagIsOnAndOnlyOnce() {
        // The flag is global, so it is set explicitly here and set back to false at the end so
        // that other tests start from the same state.
        AdFlags.ENABLE_AD_SHIELD.set(false);
        AdShieldHolder off = new AdShieldHolder(context);
        new AdShieldInitializer(off).run();
        assertFalse(off.ready);
        // With the flag off, the holder stays not ready and the lock still reports open at once.
        assertTrue(AdShieldHolder.getLock().block(0));

        AdFlags.ENABLE_AD_SHIELD.set(true);
        AdShieldHolder on = new AdShieldHolder(context);
        new AdShieldInitializer(on).run();
        assertTrue(on.ready);
        assertSame(context, AdShieldHolder.shield.context);

        // Running on the off holder again while the flag is on still leaves it not ready, which is
        // the only-once part of the test name.
        new AdShieldInitializer(off).run();
        assertFalse(off.ready);
        AdFlags.ENABLE_AD_SHIELD.set(false);
    }

    @Test
    public void serviceConnectorHandsBackTheStreamAndDisconnectsOnce() throws Exception {
        ServiceConnector connector = new ServiceConnector(context);
        // The first byte read back is 7, the first byte handed to zzsy, and it must arrive within
        // five seconds.
        Future<InputStream> stream = connector.connect(new zzsy(new byte[]{7, 8}));
        assertEquals(7, stream.get(5, TimeUnit.SECONDS).read());
        assertTrue(ServiceConnector.isBound(connector));
        AdServiceClient client = ServiceConnector.getService(connector);
        connector.disconnect();
        // After disconnect the service reference is cleared and the client is no longer connected;
        // the second disconnect only has to complete without throwing.
        assertNull(ServiceConnector.getService(connector));
        assertFalse(client.connectedNow);
        connector.disconnect();
    }

    @Test
    public void knownTypeCheckerKnowsOnlyRegisteredTypes() {
        // Type 2 counts as known and 99 does not.
        assertTrue(KnownTypeChecker.INSTANCE.isKnownType(2));
        assertFalse(KnownTypeChecker.INSTANCE.isKnownType(99));
    }

    @Test
    public void adRequestsAndTasksRunToTheirEnd() throws Exception {
        // The first collaborator is null and the rest are fresh default instances.
        AdRequestFactory factory = new AdRequestFactory(null, context, new AdRequestContext(), new AdConfiguration(), new zzbbd(), new AdCache(), new SignalSource(), new AdExecutor(), new DefaultAdTimer());
        AdWebView ad = factory.createAd(new zzvh("unit"));
        assertEquals("unit", ad.adUnitId);
        Map<String, String> params = Collections.singletonMap("k", "v");
        // onSuccess records the event name on the ad and passes on the same params map, which is
        // checked by identity.
        new ParamsConsumer(new AdEventDispatcher(), "event", params).onSuccess(ad);
        assertEquals("event", ad.lastEvent);
        assertSame(params, ad.lastParams);

        InterstitialLoader loader = new InterstitialLoader(context, "http://ads", "unit");
        loader.runTask();
        assertEquals("unit", loader.loader.loaded);
        // The loader's query starts with the base URL given to InterstitialLoader.
        assertTrue(loader.loader.query.startsWith("http://ads"));

        TargetConfig target = new TargetConfig();
        ConfigMessage.Builder builder = new ConfigMessage.Builder();
        new ConfigApplier(target).apply(builder);
        // apply hands the target to the builder as the same object.
        assertSame(target, builder.target);

        assertTrue(ServiceSupplier.getInstance().get() instanceof SuppliedService);
        // createTask's result exposes its third argument as second.
        assertEquals("b", TaskFactory.createTask(context, "a", "b").second);
    }
}
