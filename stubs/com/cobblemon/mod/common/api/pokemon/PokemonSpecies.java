// Stand-in for Cobblemon's PokemonSpecies (stubs/, not part of the mod): the species the stand-in
// game has loaded, each the first time it is asked for.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PokemonSpecies {
    private static final Map<String, Species> SPECIES = new LinkedHashMap<>();

    /** The loaded species. */
    public static Collection<Species> getSpecies() {
        return SPECIES.values();
    }

    /** The species of that name, in any case, loaded the first time it is asked for. */
    public static Species load(String name) {
        return SPECIES.computeIfAbsent(name.toLowerCase(), key -> new Species(name));
    }
}
