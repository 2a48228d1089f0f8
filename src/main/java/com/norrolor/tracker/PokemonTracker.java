package com.norrolor.tracker;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.norrolor.config.Settings;
import com.norrolor.util.LegendaryPokemon;
import com.norrolor.util.PokedexUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Tracks Pokemon entities within the detection radius
 */
public class PokemonTracker {
    /**
     * Cutoff for the distance check below. The query box is built with twice this value, 1400, on
     * each axis.
     */
    private static final double DETECTION_RADIUS = 700.0;
    
    // Set of Pokemon species names to track
    private final Set<String> searchedPokemon = new HashSet<>();
    
    // Currently tracked Pokemon entities
    private final Map<UUID, PokemonEntity> trackedPokemon = new HashMap<>();
    
    // Tracked Pokemon for Ditto search (if enabled)
    private final Map<UUID, PokemonEntity> dittoTracked = new HashMap<>();
    
    // Tracked Pokemon for Legendary search (if enabled)
    private final Map<UUID, PokemonEntity> legendaryTracked = new HashMap<>();
    
    // Tracked Pokemon for Uncaught search (if enabled)
    private final Map<UUID, PokemonEntity> uncaughtTracked = new HashMap<>();
    
    // Tracked Pokemon for Shiny search (if enabled)
    private final Map<UUID, PokemonEntity> shinyTracked = new HashMap<>();
    
    /**
     * Set the Pokemon to search for (lowercase)
     */
    public void setSearchedPokemon(List<String> pokemonNames) {
        // This replaces the whole search rather than adding to it. Names are lowercased and
        // trimmed, so [" Pikachu", "pikachu"] becomes {"pikachu"}. A null list or a null element
        // throws.
        searchedPokemon.clear();
        searchedPokemon.addAll(pokemonNames.stream()
            .map(String::toLowerCase)
            .map(String::trim)
            .collect(Collectors.toSet()));
        
        // Rescans at once so the new search shows results without waiting for the next update.
        updateTrackedPokemon();
    }
    
    /**
     * Clear search and tracked Pokemon
     */
    public void clearSearch() {
        // Only the manual search is reset. The Ditto, Legendary, Uncaught and Shiny maps keep
        // their entries until the next updateTrackedPokemon call.
        searchedPokemon.clear();
        trackedPokemon.clear();
    }
    
    /**
     * Get searched Pokemon names
     */
    public Set<String> getSearchedPokemon() {
        return new HashSet<>(searchedPokemon);
    }
    
    /**
     * Check if currently searching
     */
    public boolean isSearching() {
        return !searchedPokemon.isEmpty();
    }
    
    /**
     * Check if searching for only one Pokemon
     */
    public boolean isSingleSearch() {
        return searchedPokemon.size() == 1;
    }
    
    /**
     * Update tracked Pokemon list based on what's in range
     */
    public void updateTrackedPokemon() {
        class_310 client = class_310.method_1551();
        // With no field_1724 or field_1687 there is nothing to scan. All maps are emptied so stale
        // entities are not reported.
        if (client.field_1724 == null || client.field_1687 == null) {
            trackedPokemon.clear();
            dittoTracked.clear();
            legendaryTracked.clear();
            uncaughtTracked.clear();
            shinyTracked.clear();
            return;
        }
        
        class_243 playerPos = client.field_1724.method_19538();
        class_238 searchBox = class_238.method_30048(playerPos, DETECTION_RADIUS * 2, DETECTION_RADIUS * 2, DETECTION_RADIUS * 2);
        
        // Every map is rebuilt from scratch on each call, so an entity that has left range drops
        // out.
        trackedPokemon.clear();
        dittoTracked.clear();
        legendaryTracked.clear();
        uncaughtTracked.clear();
        shinyTracked.clear();
        
        // Get all entities within range
        List<class_1297> entities = client.field_1687.method_8335(client.field_1724, searchBox);
        
        for (class_1297 entity : entities) {
            if (entity instanceof PokemonEntity) {
                PokemonEntity pokemonEntity = (PokemonEntity) entity;
                // Lowercased to match searchedPokemon and the caught tracker, which both store
                // lowercase names.
                String pokemonName = pokemonEntity.getPokemon().getSpecies().getName().toLowerCase();
                
                // Check if within radius (vertical distance included)
                double distance = entity.method_19538().method_1022(playerPos);
                // The comparison is inclusive, so an entity at exactly 700 is kept.
                if (distance > DETECTION_RADIUS) {
                    continue;
                }
                
                // Track manually searched Pokemon
                if (!searchedPokemon.isEmpty() && searchedPokemon.contains(pokemonName)) {
                    trackedPokemon.put(entity.method_5667(), pokemonEntity);
                }
                
                // Track Ditto if enabled
                if (Settings.isFindDittoEnabled()) {
                    // Simple name check for Ditto
                    if (pokemonName.equals("ditto")) {
                        dittoTracked.put(entity.method_5667(), pokemonEntity);
                    }
                }
                
                // Track Legendary if enabled
                if (Settings.isFindLegendaryEnabled()) {
                    if (LegendaryPokemon.isLegendary(pokemonName)) {
                        legendaryTracked.put(entity.method_5667(), pokemonEntity);
                    }
                }
                
                // Track Uncaught if enabled
                if (Settings.isFindUncaughtEnabled()) {
                    boolean isCaught = PokedexUtil.isPokemonCaught(client.field_1724, pokemonName);
                    boolean isManuallySearched = !searchedPokemon.isEmpty() && searchedPokemon.contains(pokemonName);
                    // This uses searchedPokemon as it stands during this update. A later
                    // setSearchedPokemon call rescans anyway.
                    if (!isCaught && !isManuallySearched) { // Don't double-show manually searched
                        uncaughtTracked.put(entity.method_5667(), pokemonEntity);
                    }
                }
                
                // Track Shiny if enabled
                if (Settings.isFindShinyEnabled()) {
                    boolean isShiny = pokemonEntity.getPokemon().getShiny();
                    if (isShiny) {
                        shinyTracked.put(entity.method_5667(), pokemonEntity);
                    }
                }
            }
        }
    }
    
