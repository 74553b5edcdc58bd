/*
 * Checks two things. First, the factory's ComponentSet key joins each ComponentEntry as
 * component/binding with single spaces. Second, DataCollectionConfig takes its flag from the
 * stored preference first, then from manifest metadata, and otherwise defaults to true. A
 * hand-made container feeds the factory exactly the components under test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import app.component.registry.Component;
import app.component.registry.ComponentEntry;
import app.component.registry.ComponentSet;
import app.component.registry.DataCollectionComponentFactory;
import app.datacollection.DataCollectionConfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** The component key and the data-collection flag. */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    @Test
    public void keyJoinsEveryComponentWithItsBinding() {
        // The key follows the container's insertion order, and no components give an empty key.
        assertEquals("maps/1.0 ads/2.1", keyOf(new ComponentEntry("maps", "1.0"), new ComponentEntry("ads", "2.1")));
        assertEquals("", keyOf());
    }

    @Test
    public void flagIsStoredPreferenceElseManifestElseTrue() {
        Context context = RuntimeEnvironment.getApplication();
        // There is no manifest metadata and no stored preference yet, so the default of true
        // applies.
        assertTrue(new DataCollectionConfig(context, "key", null).dataCollectionEnabled.get());

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // Sets the manifest metadata through Robolectric's package manager shadow; configs built
        // after this point see false.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(context, "key", null).dataCollectionEnabled.get());

        // The preferences file is the one named for the key passed to the constructor, here "key".
        // A stored true there outranks the manifest's false.
        context.getSharedPreferences("com.google.firebase.common.prefs:key", Context.MODE_PRIVATE).edit()
                .putBoolean("firebase_data_collection_default_enabled", true).apply();
        assertTrue(new DataCollectionConfig(context, "key", null).dataCollectionEnabled.get());
    }

    private static String keyOf(Component... components) {
        // Only setOf returns data, namely the given components in their given order; every other
        // lookup returns null.
        ComponentContainer container = new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                // The unchecked cast hands the same components to any requested type, and
                // LinkedHashSet keeps the argument order that the expected key relies on.
                return (Set<T>) new LinkedHashSet<>(Arrays.asList(components));
            }

            @Override
            public <T> T get(Class<T> type) {
                return null;
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return null;
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return null;
            }
        };
        // The factory's result is cast to ComponentSet so its key field can be read.
        return ((ComponentSet) DataCollectionComponentFactory.INSTANCE.create(container)).key;
    }
}
