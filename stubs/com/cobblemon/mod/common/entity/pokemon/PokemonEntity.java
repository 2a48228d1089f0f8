// Stand-in for Cobblemon's PokemonEntity (stubs/, not part of the mod).
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class PokemonEntity extends class_1297 {
    private final Pokemon pokemon;

    public PokemonEntity(Pokemon pokemon, class_243 pos) {
        super(pos);
        this.pokemon = pokemon;
    }

    /** The Pokemon this entity is. */
    public Pokemon getPokemon() {
        return pokemon;
    }
}