    /**
     * Get tracked Pokemon (searched Pokemon only)
     */
    public Map<UUID, PokemonEntity> getTrackedPokemon() {
        // This is a copy of the map, but the PokemonEntity values are the same objects.
        return new HashMap<>(trackedPokemon);
    }
    
    /**
     * Get tracked Ditto (if Find Ditto is enabled)
     */
    public Map<UUID, PokemonEntity> getDittoTracked() {
        return new HashMap<>(dittoTracked);
    }
    
    /**
     * Check if any Ditto are currently tracked
     */
    public boolean hasDittoTracked() {
        // The has* checks also require the setting. Turning a feature off hides it here
        // immediately, although getDittoTracked still returns the map until the next update.
        return Settings.isFindDittoEnabled() && !dittoTracked.isEmpty();
    }
    
    /**
     * Get tracked Legendary Pokemon (if Find Legendary is enabled)
     */
    public Map<UUID, PokemonEntity> getLegendaryTracked() {
        return new HashMap<>(legendaryTracked);
    }
    
    /**
     * Check if any Legendary Pokemon are currently tracked
     */
    public boolean hasLegendaryTracked() {
        return Settings.isFindLegendaryEnabled() && !legendaryTracked.isEmpty();
    }
    
    /**
     * Get tracked Uncaught Pokemon (if Find Uncaught is enabled)
     */
    public Map<UUID, PokemonEntity> getUncaughtTracked() {
        return new HashMap<>(uncaughtTracked);
    }
    
    /**
     * Check if any Uncaught Pokemon are currently tracked
     */
    public boolean hasUncaughtTracked() {
        return Settings.isFindUncaughtEnabled() && !uncaughtTracked.isEmpty();
    }
    
    /**
     * Get tracked Shiny Pokemon (if Find Shiny is enabled)
     */
    public Map<UUID, PokemonEntity> getShinyTracked() {
        return new HashMap<>(shinyTracked);
    }
    
    /**
     * Check if any Shiny Pokemon are currently tracked
     */
    public boolean hasShinyTracked() {
        return Settings.isFindShinyEnabled() && !shinyTracked.isEmpty();
    }
    
    /**
     * Get entity IDs of all tracked Ditto
     */
    public Set<Integer> getDittoEntityIds() {
        // Built fresh each call from dittoTracked. It does not check the Find Ditto setting.
        Set<Integer> ids = new HashSet<>();
        for (PokemonEntity entity : dittoTracked.values()) {
            ids.add(entity.method_5628());
        }
        return ids;
    }
    
    /**
     * Get entity IDs of all tracked Legendary Pokemon
     */
    public Set<Integer> getLegendaryEntityIds() {
        Set<Integer> ids = new HashSet<>();
        for (PokemonEntity entity : legendaryTracked.values()) {
            ids.add(entity.method_5628());
        }
        return ids;
    }
    
    /**
     * Get entity IDs of all tracked Shiny Pokemon
     */
    public Set<Integer> getShinyEntityIds() {
        Set<Integer> ids = new HashSet<>();
        for (PokemonEntity entity : shinyTracked.values()) {
            ids.add(entity.method_5628());
        }
        return ids;
    }
    
    /**
     * Get closest tracked Pokemon
     */
    public PokemonEntity getClosestPokemon() {
        class_310 client = class_310.method_1551();
        // Returns null when there is no player or nothing is tracked, so callers must handle null.
        if (client.field_1724 == null || trackedPokemon.isEmpty()) {
            return null;
        }
        
        class_243 playerPos = client.field_1724.method_19538();
        // If two entities are equally close, which one is returned follows HashMap iteration
        // order.
        return trackedPokemon.values().stream()
            .min(Comparator.comparingDouble(p -> p.method_19538().method_1022(playerPos)))
            .orElse(null);
    }
}
