package com.norrolor.util;

import java.util.Set;

/**
 * The legendary and mythical Pokemon of generations 1 to 9, by species name as Cobblemon writes it,
 * lowercased.
 */
public class LegendaryPokemon {
    /**
     * Entries must be lowercase and spelled with their spaces, hyphens and colon kept, as in
     * "type: null" or "tapu koko". A capitalised name never matches. Set.of throws when the class
     * loads if a name is listed twice.
     */
    private static final Set<String> LEGENDARY_POKEMON = Set.of(
        // Generation 1
        "articuno", "zapdos", "moltres", "mewtwo", "mew",
        // Generation 2
        "raikou", "entei", "suicune", "lugia", "ho-oh", "celebi",
        // Generation 3
        "regirock", "regice", "registeel", "latias", "latios", "kyogre", "groudon", "rayquaza",
        "jirachi", "deoxys",
        // Generation 4
        "uxie", "mesprit", "azelf", "dialga", "palkia", "heatran", "regigigas", "giratina",
        "cresselia", "phione", "manaphy", "darkrai", "shaymin", "arceus",
        // Generation 5
        "victini", "cobalion", "terrakion", "virizion", "tornadus", "thundurus", "reshiram",
        "zekrom", "landorus", "kyurem", "keldeo", "meloetta", "genesect",
        // Generation 6
        "xerneas", "yveltal", "zygarde", "diancie", "hoopa", "volcanion",
        // Generation 7
        "type: null", "silvally", "tapu koko", "tapu lele", "tapu bulu", "tapu fini", "cosmog",
        "cosmoem", "solgaleo", "lunala", "necrozma", "magearna", "marshadow", "zeraora", "meltan",
        "melmetal",
        // Generation 8
        "zacian", "zamazenta", "eternatus", "kubfu", "urshifu", "zarude", "regieleki", "regidrago",
        "glastrier", "spectrier", "calyrex", "enamorus",
        // Generation 9
        "wo-chien", "chien-pao", "ting-lu", "chi-yu", "koraidon", "miraidon", "okidogi",
        "munkidori", "fezandipiti", "ogerpon", "terapagos", "pecharunt"
    );

    /**
     * Check if a lowercased species name is a legendary or mythical Pokemon
     */
    public static boolean isLegendary(String pokemonName) {
        // Set.of's contains throws NullPointerException on null, so callers must pass a name.
        return LEGENDARY_POKEMON.contains(pokemonName);
    }
}
