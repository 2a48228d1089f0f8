// Stand-in for Cobblemon's Pokemon (stubs/, not part of the mod).
package com.cobblemon.mod.common.pokemon;

public class Pokemon {
    private final Species species;
    private final boolean shiny;

    public Pokemon(Species species, boolean shiny) {
        this.species = species;
        this.shiny = shiny;
    }

    /** The Pokemon's species. */
    public Species getSpecies() {
        return species;
    }

    /** True for a shiny Pokemon. */
    public boolean getShiny() {
        return shiny;
    }
}
