/*
 * Moves app identity and launch statistics from older SharedPreferences files into KeyValueCache,
 * then updates per-launch session counters. migrate is the entry point: in test mode it runs
 * importLegacyPrefs once, guarded by a stored long marker, and then runs recordSession on every
 * call. importLegacyPrefs reads up to four preference files and copies each value only when
 * present, falling back between files for some fields. recordSession compares the stored launch
 * count with SdkFacade's current count to decide what to rewrite. Preference file names and keys
 * are produced by StringCodec.transform.
 */
package app.appinfo;

import app.codec.StringCodec;
import app.device2.DeviceInfo;
import app.identity.SdkFacade;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LegacyPrefsMigrator {
    /**
     * Set to true by importLegacyPrefs only once at least one of the three checked legacy files
     * holds data; nothing in this class resets it.
     */
    public boolean migrated = false;

    /**
     * Does nothing unless SdkFacade.isTestMode() is true. A nonzero marker means the import
     * already ran, so only recordSession follows; otherwise the import runs first and the marker
     * is then set to 1.
     */
    public void migrate() {
        if (SdkFacade.isTestMode()) {
            long e = KeyValueCache.readLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            if (e != 0L) {
                recordSession();
            } else {
                importLegacyPrefs();
                // Written after the import, so if importLegacyPrefs throws, the marker stays 0 and
                // the import is attempted again on the next call.
                KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), 1L);
                recordSession();
            }
        }
    }

    /**
     * Compares the stored launch count with SdkFacade.getSessionCount(). A stored zero means no
     * session was recorded yet, so the current count and current time are seeded. A different
     * count means a new launch. An equal count leaves the counters untouched. The account, id and
     * channel steps below run in every case.
     */
    public final void recordSession() {
        long storedLaunchCount = KeyValueCache.readLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
        long currentLaunchCount = SdkFacade.getSessionCount();
        if (storedLaunchCount == 0L) {
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), currentLaunchCount);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), currentLaunchCount);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), currentLaunchCount);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), System.currentTimeMillis());
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), System.currentTimeMillis());
        } else if (storedLaunchCount != currentLaunchCount) {
            // Example: stored 5 and current 6 writes 6, then the previous 5, then the current
            // time, before the flag is set.
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), currentLaunchCount);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), storedLaunchCount);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), System.currentTimeMillis());
            KeyValueCache.saveFlag(true);
            // The returned value is discarded here.
            DeviceInfo.getAndroidId(SdkFacade.getContext());
        }

        // Re-saves a non-empty account list; null or empty leaves storage unchanged.
        List<String> accounts = KeyValueCache.readAccountList();
        if (accounts != null && !accounts.isEmpty()) {
            KeyValueCache.saveList(accounts);
        }

        // Called with an empty string, unlike the import, which passes a migrated user id.
        KeyValueCache.readOrGenerateId("");

        // The channel from ApkChannelReader is stored only when its key is absent, so an existing
        // value is never overwritten.
        if (!KeyValueCache.containsKey(StringCodec.transform(new byte[0], new byte[0]))) {
            KeyValueCache.saveValue(ApkChannelReader.getChannel(SdkFacade.getContext()));
        }

        SdkFacade.getTracker();
    }

    // Copies values from the older preference files into KeyValueCache.
    public final void importLegacyPrefs() {
        // Mode 0 passed to getSharedPreferences is Context.MODE_PRIVATE.
        Context ctx = SdkFacade.getContext();
        SharedPreferences legacyPrefs = ctx.getSharedPreferences(StringCodec.transform(new byte[0], new byte[0]), 0);
        SharedPreferences trackerPrefs = ctx.getSharedPreferences(StringCodec.transform(new byte[0], new byte[0]), 0);
        SharedPreferences rHolderPrefs = ctx.getSharedPreferences(StringCodec.transform(new byte[0], new byte[0]), 0);

        // When all three files are empty, returns without setting migrated or touching
        // KeyValueCache; the fourth file read further down is not part of this check.
        if (legacyPrefs.getAll().isEmpty() && trackerPrefs.getAll().isEmpty()
                && rHolderPrefs.getAll().isEmpty()) {
            return;
        }

        migrated = true;
        // Collects a name for each copied value; the set is local and is not returned.
        Set<String> migratedKeys = new HashSet<>(10);

        // String fields default to "" or null and are copied only when TextUtils.isEmpty is false,
        // so absent and empty values are skipped alike.
        String userId = legacyPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        if (!TextUtils.isEmpty(userId)) {
            KeyValueCache.readOrGenerateId(userId);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        String gaid = rHolderPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        if (!TextUtils.isEmpty(gaid)) {
            KeyValueCache.saveString(gaid);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        String fbInstId = legacyPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        if (!TextUtils.isEmpty(fbInstId)) {
            KeyValueCache.saveToken(fbInstId);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        // rHolderPrefs takes priority; legacyPrefs is read only when the first value is missing or
        // empty.
        String iid = rHolderPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        if (TextUtils.isEmpty(iid)) {
            iid = legacyPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        }
        if (!TextUtils.isEmpty(iid)) {
            KeyValueCache.saveValue(iid);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        // The launch statistics come from the first source with data: trackerPrefs when its count
        // is nonzero, otherwise a first-launch value in legacyPrefs, otherwise a last-launch value
        // there, otherwise a fourth file.
        long launchCount = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
        long firstLaunch;
        long sessionStartTime;
        long startGroupTime;
        long lastLaunch;
        if (launchCount != 0L) {
            firstLaunch = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            lastLaunch = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            startGroupTime = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            sessionStartTime = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
        } else {
            firstLaunch = legacyPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            if (firstLaunch != 0L) {
                startGroupTime = System.currentTimeMillis();
                lastLaunch = legacyPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
                sessionStartTime = 0L;
                // Here the count takes the first-launch value, e.g. firstLaunch 1700 gives
                // launchCount 1700, with the group time set to now and the session start set to 0.
                launchCount = firstLaunch;
            } else {
                lastLaunch = legacyPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
                if (lastLaunch > 0L) {
                    startGroupTime = System.currentTimeMillis();
                    sessionStartTime = 0L;
                    // These three assignments leave firstLaunch, launchCount and lastLaunch all
                    // equal to the value read, e.g. 42 makes all three 42.
                    firstLaunch = lastLaunch;
                    launchCount = firstLaunch;
                    lastLaunch = launchCount;
                } else {
                    SharedPreferences adPrefs = ctx.getSharedPreferences(StringCodec.transform(new byte[0], new byte[0]), 0);
                    launchCount = adPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
                    if (launchCount != 0L) {
                        // Missing values default to launchCount for the first launch and to the
                        // current time for the two time fields.
                        firstLaunch = adPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), launchCount);
                        lastLaunch = adPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
                        startGroupTime = adPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), System.currentTimeMillis());
                        sessionStartTime = adPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), System.currentTimeMillis());
                    } else {
                        // lastLaunch keeps the non-positive value read above and launchCount is 0,
                        // so the block below saves nothing.
                        firstLaunch = 0L;
                        sessionStartTime = 0L;
                        startGroupTime = 0L;
                    }
                }
            }
        }
        // The five values are written only when the count is nonzero, so a missing count never
        // overwrites existing statistics.
        if (launchCount != 0L) {
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), firstLaunch);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), launchCount);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), lastLaunch);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), startGroupTime);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), sessionStartTime);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        // Same fallback as the earlier identifier: rHolderPrefs first, then legacyPrefs.
        String pushId = rHolderPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        if (TextUtils.isEmpty(pushId)) {
            pushId = legacyPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        }
        if (!TextUtils.isEmpty(pushId)) {
            KeyValueCache.addToHistory(pushId);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces; each remaining piece is added to the history after the push id above.
        String pushHistory = trackerPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), null);
        if (!TextUtils.isEmpty(pushHistory)) {
            String[] entries = pushHistory.split(StringCodec.transform(new byte[0], new byte[0]));
            for (String entry : entries) {
                KeyValueCache.addToHistory(entry);
            }
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        // Unlike most fields, this value and the next are written unconditionally, as 0 when the
        // tracker file lacks them.
        long trackerValue = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
        KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), trackerValue);
        migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));

        long trackerValue2 = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
        KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), trackerValue2);
        migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));

        // The start, end and extra values are read only when the entry name is non-empty; start
        // and end go to saveEntry and the extra value is saved separately.
        String entryName = trackerPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), "");
        if (!TextUtils.isEmpty(entryName)) {
            long entryStart = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            long entryEnd = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            long entryExtra = trackerPrefs.getLong(StringCodec.transform(new byte[0], new byte[0]), 0L);
            KeyValueCache.saveEntry(entryName, entryStart, entryEnd);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), entryExtra);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        // The returned set is copied into a new ArrayList before being passed on, matching the
        // List handed to saveList in recordSession.
        Set<String> accountSet = rHolderPrefs.getStringSet(StringCodec.transform(new byte[0], new byte[0]), null);
        if (accountSet != null && !accountSet.isEmpty()) {
            ArrayList<String> accounts = new ArrayList<>();
            accounts.addAll(accountSet);
            KeyValueCache.saveList(accounts);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        String inviteId = rHolderPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), null);
        if (!TextUtils.isEmpty(inviteId)) {
            KeyValueCache.saveText(inviteId);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }

        String profEvent = rHolderPrefs.getString(StringCodec.transform(new byte[0], new byte[0]), null);
        if (!TextUtils.isEmpty(profEvent)) {
            // Read only when the event string exists; it defaults to 0 when absent and widens from
            // int to long for saveLong.
            int profAdd = rHolderPrefs.getInt(StringCodec.transform(new byte[0], new byte[0]), 0);
            KeyValueCache.writeString(StringCodec.transform(new byte[0], new byte[0]), profEvent);
            KeyValueCache.saveLong(StringCodec.transform(new byte[0], new byte[0]), profAdd);
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
            migratedKeys.add(StringCodec.transform(new byte[0], new byte[0]));
        }
    }
}
