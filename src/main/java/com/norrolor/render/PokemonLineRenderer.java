package com.norrolor.render;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.norrolor.tracker.PokemonTracker;

import java.util.Collection;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import org.joml.Matrix4f;

/**
 * Draws a line from just ahead of the camera to each tracked Pokemon, in the colour of its group:
 * yellow for the search, then pink, red, green and blue for the Ditto, legendary, uncaught and
 * shiny groups while their find toggles are on.
 */
public class PokemonLineRenderer {
    private final PokemonTracker tracker;

    public PokemonLineRenderer(PokemonTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Draws the lines for one frame. Nothing is drawn without a player.
     */
    public void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // Points are relative to the camera, so the start is the look vector itself.
        class_243 camera = context.camera().method_19326();
        class_243 start = client.field_1724.method_5828(1.0F);
        class_4587.class_4665 entry = context.matrixStack().method_23760();
        class_4588 lines = context.consumers().getBuffer(class_1921.method_23594());

        // A single-species search shows only the closest match.
        Collection<PokemonEntity> searched = tracker.isSingleSearch()
            ? Stream.ofNullable(tracker.getClosestPokemon()).toList()
            : tracker.getTrackedPokemon().values();
        // The search line is always drawn, even for an empty search. A Pokemon in several groups
        // gets one line per group, so a shiny, uncaught Pikachu gets both a green and a blue line.
        drawLines(lines, entry, camera, start, searched, 0xFFFFFF00);
        if (tracker.hasDittoTracked()) {
            drawLines(lines, entry, camera, start, tracker.getDittoTracked().values(), 0xFFFF69B4);
        }
        if (tracker.hasLegendaryTracked()) {
            drawLines(lines, entry, camera, start, tracker.getLegendaryTracked().values(), 0xFFFF0000);
        }
        if (tracker.hasUncaughtTracked()) {
            drawLines(lines, entry, camera, start, tracker.getUncaughtTracked().values(), 0xFF00FF00);
        }
        if (tracker.hasShinyTracked()) {
            drawLines(lines, entry, camera, start, tracker.getShinyTracked().values(), 0xFF0096FF);
        }
    }

    /**
     * Each target adds one segment of two vertices, both carrying the unit direction as their
     * normal. For example, start (0, 0, 1) and end (3, 0, 5) give direction (3, 0, 4), length 5
     * and normal (0.6, 0, 0.8).
     */
    private void drawLines(class_4588 lines, class_4587.class_4665 entry, class_243 camera, class_243 start,
            Collection<PokemonEntity> targets, int color) {
        Matrix4f matrix = entry.method_23761();
        for (PokemonEntity target : targets) {
            // The target is also shifted by the camera, so the start and end points share one
            // frame.
            class_243 end = target.method_19538().method_1020(camera);
            class_243 direction = end.method_1020(start);
            float length = (float) end.method_1022(start);
            float nx = (float) direction.field_1352 / length;
            float ny = (float) direction.field_1351 / length;
            float nz = (float) direction.field_1350 / length;
            lines.method_22918(matrix, (float) start.field_1352, (float) start.field_1351, (float) start.field_1350)
                .method_39415(color).method_60831(entry, nx, ny, nz);
            lines.method_22918(matrix, (float) end.field_1352, (float) end.field_1351, (float) end.field_1350)
                .method_39415(color).method_60831(entry, nx, ny, nz);
        }
    }
}
