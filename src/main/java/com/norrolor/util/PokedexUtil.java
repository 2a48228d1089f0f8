package com.norrolor.util;

import com.norrolor.NorroLor;
import com.norrolor.tracker.CaughtPokemonTracker;

import net.minecraft.class_746;

/**
 * Utility class for Pokedex checks using our own CaughtPokemonTracker
 */
public class PokedexUtil {
    
    /**
     * Check if a Pokemon has been caught using our tracker
     */
    public static boolean isPokemonCaught(class_746 player, String pokemonName) {
        // Null or empty names always count as not caught.
        if (pokemonName == null || pokemonName.isEmpty()) {
            return false;
        }
        
        CaughtPokemonTracker tracker = NorroLor.getCaughtPokemonTracker();
        // While the tracker is uninitialized every species counts as uncaught, so Find Uncaught
        // may list everything in range.
        if (tracker == null) {
            return false; // If tracker not initialized, assume not caught
        }
        
        return tracker.isCaught(pokemonName);
    }
    
    /**
     * Check if a Pokemon has been seen using our tracker
     * For our purposes, "seen" and "caught" are treated the same
     */
    public static boolean isPokemonSeen(class_746 player, String pokemonName) {
        // For our tracker, if we've caught it, we've seen it
        return isPokemonCaught(player, pokemonName);
    }
}
