/*
 * Checks small helper classes one by one under Robolectric. The factories must call their
 * suppliers again on every get and build a new object each time, while a flags holder must hand
 * back one memoized instance. Settings and flags must report what their source holds, constructors
 * and a builder must refuse empty input, and a callback must forward success and failure to its
 * sink. The last test only requires that the parser class's static initialisation does not throw.
 * The tests share no state; each builds its own fixtures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {
    /**
     * Factories must hold suppliers rather than the values they supplied.
     */
    @Test
    public void factoriesBuildAnewOnEachGet() {
        // A one-slot array lets the supplier lambda see the executor swapped in later, which a
        // plain local variable, being effectively final, could not.
        TaskExecutor[] executor = {new TaskExecutor() {}};
        FeatureConfig config = new FeatureConfig() {};
        FeatureSource source = new FeatureSource() {};
        FeatureFactory factory = new FeatureFactory(() -> executor[0], () -> config, () -> source);
        Feature first = (Feature) factory.get();
        // Swapping executor[0] between the two gets shows the factory asks its suppliers again on
        // each get instead of keeping the first results.
        executor[0] = new TaskExecutor() {};
        Feature second = (Feature) factory.get();
        assertNotSame(first, second);
        // second carries the new executor, while config and source are the same objects both
        // times.
        assertSame(executor[0], second.executor);
        assertSame(config, second.config);
        assertSame(source, second.source);

        // create returns one shared factory, yet each get from it builds a new instance.
        assertSame(ProvidedInstanceFactory.create(), ProvidedInstanceFactory.create());
        assertNotSame(ProvidedInstanceFactory.create().get(), ProvidedInstanceFactory.create().get());

        List<Set<ListenerBinding<ProvidedListener>>> sets = new ArrayList<>();
        // The supplier records each set it makes, so the test can check that every get asks for a
        // fresh set and wraps that exact set.
        SetProviderFactory setFactory = SetProviderFactory.create(() -> {
            Set<ListenerBinding<ProvidedListener>> set = new HashSet<>();
            sets.add(set);
            return set;
        });
        ProvidedListenerSet one = (ProvidedListenerSet) setFactory.get();
        ProvidedListenerSet two = (ProvidedListenerSet) setFactory.get();
        assertEquals(2, sets.size());
        assertSame(sets.get(0), one.listeners);
        assertSame(sets.get(1), two.listeners);
    }

    @Test
    public void featureFlagsAreMemoized() {
        // get returns the same object on every call; initialize and isEnabled are static, and both
        // report true here.
        FeatureFlagsImpl impl = new FeatureFlagsImpl();
        assertSame(impl.get(), impl.get());
        assertTrue(FeatureFlagsImpl.initialize());
        assertTrue(FeatureFlagsImpl.isEnabled());
        assertTrue(FeatureFlagsImpl.INSTANCE.get().isEnabled());
    }

    @Test
    public void settingsAndFlagsReadTheirSource() {
        // The value is taken as the source holds it: a negative number passes unchanged, and the
        // extra SettingToken argument does not alter it.
        assertEquals(7, new IntSetting(new SettingSource(7)).value);
        assertEquals(-2, new IntSetting(new SettingSource(-2), new SettingToken()).value);
        // The flag reads false both through the instance method and through the static flag's
        // getValue.
        assertFalse(new RedundantEngagementFlag().isRedundantEngagementRemovalEnabled());
        assertFalse(RedundantEngagementFlag.redundantEngagementRemovalFlag.getValue());
    }

    @Test
    public void emptyInputIsRefused() {
        Object payload = new Object();
        // A null second argument is accepted, but an empty first argument or a null third throws
        // IllegalArgumentException, and a null payload throws NullPointerException.
        KeyedRecord record = new KeyedRecord("key", null, "cat", 5L, payload);
        assertSame(payload, record.payload);
        assertThrows(IllegalArgumentException.class, () -> new KeyedRecord("", "l", "cat", 0L, payload));
        assertThrows(IllegalArgumentException.class, () -> new KeyedRecord("key", "l", null, 0L, payload));
        assertThrows(NullPointerException.class, () -> new KeyedRecord("key", "l", "cat", 0L, null));

        // The two refused cases pair a null marker with an empty or unset sku, so they show that
        // build throws IllegalArgumentException for that pair, not which of the two causes it.
        SkuParams params = new SkuParamsBuilder(new SkuParamsBuilderMarker()).setSku("premium").build();
        assertEquals("premium", params.sku);
        assertThrows(IllegalArgumentException.class, () -> new SkuParamsBuilder(null).setSku("").build());
        assertThrows(IllegalArgumentException.class, () -> new SkuParamsBuilder(null).build());
    }

    @Test
    public void resultCallbackPassesSuccessAndFailureOn() {
        Object[] got = new Object[2];
        // The sink records which of its methods ran: got[0] holds a result, got[1] a failure
        // Status.
        ResultCallback callback = new ResultCallback(new RequestContext(), new ResultSink() {
            @Override public void setResult(ContextResponse response) { got[0] = response; }
            @Override public void setFailure(Status status) { got[1] = status; }
        });
        ContextResponse response = new ContextResponse();
        callback.onSuccess(response);
        assertSame(response, got[0]);
        assertNull(got[1]);
        // A failure string becomes an unsuccessful Status that carries the same text as its
        // message.
        callback.onFailure("no network");
        Status status = (Status) got[1];
        assertFalse(status.isSuccess());
        assertEquals("no network", status.getStatusMessage());
        // onSuccess takes an Object but needs a ContextResponse, so any other type throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> callback.onSuccess("not a response"));
    }

    @Test
    public void messageParserClassInitialises() throws Exception {
        // Passing true loads the class with initialisation, so an exception from its static
        // initialisers fails the test here.
        Class.forName("unnamed.AbstractMessageParser", true, getClass().getClassLoader());
        assertTrue(new AbstractMessageParser<ProtoMessage>() instanceof MessageParser);
    }
}
