// Stand-in for the host, Minecraft 1.21.1 with Fabric Loader (stubs/, not part of the mod): it loads
// the mod the way Fabric does and lets a player drive the game with one command a line.
package standin;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;

import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

public final class StandInGame {
    private static final Map<String, Integer> KEYS = Map.of("delete", GLFW.GLFW_KEY_DELETE, "end", GLFW.GLFW_KEY_END,
            "insert", GLFW.GLFW_KEY_INSERT, "escape", GLFW.GLFW_KEY_ESCAPE, "enter", GLFW.GLFW_KEY_ENTER,
            "tab", GLFW.GLFW_KEY_TAB, "up", GLFW.GLFW_KEY_UP, "down", GLFW.GLFW_KEY_DOWN,
            "backspace", GLFW.GLFW_KEY_BACKSPACE);
    private static String modId;

    /** Starts the game, then runs each line of standard input as a command. */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line);
        }
    }

    /**
     * Creates the client entrypoint that fabric.mod.json names and initializes it, then puts the
     * player at 0 0 0 in an empty world with no screen open.
     */
    public static void start() throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(
                StandInGame.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        modId = mod.get("id").getAsString();
        // Only the first client entrypoint is created and initialized; Fabric Loader runs every
        // one listed.
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(new class_243(0, 0, 0));
        client.field_1687 = new class_638();
    }

    /**
     * Runs one command, prints what it did and returns that. An unknown command or a bad argument
     * prints an error and changes nothing.
     */
    public static String run(String line) throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        class_437 screen = class_310.method_1551().field_1755;
        try {
            if (!line.isBlank()) {
                execute(line.trim().split("\\s+"), line.trim());
            }
        } catch (IllegalArgumentException e) {
            System.out.println("error: " + e.getMessage());
        } finally {
            class_437 now = class_310.method_1551().field_1755;
            if (now != screen) {
                System.out.println(now == null ? "screen closed" : "screen open: " + now.getClass().getSimpleName());
            }
            System.setOut(console);
        }
        String output = printed.toString(StandardCharsets.UTF_8);
        console.print(output);
        return output;
    }

    private static void execute(String[] words, String line) throws InterruptedException {
        class_310 client = class_310.method_1551();
        switch (words[0]) {
            case "spawn" -> {
                class_243 pos = new class_243(number(words, 2), number(words, 3), number(words, 4));
                boolean shiny = words.length > 5 && words[5].equals("shiny");
                PokemonEntity entity = new PokemonEntity(new Pokemon(PokemonSpecies.load(argument(words, 1)), shiny), pos);
                client.field_1687.addEntity(entity);
                System.out.println("spawned " + entity.getPokemon().getSpecies().getName() + (shiny ? " (shiny)" : "")
                        + " id " + entity.method_5628() + " at " + pos);
            }
            case "party" -> {
                Pokemon pokemon = new Pokemon(PokemonSpecies.load(argument(words, 1)), false);
                CobblemonClient.INSTANCE.getStorage().myParty.add(pokemon);
                System.out.println(pokemon.getSpecies().getName() + " joined the party");
            }
            case "key" -> {
                String name = argument(words, 1);
                int code = KEYS.containsKey(name) ? KEYS.get(name) : (int) number(words, 1);
                System.out.println("pressed key " + code);
                if (client.field_1755 != null) {
                    client.field_1755.method_25404(code, 0, 0);
                } else {
                    // Key bindings are read in the client tick, which follows the press at once.
                    class_304.method_1420(class_3675.method_1447(code));
                    tick(client, 1);
                }
            }
            case "type" -> {
                class_437 screen = screen(client);
                String text = line.substring(4).trim();
                for (char c : text.toCharArray()) {
                    screen.method_25400(c, 0);
                }
                System.out.println("typed " + text);
            }
            case "click" -> {
                boolean handled = screen(client).method_25402(number(words, 1), number(words, 2), 0);
                System.out.println("clicked " + words[1] + " " + words[2] + (handled ? "" : ": nothing there"));
            }
            case "tick" -> {
                int ticks = words.length > 1 ? (int) number(words, 1) : 1;
                tick(client, ticks);
                System.out.println("ticked " + ticks);
            }
            case "render" -> render(client);
            case "sync" -> {
                // The server writes the names as the payload's codec carries them; the client reads
                // the payload back with the registered codec and hands it to the receiver.
                List<String> names = Arrays.asList(words).subList(1, words.length);
                class_9129 buf = new class_9129();
                class_9135.field_48554.method_56433(class_9135.method_56363()).encode(buf, names);
                class_8710.class_9154<?> id = new class_8710.class_9154<>(class_2960.method_60655(modId, "pokedex_sync"));
                ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().codec(id).decode(buf));
                System.out.println("synced " + names);
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private static void tick(class_310 client, int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            Thread.sleep(50);
        }
    }

    private static void render(class_310 client) {
        class_4588 buffer = new class_4588();
        class_4184 camera = new class_4184(client.field_1724.method_33571());
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(
                new WorldRenderContext(camera, new class_4587(), layer -> buffer));
        List<Vector3f> points = buffer.positions();
        for (int i = 0; i + 1 < points.size(); i += 2) {
            System.out.printf("line from %s to %s colour 0x%08X%n", world(points.get(i), camera),
                    world(points.get(i + 1), camera), buffer.colors().get(i));
        }
        System.out.println(points.size() / 2 + " lines");
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_332(), 0, 0, 0);
        }
    }

    private static class_243 world(Vector3f point, class_4184 camera) {
        return new class_243(point.x, point.y, point.z).method_1019(camera.method_19326());
    }

    private static class_437 screen(class_310 client) {
        if (client.field_1755 == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return client.field_1755;
    }

    private static String argument(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException(words[0] + " needs more arguments");
        }
        return words[index];
    }

    private static double number(String[] words, int index) {
        return Double.parseDouble(argument(words, index));
    }
}
