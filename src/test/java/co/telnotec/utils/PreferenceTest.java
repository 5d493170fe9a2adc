/*
 * Checks the single Preference instance against the Robolectric application's shared preferences:
 * typed saves and reads with their defaults for absent keys, the file chosen by the first
 * getInstance call, and single, batch and full removal. Each test clears the cached instance
 * first, so every test's first call creates a fresh one.
 */
package co.telnotec.utils;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    private Application app;

    /**
     * The single instance outlives each test's application; drop it so the first call here fixes it.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The holder class and its field are reached by name through reflection because they are
        // not public; setAccessible lifts the access check, and set with a null receiver writes
        // the static field.
        Field instance = Class.forName("co.telnotec.utils.Preference$InstanceHolder").getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void savesAndReadsFourTypes() {
        Preference preference = Preference.getInstance(app);
        preference.savePreference("name", "telnotec");
        preference.savePreference("enabled", true);
        // The long and double literals pick the long and double overloads of savePreference.
        preference.savePreference("count", 42L);
        preference.savePreference("ratio", 1.5);

        assertEquals("telnotec", preference.getStringPreference("name"));
        assertTrue(preference.getBooleanPreference("enabled"));
        assertEquals(42L, preference.getLongPreference("count"));
        assertEquals(1.5, preference.getDoublePreference("ratio"), 0.0);
        // With no file name given, values land in the file named default_app_preference.
        assertTrue(app.getSharedPreferences("default_app_preference", Context.MODE_PRIVATE).contains("name"));

        // Absent keys yield null, false, 0 and 0.0 rather than throwing.
        assertNull(preference.getStringPreference("missing"));
        assertFalse(preference.getBooleanPreference("missing"));
        assertEquals(0L, preference.getLongPreference("missing"));
        assertEquals(0.0, preference.getDoublePreference("missing"), 0.0);
    }

    @Test
    public void firstCallFixesTheFile() {
        Preference preference = Preference.getInstance(app, "named_file");
        assertSame(preference, Preference.getInstance(app));
        // A different name on a later call is ignored; the same instance, still bound to
        // named_file, comes back.
        assertSame(preference, Preference.getInstance(app, "other_file"));
        preference.savePreference("key", "value");
        assertTrue(app.getSharedPreferences("named_file", Context.MODE_PRIVATE).contains("key"));
        assertFalse(app.getSharedPreferences("default_app_preference", Context.MODE_PRIVATE).contains("key"));
    }

    @Test
    public void checksAndRemovesSettings() {
        Preference preference = Preference.getInstance(app);
        for (String key : new String[]{"a", "b", "c", "d"}) {
            preference.savePreference(key, key);
        }
        assertTrue(preference.isPreferenceExists("a"));
        assertFalse(preference.isPreferenceExists("missing"));

        assertTrue(preference.removePreference("a"));
        assertFalse(preference.isPreferenceExists("a"));

        // The array overload removes both listed keys and leaves d alone, so clearAllPreference
        // below still has something to clear.
        preference.removePreference(new String[]{"b", "c"});
        assertFalse(preference.isPreferenceExists("b"));
        assertFalse(preference.isPreferenceExists("c"));
        assertTrue(preference.isPreferenceExists("d"));

        assertTrue(preference.clearAllPreference(app));
        assertFalse(preference.isPreferenceExists("d"));
    }
}
