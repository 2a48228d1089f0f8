// Stand-in for Cobblemon's Species (stubs/, not part of the mod).
package com.cobblemon.mod.common.pokemon;

public class Species {
    private final String name;

    public Species(String name) {
        this.name = name;
    }

    /** The species' name. */
    public String getName() {
        return name;
    }
}
