/*
 * Lets the player switch seven boolean options: four "find" detection flags for Ditto, legendary,
 * uncaught and shiny Pokemon, and alarm flags for Ditto, legendary and shiny only. method_25426
 * builds the checkboxes in four rows; each starts from a Settings getter and writes back through a
 * Settings setter whenever it is toggled. method_25394 recomputes the same row coordinates to draw
 * the title, the column header and a coloured note under each ticked find box. method_25419 writes
 * every checkbox state to Settings once more before closing. The seven fields are set in
 * method_25426 and read by render and close.
 */
package com.norrolor.gui;

import com.norrolor.config.Settings;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class SettingsScreen extends class_437 {
    
    /**
     * Null until method_25426 runs, which is why render and close test each one before reading it.
     */
    private class_4286 findDittoCheckbox;
    private class_4286 findLegendaryCheckbox;
    private class_4286 findUncaughtCheckbox;
    private class_4286 findShinyCheckbox;
    private class_4286 dittoAlarmCheckbox;
    private class_4286 legendaryAlarmCheckbox;
    private class_4286 shinyAlarmCheckbox;
    
    public SettingsScreen() {
        super(class_2561.method_43470("Cobblemon PokeRadar Settings"));
    }
    
    @Override
    public boolean method_25421() {
        // Returning false keeps the world running while the settings overlay is open.
        return false; // Don't pause the game when screen is open
    }
    
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Replace the default background with a translucent overlay
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0x80000000, 0x80000000);
    }
    
    /**
     * Coordinates are taken from the current screen size. For example, with a 854x480 screen,
     * centerX is 427 and startY is 120.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 2 - 120;
        
        // Alarm checkboxes column
        int alarmCheckboxX = centerX - 180;
        // Detection checkboxes sit 50 px right of the label-less alarm checkboxes, so each row
        // reads as an alarm box, then a find box with its label.
        int detectionCheckboxX = centerX - 130;
        // Rows are 50 px apart, which leaves room for the 23 px info line that render adds under a
        // ticked find box.
        int rowSpacing = 50;
        
        // Row 1: Ditto
        int row1Y = startY + 60;
        // The empty label keeps the alarm box to a bare square in the column headed "ALARM" by
        // render.
        dittoAlarmCheckbox = class_4286.method_54787(class_2561.method_43470(""), this.field_22793)
            .method_54789(alarmCheckboxX, row1Y)
            .method_54794(Settings.isDittoAlarmEnabled())
            .method_54791((checkbox, checked) -> Settings.setDittoAlarm(checked))
            .method_54788();
        // Adding the widget as a drawable child lets the base render call draw it and lets it
        // receive clicks.
        this.method_37063(dittoAlarmCheckbox);
        
        findDittoCheckbox = class_4286.method_54787(
            class_2561.method_43470("Find Ditto (Auto-detect with PINK lines)"), 
            this.field_22793)
            .method_54789(detectionCheckboxX, row1Y)
            .method_54794(Settings.isFindDittoEnabled())
            .method_54791((checkbox, checked) -> Settings.setFindDitto(checked))
            .method_54788();
        this.method_37063(findDittoCheckbox);
        
        // Row 2: Legendary
        int row2Y = row1Y + rowSpacing;
        legendaryAlarmCheckbox = class_4286.method_54787(class_2561.method_43470(""), this.field_22793)
            .method_54789(alarmCheckboxX, row2Y)
            .method_54794(Settings.isLegendaryAlarmEnabled())
            .method_54791((checkbox, checked) -> Settings.setLegendaryAlarm(checked))
            .method_54788();
        this.method_37063(legendaryAlarmCheckbox);
        
        findLegendaryCheckbox = class_4286.method_54787(
            class_2561.method_43470("Find Legendary Pokemon (Auto-detect with RED lines)"), 
            this.field_22793)
            .method_54789(detectionCheckboxX, row2Y)
            .method_54794(Settings.isFindLegendaryEnabled())
            .method_54791((checkbox, checked) -> Settings.setFindLegendaryPokemon(checked))
            .method_54788();
        this.method_37063(findLegendaryCheckbox);
        
        // Row 3: Uncaught
        int row3Y = row2Y + rowSpacing;
        // The uncaught row has only a find checkbox, because no uncaught alarm setting is offered.
        findUncaughtCheckbox = class_4286.method_54787(
            class_2561.method_43470("Find Uncaught Pokemon (Auto-detect with GREEN lines)"), 
            this.field_22793)
            .method_54789(detectionCheckboxX, row3Y)
            .method_54794(Settings.isFindUncaughtEnabled())
            .method_54791((checkbox, checked) -> Settings.setFindUncaughtPokemon(checked))
            .method_54788();
        this.method_37063(findUncaughtCheckbox);
        
        // Row 4: Shiny
        int row4Y = row3Y + rowSpacing;
        shinyAlarmCheckbox = class_4286.method_54787(class_2561.method_43470(""), this.field_22793)
            .method_54789(alarmCheckboxX, row4Y)
            .method_54794(Settings.isShinyAlarmEnabled())
            .method_54791((checkbox, checked) -> Settings.setShinyAlarm(checked))
            .method_54788();
        this.method_37063(shinyAlarmCheckbox);
        
        findShinyCheckbox = class_4286.method_54787(
            class_2561.method_43470("Find Shiny Pokemon (Auto-detect with BLUE lines)"), 
            this.field_22793)
            .method_54789(detectionCheckboxX, row4Y)
            .method_54794(Settings.isFindShinyEnabled())
            .method_54791((checkbox, checked) -> Settings.setFindShinyPokemon(checked))
            .method_54788();
        this.method_37063(findShinyCheckbox);
        
        // Close button
        int buttonWidth = 200;
        int buttonHeight = 20;
        int buttonX = centerX - buttonWidth / 2;
        // With startY 120, the rows land at 180, 230, 280 and 330, so the button sits at y 400.
        int buttonY = row4Y + 70;
        
        // The button calls method_25419, so closing this way also goes through the state-saving
        // override below.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> {
            this.method_25419();
        }).method_46434(buttonX, buttonY, buttonWidth, buttonHeight).method_46431());
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render our own background
        method_25420(context, mouseX, mouseY, delta);
        
        // These values must match the ones in method_25426, or the header and info lines drift
        // away from the checkboxes.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 2 - 120;
        
        // Draw title
        context.method_27534(
            this.field_22793, 
            this.field_22785, 
            centerX, 
            startY, 
            0xFFFFFF
        );
        
        // Draw description
        String description = "Configure PokeRadar detection settings";
        context.method_27534(
            this.field_22793,
            class_2561.method_43470(description),
            centerX,
            startY + 15,
            0xAAAAAA
        );
        
        // Draw column headers
        int alarmCheckboxX = centerX - 180;
        // The header is shifted 5 px left of the alarm column so it lines up over the checkbox
        // squares.
        context.method_51439(
            this.field_22793,
            class_2561.method_43470("ALARM"),
            alarmCheckboxX - 5,
            startY + 40,
            0x00FF00,
            true
        );
        
        // Draw checkboxes
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Draw additional info text for each enabled checkbox
        int detectionCheckboxX = centerX - 130;
        int rowSpacing = 50;
        // Info lines are drawn at row Y + 23, directly under each checkbox. For example, the Ditto
        // note appears at y 203 when row1Y is 180.
        int row1Y = startY + 60;
        
        // Row 1: Ditto
        if (findDittoCheckbox != null && findDittoCheckbox.method_20372()) {
            // The note follows the live checkbox state, so it appears or disappears as soon as the
            // box is toggled, before anything is saved.
            String infoText = "✓ Ditto will be tracked automatically with PINK lines";
            context.method_51439(
                this.field_22793,
                class_2561.method_43470(infoText),
                detectionCheckboxX,
                row1Y + 23,
                0xFF69B4,
                true
            );
        }
        
        // Row 2: Legendary
        int row2Y = row1Y + rowSpacing;
        if (findLegendaryCheckbox != null && findLegendaryCheckbox.method_20372()) {
            String legendaryInfoText = "✓ Legendary Pokemon will be tracked automatically with RED lines";
            context.method_51439(
                this.field_22793,
                class_2561.method_43470(legendaryInfoText),
                detectionCheckboxX,
                row2Y + 23,
                0xFF0000,
                true
            );
        }
        
        // Row 3: Uncaught
        int row3Y = row2Y + rowSpacing;
        if (findUncaughtCheckbox != null && findUncaughtCheckbox.method_20372()) {
            String uncaughtInfoText = "✓ Uncaught Pokemon will be tracked automatically with GREEN lines";
            context.method_51439(
                this.field_22793,
                class_2561.method_43470(uncaughtInfoText),
                detectionCheckboxX,
                row3Y + 23,
                0x00FF00,
                true
            );
        }
        
        // Row 4: Shiny
        int row4Y = row3Y + rowSpacing;
        if (findShinyCheckbox != null && findShinyCheckbox.method_20372()) {
            String shinyInfoText = "✓ Shiny Pokemon will be tracked automatically with BLUE lines";
            context.method_51439(
                this.field_22793,
                class_2561.method_43470(shinyInfoText),
                detectionCheckboxX,
                row4Y + 23,
                0x0096FF,
                true
            );
        }
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Press Escape to close
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_END) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    /**
     * The checkbox states are written back here as well as through the toggle callbacks. This
     * makes the stored values match what is on screen however the screen is closed.
     */
    @Override
    public void method_25419() {
        // Save checkbox states to settings
        if (findDittoCheckbox != null) {
            Settings.setFindDitto(findDittoCheckbox.method_20372());
        }
        if (findLegendaryCheckbox != null) {
            Settings.setFindLegendaryPokemon(findLegendaryCheckbox.method_20372());
        }
        if (findUncaughtCheckbox != null) {
            Settings.setFindUncaughtPokemon(findUncaughtCheckbox.method_20372());
        }
        if (findShinyCheckbox != null) {
            Settings.setFindShinyPokemon(findShinyCheckbox.method_20372());
        }
        if (dittoAlarmCheckbox != null) {
            Settings.setDittoAlarm(dittoAlarmCheckbox.method_20372());
        }
        if (legendaryAlarmCheckbox != null) {
            Settings.setLegendaryAlarm(legendaryAlarmCheckbox.method_20372());
        }
        if (shinyAlarmCheckbox != null) {
            Settings.setShinyAlarm(shinyAlarmCheckbox.method_20372());
        }
        
        // The base close runs only after all seven values have been stored.
        super.method_25419();
    }
}
