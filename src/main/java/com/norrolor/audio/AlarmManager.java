package com.norrolor.audio;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;

/**
 * Drives one looping alarm sound shared by the Ditto, legendary and shiny alarms. A type sounds
 * while it is active and not suppressed. The stop key suppresses it, and the suppression is lifted
 * when an entity ID outside that type's recorded set appears or when the type goes inactive.
 */
public class AlarmManager {
    private static final class_2960 ALARM_SOUND_ID = class_2960.method_60655("cobblemon_pokeradar", "alarm");
    private static final class_3414 ALARM_SOUND = class_3414.method_47908(ALARM_SOUND_ID);

    private static class_1113 currentAlarmInstance = null;
    private static boolean isPlaying = false;
    private static long lastPlayTime = 0;
    /**
     * This is the minimum gap between alarm starts while an alarm stays wanted. The sound is
     * started again after this gap, not when the previous sound ends.
     */
    private static final long LOOP_DELAY_MS = 4000; // 4 seconds between loops

    // Track what types of alarms are currently active
    private static boolean dittoAlarmActive = false;
    private static boolean legendaryAlarmActive = false;
    private static boolean shinyAlarmActive = false;

    // Track if alarms are temporarily stopped by the stop-alarm key
    private static boolean dittoAlarmSuppressed = false;
    private static boolean legendaryAlarmSuppressed = false;
    private static boolean shinyAlarmSuppressed = false;

    // Track which entity IDs were suppressed for each type
    private static Set<Integer> suppressedDittoIds = new HashSet<>();
    private static Set<Integer> suppressedLegendaryIds = new HashSet<>();
    private static Set<Integer> suppressedShinyIds = new HashSet<>();

    /**
     * Call once per tick, after the active states are set. While the client or its method_1483
     * result is null this does nothing, and all flags are left as they are.
     */
    public static void update() {
        class_310 client = class_310.method_1551();
        if (client == null || client.method_1483() == null) return;

        // Check if any alarms should be playing (considering suppression)
        boolean shouldPlayDitto = dittoAlarmActive && !dittoAlarmSuppressed;
        boolean shouldPlayLegendary = legendaryAlarmActive && !legendaryAlarmSuppressed;
        boolean shouldPlayShiny = shinyAlarmActive && !shinyAlarmSuppressed;

        boolean shouldPlay = shouldPlayDitto || shouldPlayLegendary || shouldPlayShiny;

        if (shouldPlay) {
            // Play sound if not currently playing or if loop delay has passed
            long currentTime = System.currentTimeMillis();
            // Starts at once when not playing; otherwise restarts only after more than
            // LOOP_DELAY_MS. If a start happens at 10,000 ms, the next start is on the first tick
            // after 14,000 ms.
            if (!isPlaying || (currentTime - lastPlayTime) > LOOP_DELAY_MS) {
                playAlarmSound();
            }
        } else {
            // Stop playing if no alarms should be active
            if (isPlaying) {
                stopPlayback();
            }
        }
    }

    private static void playAlarmSound() {
        class_310 client = class_310.method_1551();
        if (client == null || client.method_1483() == null) return;

        // Create new sound instance
        currentAlarmInstance = class_1109.method_4757(ALARM_SOUND, 1.0f, 1.0f);
        client.method_1483().method_4873(currentAlarmInstance);

        // Stays true between loops; only stopPlayback clears it.
        isPlaying = true;
        lastPlayTime = System.currentTimeMillis();
    }

    private static void stopPlayback() {
        class_310 client = class_310.method_1551();
        if (client != null && client.method_1483() != null && currentAlarmInstance != null) {
            client.method_1483().method_4870(currentAlarmInstance);
        }

        currentAlarmInstance = null;
        isPlaying = false;
    }

    /**
     * Stop all alarms when the stop-alarm key is pressed
     */
    public static void forceStopAlarm() {
        // Only types that are active now are suppressed, so a type that turns active later still
        // sounds. Suppression lasts until that type sees a new ID, goes inactive, or
        // clearSuppression runs.
        stopPlayback();

        // Mark all active alarms as suppressed
        if (dittoAlarmActive) {
            dittoAlarmSuppressed = true;
        }
        if (legendaryAlarmActive) {
            legendaryAlarmSuppressed = true;
        }
        if (shinyAlarmActive) {
            shinyAlarmSuppressed = true;
        }
    }

