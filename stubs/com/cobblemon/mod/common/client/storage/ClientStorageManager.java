// Stand-in for Cobblemon's ClientStorageManager (stubs/, not part of the mod).
package com.cobblemon.mod.common.client.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

public class ClientStorageManager {
    /** The player's party. */
    public final List<Pokemon> myParty = new ArrayList<>();
}
