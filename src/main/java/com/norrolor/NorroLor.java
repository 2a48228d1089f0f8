package com.norrolor;

import com.norrolor.audio.AlarmManager;
import com.norrolor.config.Settings;
import com.norrolor.gui.SearchScreen;
import com.norrolor.gui.SettingsScreen;
import com.norrolor.network.NetworkManager;
import com.norrolor.render.PokemonLineRenderer;
import com.norrolor.tracker.CaughtPokemonTracker;
import com.norrolor.tracker.PokemonTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point: wires the key bindings, the trackers and the line renderer into the tick and
 * world-render events. The static fields are set once here, before any event is registered, and
 * are then read through the getters.
 */
public class NorroLor implements ClientModInitializer {
    public static final String MOD_ID = "cobblemon_pokeradar";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Keybindings
    private static class_304 openSearchKey;
    private static class_304 openSettingsKey;
    private static class_304 stopAlarmKey;

    // Pokemon tracking components
    private static PokemonTracker pokemonTracker;
    private static PokemonLineRenderer lineRenderer;
    private static CaughtPokemonTracker caughtPokemonTracker;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Cobblemon PokeRadar v1.5.1");

        // Register network packets
        NetworkManager.registerPackets();
        LOGGER.info("Registered Pokedex sync packets");

        // Default keys are Delete for the search screen, End for settings and Insert for stopping
        // the alarm, all in one shared category.
        openSearchKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cobblemon_pokeradar.open_search",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_DELETE,
                "category.cobblemon_pokeradar.general"
        ));

        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cobblemon_pokeradar.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_END,
                "category.cobblemon_pokeradar.general"
        ));

        stopAlarmKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cobblemon_pokeradar.stop_alarm",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_INSERT,
                "category.cobblemon_pokeradar.general"
        ));
        // Initialize tracker, renderer, and caught tracker
        pokemonTracker = new PokemonTracker();
        // The renderer is built on this tracker instance, so the tracker has to exist first.
        lineRenderer = new PokemonLineRenderer(pokemonTracker);
        caughtPokemonTracker = new CaughtPokemonTracker();
        LOGGER.info("Initialized caught Pokemon tracker and alarm system");

        // Register tick event to handle keybindings, tracking updates, and caught tracker updates
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Update caught Pokemon tracker every tick for real-time changes
            if (caughtPokemonTracker != null) {
                // Tick order is caught tracker, alarm state, alarm playback, then keys. Playback
                // reads the state set just before it, so a new spawn can sound in the same tick it
                // is tracked.
                caughtPokemonTracker.update();
            }

            // Update alarm state on every tick for real-time changes
            updateAlarmState();

            // Update alarm audio playback every tick for loop timing
            AlarmManager.update();

            // Handle Search Screen keybinding
            if (openSearchKey.method_1436() && client.field_1755 == null) {
                // Open search screen
                client.method_1507(new SearchScreen());
            }

            // Handle Settings Screen keybinding
            if (openSettingsKey.method_1436() && client.field_1755 == null) {
                // Like the search key, this opens only while client.field_1755 is null; the stop
                // key below has no such check.
                client.method_1507(new SettingsScreen());
            }

            // Handle Stop Alarm keybinding
            if (stopAlarmKey.method_1436()) {
                // This silences the alarm at once. The next tick's updateAlarmState passes the
                // same entity IDs, so the alarm stays silent until a new ID appears.
                AlarmManager.forceStopAlarm();
            }
        });

        // Register world render event for line rendering
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            // lineRenderer is assigned above, before this callback is registered, so it is not
            // null here.
            lineRenderer.render(context);
        });

        LOGGER.info("Cobblemon PokeRadar initialized successfully with alarm system");
    }

    /**
     * Updates the alarm state for all alarm types and their Pokemon tracking
     */
    private void updateAlarmState() {
        // Each alarm type needs its alarm toggle, its find toggle and at least one tracked entity
        // of that type.
        if (pokemonTracker == null) return;

        // Force tracker update to get fresh data immediately
        pokemonTracker.updateTrackedPokemon();

        // Update Ditto alarm (only ditto alarm, not the line)
        boolean shouldDittoAlarm = Settings.isDittoAlarmEnabled() &&
                Settings.isFindDittoEnabled() &&
                pokemonTracker.hasDittoTracked();
        // Passing false clears that type's suppression, so switching either toggle off and on
        // rearms a silenced alarm.
        AlarmManager.setDittoAlarmActive(shouldDittoAlarm, pokemonTracker.getDittoEntityIds());

        // Update legendary alarm (only legendary alarm, not the line)
        boolean shouldLegendaryAlarm = Settings.isLegendaryAlarmEnabled() &&
                Settings.isFindLegendaryEnabled() &&
                pokemonTracker.hasLegendaryTracked();
        AlarmManager.setLegendaryAlarmActive(shouldLegendaryAlarm, pokemonTracker.getLegendaryEntityIds());

        // Update shiny alarm (only shiny alarm, not the line)
        boolean shouldShinyAlarm = Settings.isShinyAlarmEnabled() &&
                Settings.isFindShinyEnabled() &&
                pokemonTracker.hasShinyTracked();
        AlarmManager.setShinyAlarmActive(shouldShinyAlarm, pokemonTracker.getShinyEntityIds());
    }

    /**
     * Gets the current Pokemon tracker instance
     */
    public static PokemonTracker getTracker() {
        return pokemonTracker;
    }

    /**
     * Gets the current renderer instance
     */
    public static PokemonLineRenderer getRenderer() {
        return lineRenderer;
    }

    /**
     * Gets the caught Pokemon tracker instance for alarm system integration
     */
    public static CaughtPokemonTracker getCaughtPokemonTracker() {
        return caughtPokemonTracker;
    }
}