    /**
     * Set Ditto alarm active state with entity ID tracking for new spawn detection
     */
    public static void setDittoAlarmActive(boolean active, Set<Integer> currentEntityIds) {
        // The recorded set holds the IDs already alarmed for. Any ID outside it lifts suppression
        // and replaces the set with the current IDs. For example, after {5} and the stop key, {5}
        // again stays silent, while {5, 9} sounds and records {5, 9}. An empty set never counts as
        // new. The first activation starts from an empty set, so any non-empty ID set counts as
        // new.
        if (active) {
            // Check for new entities that weren't present before
            boolean hasNewEntities = false;
            for (Integer id : currentEntityIds) {
                if (!suppressedDittoIds.contains(id)) {
                    hasNewEntities = true;
                    break;
                }
            }

            if (hasNewEntities) {
                // New Ditto spawned - clear suppression and update suppressed IDs
                dittoAlarmSuppressed = false;
                suppressedDittoIds.clear();
                suppressedDittoIds.addAll(currentEntityIds);
            }

            dittoAlarmActive = true;
        } else {
            dittoAlarmActive = false;
            dittoAlarmSuppressed = false;
            suppressedDittoIds.clear();
        }
    }

    /**
     * Set Legendary alarm active state with entity ID tracking for new spawn detection
     */
    public static void setLegendaryAlarmActive(boolean active, Set<Integer> currentEntityIds) {
        // Same rule as setDittoAlarmActive, applied to the legendary IDs.
        if (active) {
            // Check for new entities that weren't present before
            boolean hasNewEntities = false;
            for (Integer id : currentEntityIds) {
                if (!suppressedLegendaryIds.contains(id)) {
                    hasNewEntities = true;
                    break;
                }
            }

            if (hasNewEntities) {
                // New Legendary spawned - clear suppression and update suppressed IDs
                legendaryAlarmSuppressed = false;
                suppressedLegendaryIds.clear();
                suppressedLegendaryIds.addAll(currentEntityIds);
            }

            legendaryAlarmActive = true;
        } else {
            legendaryAlarmActive = false;
            legendaryAlarmSuppressed = false;
            suppressedLegendaryIds.clear();
        }
    }

    /**
     * Set Shiny alarm active state with entity ID tracking for new spawn detection
     */
    public static void setShinyAlarmActive(boolean active, Set<Integer> currentEntityIds) {
        // Same rule as setDittoAlarmActive, applied to the shiny IDs.
        if (active) {
            // Check for new entities that weren't present before
            boolean hasNewEntities = false;
            for (Integer id : currentEntityIds) {
                if (!suppressedShinyIds.contains(id)) {
                    hasNewEntities = true;
                    break;
                }
            }

            if (hasNewEntities) {
                // New Shiny spawned - clear suppression and update suppressed IDs
                shinyAlarmSuppressed = false;
                suppressedShinyIds.clear();
                suppressedShinyIds.addAll(currentEntityIds);
            }

            shinyAlarmActive = true;
        } else {
            shinyAlarmActive = false;
            shinyAlarmSuppressed = false;
            suppressedShinyIds.clear();
        }
    }

    // Overloaded methods for when entity IDs aren't available
    public static void setDittoAlarmActive(boolean active) {
        // With an empty ID set these can activate a type but can never lift an existing
        // suppression.
        setDittoAlarmActive(active, new HashSet<>());
    }

    public static void setLegendaryAlarmActive(boolean active) {
        setLegendaryAlarmActive(active, new HashSet<>());
    }

    public static void setShinyAlarmActive(boolean active) {
        setShinyAlarmActive(active, new HashSet<>());
    }

    /**
     * Reports true for an active type even while it is suppressed and silent.
     */
    public static boolean isAlarmActive() {
        return dittoAlarmActive || legendaryAlarmActive || shinyAlarmActive;
    }

    /**
     * True between loop restarts too, not only while the sound is audible.
     */
    public static boolean isAlarmPlaying() {
        return isPlaying;
    }

    /**
     * Reset all suppression states
     */
    public static void clearSuppression() {
        // Rearms all three types: the next update sounds for any type that is still active.
        dittoAlarmSuppressed = false;
        legendaryAlarmSuppressed = false;
        shinyAlarmSuppressed = false;
        suppressedDittoIds.clear();
        suppressedLegendaryIds.clear();
        suppressedShinyIds.clear();
    }
}
