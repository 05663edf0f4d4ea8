/*
 * Checks SettingsDAO's key-value store. Each setting keeps one row whose id survives updates.
 * Values come back with the type they were stored with (int, long or string). Known settings
 * report defaults when no row exists.
 */
package com.selsatec.analytics.plugin.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsDAOTest {
    private final SettingsDAO settings = new SettingsDAO(RuntimeEnvironment.getApplication());

    @Test
    public void aSettingIsStoredAndUpdatedInItsOwnRow() {
        settings.updateSetting(Constants.EVA_SESSION_ID, 3);
        settings.updateSetting(Constants.EVA_STORAGE_PATH, "/sdcard");
        // The id is read after the first write, so the later update can be shown to reuse the same
        // row rather than insert another.
        int id = settings.getSettingsId(Constants.EVA_SESSION_ID);
        settings.updateSetting(Constants.EVA_SESSION_ID, 4);
        settings.updateSetting(Constants.EVA_LAST_KNOWN_EVENT_TIME, 1700000000000L);

        assertEquals(id, settings.getSettingsId(Constants.EVA_SESSION_ID));
        assertEquals(4, settings.getSettingsValue(Constants.EVA_SESSION_ID));
        // A long literal beyond the int range has to come back as a Long, not an Integer, or
        // assertEquals fails.
        assertEquals(1700000000000L, settings.getSettingsValue(Constants.EVA_LAST_KNOWN_EVENT_TIME));
        assertEquals("/sdcard", settings.getSettingsValue(Constants.EVA_STORAGE_PATH));
    }

    @Test
    public void knownSettingsHaveDefaultsWhenNotStored() {
        // An id of -1 means no row holds the setting yet.
        assertEquals(-1, settings.getSettingsId(Constants.EVA_SESSION_ID));
        assertEquals(0, settings.getSettingsValue(Constants.EVA_SESSION_ID));
        assertEquals(0L, settings.getSettingsValue(Constants.EVA_LAST_KNOWN_EVENT_TIME));
        assertEquals("false", settings.getSettingsValue(Constants.EVA_SESSION_OPEN));
        // The storage path has no default and comes back null.
        assertNull(settings.getSettingsValue(Constants.EVA_STORAGE_PATH));
    }
}
