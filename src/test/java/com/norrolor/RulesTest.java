/*
 * Checks the rules the jobs rest on: how search text is split and suggested, the detection range,
 * legendary spellings, and when the alarm may sound again. The first two tests drive a fresh Game;
 * the others call LegendaryPokemon and AlarmManager straight from the test's own class loader.
 */
package com.norrolor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrolor.audio.AlarmManager;
import com.norrolor.util.LegendaryPokemon;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on.
 */
class RulesTest {

    @Test
    void suggestionsFollowTheLastNameAndSearchesParseEveryName() throws Exception {
        Game game = new Game();
        game.play("spawn Pikachu 3 0 0\nspawn Eevee 4 0 0\nspawn Ditto 5 0 0");
        String typed = game.play("key delete\ntype ,\ntype eevee, , pik\nrender");
        assertTrue(typed.contains("text \"Pikachu\" at 174 195"));
        assertFalse(typed.contains("text \"Eevee\""));

        String applied = game.play("key down\nkey enter\nrender\nkey enter\ntick\nrender");
        assertTrue(applied.contains("text \", eevee,  , Pikachu, \""));
        // The suggestion replaces only the last name, and empty entries between commas are
        // skipped, so Eevee and Pikachu get one line each and Ditto none.
        assertTrue(applied.contains("2 lines"));
    }

    @Test
    void onlyPokemonWithin700BlocksAreDetected() throws Exception {
        Game game = new Game();
        game.settings(Game.FIND_DITTO);
        // 700 on one axis is in range and 701 is not; (0, 600, 400) is within 700 on every axis
        // yet about 721 away, so range is a straight-line distance.
        String lines = game.play("spawn Ditto 700 0 0\nspawn Ditto 0 0 701\nspawn Ditto 0 600 400\ntick\nrender");
        assertTrue(lines.contains("(700.0, 0.0, 0.0) colour 0xFFFF69B4"));
        assertTrue(lines.contains("1 lines"));
    }

    @Test
    void legendaryNamesMatchAsCobblemonWritesThemLowercased() {
        assertTrue(LegendaryPokemon.isLegendary("ho-oh"));
        assertTrue(LegendaryPokemon.isLegendary("tapu koko"));
        assertTrue(LegendaryPokemon.isLegendary("type: null"));
        assertTrue(LegendaryPokemon.isLegendary("pecharunt"));
        assertFalse(LegendaryPokemon.isLegendary("ditto"));
    }

    @Test
    void stoppedAlarmStaysSilentForTheSameIdsAndRearmsWhenSwitchedOff() {
        AlarmManager.setShinyAlarmActive(true, Set.of(5));
        AlarmManager.update();
        assertTrue(AlarmManager.isAlarmPlaying());

        AlarmManager.forceStopAlarm();
        AlarmManager.setShinyAlarmActive(true, Set.of(5));
        AlarmManager.update();
        assertFalse(AlarmManager.isAlarmPlaying());

        // After a forced stop, the same id set stays silent; switching the shiny alarm off with no
        // ids and on again rearms it.
        AlarmManager.setShinyAlarmActive(false, Set.of());
        AlarmManager.setShinyAlarmActive(true, Set.of(5));
        AlarmManager.update();
        assertTrue(AlarmManager.isAlarmPlaying());
    }
}
