package com.norrolor.tracker;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.storage.ClientStorageManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_310;

/**
 * Tracks which Pokemon the player has caught by reading their party
 */
public class CaughtPokemonTracker {
    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final String CONFIG_DIR = "config/cobblemon-pokeradar";
    private static final String DATA_FILE = "caught-pokemon.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    // Set of caught Pokemon species names (lowercase for consistent comparison)
    private final Set<String> caughtSpecies;
    private final File dataFile;
    private long lastScanTime = 0;
    private static final long SCAN_INTERVAL = 5000; // Scan every 5 seconds
    
    public CaughtPokemonTracker() {
        this.caughtSpecies = new HashSet<>();
        this.dataFile = new File(CONFIG_DIR, DATA_FILE);
        
        // Create config directory if it doesn't exist
        File configDir = new File(CONFIG_DIR);
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        
        // Runs after the directory exists. A missing file leaves the set empty.
        loadFromFile();
    }
    
    /**
     * Check if a Pokemon has been caught
     */
    public boolean isCaught(String speciesName) {
        if (speciesName == null || speciesName.isEmpty()) {
            return false;
        }
        
        // Normalize the name to lowercase for consistent comparison
        String normalizedName = speciesName.toLowerCase();
        
        return caughtSpecies.contains(normalizedName);
    }
    
    /**
     * Manually add a caught Pokemon
     */
    public void addCaught(String speciesName) {
        if (speciesName != null && !speciesName.isEmpty()) {
            // add returns false for a name already present, so duplicates never trigger a write.
            boolean added = caughtSpecies.add(speciesName.toLowerCase());
            if (added) {
                saveToFile();
            }
        }
    }
    
    /**
     * Update the caught Pokemon list by scanning the player's party (rate-limited)
     */
    public void update() {
        long currentTime = System.currentTimeMillis();
        
        // Only scan every 5 seconds to reduce overhead
        if (currentTime - lastScanTime < SCAN_INTERVAL) {
            return;
        }
        
        // The timestamp is stamped before scanning, so a scan that fails or finds no party still
        // waits the full interval.
        lastScanTime = currentTime;
        scanPlayerParty();
    }
    
    /**
     * Scan the player's Pokemon party and add all species to caught list
     */
    private void scanPlayerParty() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }
        
        // If an exception stops the loop partway, names added so far stay in memory unsaved until
        // the next successful save.
        try {
            ClientStorageManager storage = CobblemonClient.INSTANCE.getStorage();
            
            // Try different possible field names for the party
            Object party = null;
            // Names are tried in order and the first non-null value wins. getDeclaredField
            // searches only the storage class itself, not its superclasses.
            String[] possibleFieldNames = {"party", "myParty", "playerParty"};
            for (String fieldName : possibleFieldNames) {
                try {
                    Field partyField = storage.getClass().getDeclaredField(fieldName);
                    partyField.setAccessible(true);
                    party = partyField.get(storage);
                    // A field that exists but holds null falls through to the next name.
                    if (party != null) {
                        break;
                    }
                } catch (NoSuchFieldException e) {
                    // Try the next name
                }
            }
            
            if (party == null) {
                return;
            }
            
            // Iterate through party using reflection
            int initialSize = caughtSpecies.size();
            
            // A party that is not Iterable throws ClassCastException here, and the outer catch
            // swallows it.
            Iterable<?> iterableParty = (Iterable<?>) party;
            for (Object pokemon : iterableParty) {
                if (pokemon != null) {
                    // Get the Pokemon's species name using reflection
                    Method getSpeciesMethod = pokemon.getClass().getMethod("getSpecies");
                    Object species = getSpeciesMethod.invoke(pokemon);
                    
                    Method getNameMethod = species.getClass().getMethod("getName");
                    // Stored names are always lowercase, matching how isCaught looks them up.
                    String speciesName = ((String) getNameMethod.invoke(species)).toLowerCase();
                    
                    caughtSpecies.add(speciesName);
                }
            }
            
            // Save if we added new Pokemon
            if (caughtSpecies.size() > initialSize) {
                saveToFile();
            }
        } catch (Exception e) {
            // Silently fail if the party can't be scanned
        }
    }
    
    /**
     * Load caught Pokemon data from file
     */
    private void loadFromFile() {
        if (!dataFile.exists()) {
            return;
        }
        
        try (FileReader reader = new FileReader(dataFile)) {
            Type setType = new TypeToken<HashSet<String>>(){}.getType();
            Set<String> loaded = GSON.fromJson(reader, setType);
            // Gson returns null for an empty file, which leaves the set unchanged.
            if (loaded != null) {
                caughtSpecies.clear();
                caughtSpecies.addAll(loaded);
            }
        } catch (IOException | JsonParseException e) {
            System.err.println("[PokeRadar] Error loading caught Pokemon data: " + e.getMessage());
        }
    }
    
    /**
     * Save caught Pokemon data to file
     */
    private void saveToFile() {
        // FileWriter truncates the file, so the whole set is rewritten on every save. On failure
        // the in-memory set is kept.
        try (FileWriter writer = new FileWriter(dataFile)) {
            GSON.toJson(caughtSpecies, writer);
        } catch (IOException e) {
            System.err.println("[PokeRadar] Error saving caught Pokemon data: " + e.getMessage());
        }
    }
    
    /**
     * Get total count of caught Pokemon
     */
    public int getTotalCaught() {
        return caughtSpecies.size();
    }
    
    /**
     * Clear all caught Pokemon data
     */
    public void clear() {
        // The empty set is written to disk so the wipe survives the next load.
        caughtSpecies.clear();
        saveToFile();
    }
}
