/*
 * Holds the radar's search and alarm switches as static flags, all false at class load, with
 * getters, setters and, for the four search flags, toggles; the tick loop reads them every tick,
 * and an alarm sounds only when both its alarm flag and the matching search flag are on.
 */
package com.norrolor.config;

public class Settings {
    // Search toggles (line behavior)
    private static boolean findDitto = false;
    private static boolean findLegendaryPokemon = false;
    /**
     * Unlike the other three search flags, this one has no alarm counterpart here.
     */
    private static boolean findUncaughtPokemon = false;
    private static boolean findShinyPokemon = false;

    // Alarm toggles
    private static boolean dittoAlarm = false;
    private static boolean legendaryAlarm = false;
    private static boolean shinyAlarm = false;

    // Ditto settings
    public static boolean isFindDittoEnabled() {
        return findDitto;
    }

    public static void setFindDitto(boolean enabled) {
        findDitto = enabled;
    }

    /**
     * Returns the value after flipping, so false becomes true and true is returned; callers get
     * the new state without a second read.
     */
    public static boolean toggleFindDitto() {
        findDitto = !findDitto;
        return findDitto;
    }

    // Legendary settings
    public static boolean isFindLegendaryEnabled() {
        return findLegendaryPokemon;
    }

    public static void setFindLegendaryPokemon(boolean enabled) {
        findLegendaryPokemon = enabled;
    }

    public static boolean toggleFindLegendaryPokemon() {
        findLegendaryPokemon = !findLegendaryPokemon;
        return findLegendaryPokemon;
    }

    // Uncaught settings
    public static boolean isFindUncaughtEnabled() {
        return findUncaughtPokemon;
    }

    public static void setFindUncaughtPokemon(boolean enabled) {
        findUncaughtPokemon = enabled;
    }

    public static boolean toggleFindUncaughtPokemon() {
        findUncaughtPokemon = !findUncaughtPokemon;
        return findUncaughtPokemon;
    }

    // Shiny settings
    public static boolean isFindShinyEnabled() {
        return findShinyPokemon;
    }

    public static void setFindShinyPokemon(boolean enabled) {
        findShinyPokemon = enabled;
    }

    public static boolean toggleFindShinyPokemon() {
        findShinyPokemon = !findShinyPokemon;
        return findShinyPokemon;
    }

    // Ditto Alarm settings
    public static boolean isDittoAlarmEnabled() {
        return dittoAlarm;
    }

    /**
     * Turning this off makes the next tick pass false to the alarm manager, which also clears its
     * Ditto suppression and stored entity IDs.
     */
    public static void setDittoAlarm(boolean enabled) {
        dittoAlarm = enabled;
    }

    // Legendary Alarm settings
    public static boolean isLegendaryAlarmEnabled() {
        return legendaryAlarm;
    }

    public static void setLegendaryAlarm(boolean enabled) {
        legendaryAlarm = enabled;
    }

    // Shiny Alarm settings
    public static boolean isShinyAlarmEnabled() {
        return shinyAlarm;
    }

    /**
     * Has no effect alone: findShinyPokemon must also be true for the shiny alarm.
     */
    public static void setShinyAlarm(boolean enabled) {
        shinyAlarm = enabled;
    }
}
