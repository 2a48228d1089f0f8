/*
 * Plays each job end to end: every test builds a fresh Game, drives it with text commands and
 * checks what it prints, such as lines with their colours and count, screen text, and sounds
 * started and stopped. Caught species persist in a file on disk, which outlives each Game's class
 * loader.
 */
package com.norrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the mod, played through the stand-in game.
 */
class PokeRadarTest {
    /**
     * The path is relative, so it resolves against the working directory; the caught tracker
     * writes the file there and the tests read it back.
     */
    private static final Path CAUGHT_FILE = Path.of("config/cobblemon-pokeradar/caught-pokemon.json");
    /**
     * Every line starts one block along the +Z look vector from eyes 1.62 above the feet, so only
     * the end differs per target.
     */
    private static final String FROM = "line from (0.0, 1.62, 1.0) to ";

    @BeforeEach
    void forgetCaughtPokemon() throws Exception {
        // Deleting the file before each test keeps caught species from passing between tests,
        // which separate class loaders alone would not stop.
        Files.deleteIfExists(CAUGHT_FILE);
    }

    @Test
    void searchDrawsAYellowLineToTheClosestPikachuInRange() throws Exception {
        Game game = new Game();
        // Pikachu at (10, 0, 5) is about 11.2 away against 20.6 for (20, 0, 5), and (800, 0, 0) is
        // out of range, so a one-species search draws only the closest line; Eevee doesn't match.
        game.play("spawn Pikachu 20 0 5\nspawn Pikachu 10 0 5\nspawn Pikachu 800 0 0\nspawn Eevee 3 0 3");

        String search = game.play("key delete\ntype pika\nrender\nkey tab\nkey enter\ntick");
        assertTrue(search.contains("text \"Pikachu\" at 174 195"));
        assertTrue(search.contains("screen closed"));
        String lines = game.play("render");
        assertTrue(lines.contains(FROM + "(10.0, 0.0, 5.0) colour 0xFFFFFF00"));
        assertTrue(lines.contains("1 lines"));
    }

    @Test
    void settingsScreenTogglesFindDittoAndDrawsPinkLines() throws Exception {
        Game game = new Game();
        String screen = game.play("key end\n" + Game.FIND_DITTO + "\nrender\nkey escape");
        assertTrue(screen.contains("[x] Find Ditto (Auto-detect with PINK lines)"));
        assertTrue(screen.contains("text \"✓ Ditto will be tracked automatically with PINK lines\" at 190 143 colour 0x00FF69B4"));
        assertTrue(screen.contains("screen closed"));

        String lines = game.play("spawn Ditto 3 0 3\nspawn Pikachu 4 0 4\ntick\nrender");
        assertTrue(lines.contains(FROM + "(3.0, 0.0, 3.0) colour 0xFFFF69B4"));
        assertTrue(lines.contains("1 lines"));
        // Pikachu gets no line because no search is running, and no sound plays because the Ditto
        // alarm was never turned on.
        assertFalse(lines.contains("sound play"));
    }

    @Test
    void detectionDrawsRedLegendaryGreenUncaughtAndBlueShinyLines() throws Exception {
        Game game = new Game();
        game.settings(Game.FIND_LEGENDARY, Game.LEGENDARY_ALARM, Game.FIND_UNCAUGHT, Game.FIND_SHINY);
        // Mewtwo and Zacian are uncaught as well as legendary, so each gets a red and a green
        // line, and the shiny Pikachu a green and a blue one: 2 + 2 + 2 = 6.
        String lines = game.play("spawn Mewtwo 0 0 30\nspawn Zacian 0 0 -30\nspawn Pikachu 9 0 0 shiny\ntick\nrender");
        assertTrue(lines.contains("sound play cobblemon_pokeradar:alarm /assets/cobblemon_pokeradar/sounds/alarm.ogg"));
        assertTrue(lines.contains(FROM + "(0.0, 0.0, 30.0) colour 0xFFFF0000"));
        assertTrue(lines.contains(FROM + "(0.0, 0.0, -30.0) colour 0xFFFF0000"));
        assertFalse(lines.contains("(9.0, 0.0, 0.0) colour 0xFFFF0000"));
        assertTrue(lines.contains(FROM + "(9.0, 0.0, 0.0) colour 0xFF00FF00"));
        assertTrue(lines.contains(FROM + "(9.0, 0.0, 0.0) colour 0xFF0096FF"));
        assertTrue(lines.contains("6 lines"));
    }

    @Test
    void alarmSoundsForADittoAndTheStopKeySilencesItUntilAnotherSpawns() throws Exception {
        Game game = new Game();
        game.settings(Game.FIND_DITTO, Game.DITTO_ALARM);
        assertTrue(game.play("spawn Ditto 3 0 3\ntick").contains("sound play cobblemon_pokeradar:alarm"));
        assertTrue(game.play("key insert").contains("sound stop cobblemon_pokeradar:alarm"));
        // The stopped alarm stays off while the same Ditto is there; only a new Ditto starts it
        // again.
        assertFalse(game.play("tick 2").contains("sound play"));
        assertTrue(game.play("spawn Ditto -3 0 -3\ntick").contains("sound play cobblemon_pokeradar:alarm"));
    }

    @Test
    void caughtTrackerTakesThePartyAndKeepsItInItsFile() throws Exception {
        // A file cut short by an interrupted save is read as empty, and the game still starts.
        Files.createDirectories(CAUGHT_FILE.getParent());
        Files.writeString(CAUGHT_FILE, "[\n  \"charmander\",\n  \"squir");
        Game game = new Game();
        // The party is scanned on the first tick, which the settings key runs, then every 5 s.
        game.play("party Bulbasaur");
        game.settings(Game.FIND_UNCAUGHT);
        // Charmander counts as uncaught because the cut-short file gave nothing, while Bulbasaur,
        // taken from the party, does not.
        String lines = game.play("spawn Bulbasaur 4 0 0\nspawn Charmander 5 0 0\ntick\nrender");
        assertTrue(lines.contains(FROM + "(5.0, 0.0, 0.0) colour 0xFF00FF00"));
        assertTrue(lines.contains("1 lines"));
        assertTrue(Files.readString(CAUGHT_FILE).contains("\"bulbasaur\""));

        Game next = new Game();
        next.settings(Game.FIND_UNCAUGHT);
        // A new Game reads the file saved above, so Bulbasaur is already caught and nothing is
        // drawn.
        assertTrue(next.play("spawn Bulbasaur 4 0 0\ntick\nrender").contains("0 lines"));
    }

    @Test
    void pokedexSyncMarksItsSpeciesCaught() throws Exception {
        Game game = new Game();
        game.settings(Game.FIND_UNCAUGHT);
        assertTrue(game.play("spawn Eevee 5 0 0\nspawn Vulpix -5 0 0\ntick\nrender").contains("2 lines"));

        String lines = game.play("sync eevee\ntick\nrender");
        assertTrue(lines.contains(FROM + "(-5.0, 0.0, 0.0) colour 0xFF00FF00"));
        assertTrue(lines.contains("1 lines"));
        // The file holds only eevee, written as a JSON array indented by two spaces.
        assertEquals("[\n  \"eevee\"\n]", Files.readString(CAUGHT_FILE));
    }
}
