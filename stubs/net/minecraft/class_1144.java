// Stand-in for Minecraft's SoundManager (stubs/, not part of the mod): it looks each sound up in its
// mod's assets/<namespace>/sounds.json and prints the file it would play, and what it stops.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class class_1144 {
    /** Starts the sound: prints its id and sound file, or that it is not declared or has no file. */
    public void method_4873(class_1113 sound) {
        class_2960 id = ((class_1109) sound).sound().id();
        String file = null;
        try (InputStream declared = getClass().getResourceAsStream("/assets/" + id.namespace() + "/sounds.json")) {
            JsonObject sounds = declared == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(declared, StandardCharsets.UTF_8)).getAsJsonObject();
            if (sounds.has(id.path())) {
                String name = sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0).getAsString();
                file = "/assets/" + name.replace(":", "/sounds/") + ".ogg";
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean found = file != null && getClass().getResource(file) != null;
        System.out.println(found ? "sound play " + id + " " + file : "sound unknown " + id);
    }

    /** Stops the sound. */
    public void method_4870(class_1113 sound) {
        System.out.println("sound stop " + sound);
    }
}
