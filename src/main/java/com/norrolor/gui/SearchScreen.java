package com.norrolor.gui;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.norrolor.NorroLor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Search box with a dropdown of matches for the last comma-separated name. Closing with Escape or
 * Enter hands the parsed list to the tracker.
 */
public class SearchScreen extends class_437 {
    
    private class_342 searchField;
    private List<String> suggestions = new ArrayList<>();
    private List<String> allPokemonNames = new ArrayList<>();
    private static final int MAX_SUGGESTIONS = 10;
    private int selectedSuggestionIndex = -1;
    
    // Remember the last search text between screen opens
    private static String lastSearchText = "";
    
    public SearchScreen() {
        super(class_2561.method_43470("Pokemon Search"));
        loadAllPokemonNames();
    }
    
    @Override
    public boolean method_25421() {
        return false; // Don't pause the game when screen is open
    }
    
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Replace the default background with a translucent overlay
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0x80000000, 0x80000000);
    }
    
    /**
     * Runs once per screen instance. Names are sorted, so the ten suggestions are the
     * alphabetically first matches. On any failure the list is left empty, which only turns
     * suggestions off; searching still works.
     */
    private void loadAllPokemonNames() {
        try {
            allPokemonNames = PokemonSpecies.getSpecies().stream()
                .map(entry -> entry.getName())
                .sorted()
                .collect(Collectors.toList());
        } catch (Exception e) {
            NorroLor.LOGGER.error("Failed to load Pokemon names", e);
            allPokemonNames = new ArrayList<>();
        }
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        int fieldWidth = 300;
        int fieldHeight = 20;
        // Centers the 20 px field. With a height of 240, y is 110 and the field spans 110 to 130.
        int x = (this.field_22789 - fieldWidth) / 2;
        int y = this.field_22790 / 2 - 10;
        
        // Initialize search field
        searchField = new class_342(
            this.field_22793, 
            x, y, 
            fieldWidth, fieldHeight,
            class_2561.method_43470("Search Pokemon")
        );
        
        // Set maximum length to prevent issues
        searchField.method_1880(256);
        
        searchField.method_47404(class_2561.method_43470("Enter Pokemon names (comma separated)..."));
        searchField.method_1863(this::onSearchTextChanged);
        
        // Restore the last search text
        searchField.method_1852(lastSearchText);
        
        // Register the field for input; it is drawn manually in render
        method_25429(searchField);
        method_48265(searchField);
        searchField.method_25365(true);
        
        // Set initial suggestions if there's text
        if (!lastSearchText.isEmpty()) {
            // Rebuilt directly so a reopened screen shows the dropdown for the restored text right
            // away.
            updateSuggestions(lastSearchText);
        }
    }
    
    private void onSearchTextChanged(String text) {
        // Save the search text
        lastSearchText = text;
        
        // Update suggestions based on the last part of the input after a comma
        updateSuggestions(text);
        // The list has just changed, so an old index could point at another name. -1 means nothing
        // is highlighted.
        selectedSuggestionIndex = -1;
    }
    
    private void updateSuggestions(String searchText) {
        suggestions.clear();
        
        if (searchText.isEmpty()) {
            return;
        }
        
        // Get the current Pokemon being typed (after last comma)
        String[] parts = searchText.split(",");
        // split drops trailing empty strings, so "eevee, pika" gives "pika" and "eevee," still
        // gives "eevee". "eevee, " leaves a blank last part, and text made only of commas an empty
        // array; neither gives suggestions.
        String currentWord = parts.length == 0 ? "" : parts[parts.length - 1].trim().toLowerCase();
        
        if (currentWord.isEmpty()) {
            return;
        }
        
        // Find matching Pokemon names
        suggestions = allPokemonNames.stream()
            .filter(name -> name.toLowerCase().startsWith(currentWord))
            .limit(MAX_SUGGESTIONS)
            .collect(Collectors.toList());
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render our own background
        method_25420(context, mouseX, mouseY, delta);
        
        // Make sure we render the textbox content
        searchField.method_25394(context, mouseX, mouseY, delta);
        
        // Render suggestions dropdown
        if (!suggestions.isEmpty()) {
            int x = searchField.method_46426();
            // Rows start 2 px below the field and are 14 px tall. method_25402 repeats this
            // geometry, so both must change together.
            int y = searchField.method_46427() + searchField.method_25364() + 2;
            int width = searchField.method_25368();
            
            for (int i = 0; i < suggestions.size(); i++) {
                String suggestion = suggestions.get(i);
                
                // Draw suggestion background
                int bgColor = (i == selectedSuggestionIndex) ? 0xEE4444FF : 0xEE222222;
                context.method_25294(x, y, x + width, y + 14, bgColor);
                
                // Draw border for selected item
                if (i == selectedSuggestionIndex) {
                    context.method_25294(x, y, x + width, y + 1, 0xFFFFFFFF);
                    context.method_25294(x, y + 13, x + width, y + 14, 0xFFFFFFFF);
                }
                
                // Draw suggestion text
                context.method_51433(this.field_22793, suggestion, x + 4, y + 3, 0xFFFFFF, true);
                
                y += 14;
            }
        }
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Press Escape to apply and close
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Escape applies the search too, so leaving never discards what was typed.
            applySearch();
            this.method_25419();
            return true;
        }
        
        // Press Enter to apply and close
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            // Bounds are rechecked because applySuggestion rebuilds the list without resetting the
            // index. With a highlight, Enter only completes the name and keeps the screen open.
            if (selectedSuggestionIndex >= 0 && selectedSuggestionIndex < suggestions.size()) {
                // Select the highlighted suggestion
                applySuggestion(suggestions.get(selectedSuggestionIndex));
            } else {
                applySearch();
                this.method_25419();
            }
            return true;
        }
        
        // Handle arrow keys for suggestion navigation
        if (keyCode == GLFW.GLFW_KEY_DOWN && !suggestions.isEmpty()) {
            // The index stays within -1 to size - 1. Stepping up from the first row returns to -1,
            // meaning no highlight.
            selectedSuggestionIndex = Math.min(selectedSuggestionIndex + 1, suggestions.size() - 1);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_UP && !suggestions.isEmpty()) {
            selectedSuggestionIndex = Math.max(selectedSuggestionIndex - 1, -1);
            return true;
        }
        
        // Handle Tab for autocomplete
        if (keyCode == GLFW.GLFW_KEY_TAB && !suggestions.isEmpty()) {
            // Tab always takes the first match, whatever row is highlighted.
            applySuggestion(suggestions.get(0));
            return true;
        }
        
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    private void applySuggestion(String suggestion) {
        String currentText = searchField.method_1882();
        String[] parts = currentText.split(",");
        
        // Text made only of commas splits to an empty array, so the suggestion replaces it.
        // Choosing pikachu turns "eevee, pik" into "eevee, pikachu, ", whose blank last part
        // clears the dropdown.
        if (parts.length > 0) {
            // Replace the last part with the suggestion
            parts[parts.length - 1] = suggestion;
            String newText = String.join(", ", parts);
            searchField.method_1852(newText + ", ");
        } else {
            searchField.method_1852(suggestion + ", ");
        }
        
        updateSuggestions(searchField.method_1882());
    }
    
    private void applySearch() {
        // Empty input clears the search. Otherwise "eevee, , pikachu," becomes [eevee, pikachu],
        // with names passed in the case they were typed.
        String searchText = searchField.method_1882().trim();
        if (searchText.isEmpty()) {
            NorroLor.getTracker().clearSearch();
        } else {
            // Parse comma-separated Pokemon names
            List<String> pokemonNames = Arrays.stream(searchText.split(","))
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .collect(Collectors.toList());
            
            NorroLor.getTracker().setSearchedPokemon(pokemonNames);
        }
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Check if clicking on a suggestion
        if (!suggestions.isEmpty()) {
            int x = searchField.method_46426();
            int y = searchField.method_46427() + searchField.method_25364() + 2;
            int width = searchField.method_25368();
            
            for (int i = 0; i < suggestions.size(); i++) {
                // Same row geometry as the drawing. Each row covers y up to but not including y +
                // 14, and both horizontal edges count as inside.
                if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY < y + 14) {
                    applySuggestion(suggestions.get(i));
                    return true;
                }
                y += 14;
            }
        }
        
        return super.method_25402(mouseX, mouseY, button);
    }
}
