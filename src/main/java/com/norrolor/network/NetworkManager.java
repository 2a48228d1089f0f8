package com.norrolor.network;

import com.norrolor.NorroLor;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Registers the Pokedex sync packet, in which the server sends the species the player has caught.
 */
public class NetworkManager {

    /**
     * Server-to-client payload listing the names of caught species
     */
    public record PokedexSyncPayload(List<String> caughtSpecies) implements class_8710 {
        /**
         * The server must send under this same namespace and "pokedex_sync" path; a payload under
         * any other id reaches no receiver registered here.
         */
        public static final class_8710.class_9154<PokedexSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(NorroLor.MOD_ID, "pokedex_sync"));
        /**
         * Encodes the list read through caughtSpecies and decodes by calling the constructor, so
         * the record's one component is all that is sent.
         */
        public static final class_9139<class_9129, PokedexSyncPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554.method_56433(class_9135.method_56363()),
            PokedexSyncPayload::caughtSpecies,
            PokedexSyncPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Registers the payload and its client receiver, which marks every species it lists caught
     */
    public static void registerPackets() {
        PayloadTypeRegistry.playS2C().register(PokedexSyncPayload.ID, PokedexSyncPayload.CODEC);
        // The caught tracker is created after this call, but payloads only arrive once in game.
        ClientPlayNetworking.registerGlobalReceiver(PokedexSyncPayload.ID, (payload, context) -> {
            for (String name : payload.caughtSpecies()) {
                // Names are passed on exactly as sent, so any lowercasing or dropping of
                // duplicates is left to addCaught.
                NorroLor.getCaughtPokemonTracker().addCaught(name);
            }
        });
    }
}
