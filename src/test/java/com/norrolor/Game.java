package com.norrolor;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in game, started afresh in a class loader of its own, so that no static state passes
 * from one test to the next. Settings are toggled on its settings screen, at these points.
 */
final class Game {
    /**
     * The find toggles sit at x 195 and the alarm toggles at x 145, in rows 50 apart starting at y
     * 125.
     */
    static final String FIND_DITTO = "click 195 125";
    static final String DITTO_ALARM = "click 145 125";
    static final String FIND_LEGENDARY = "click 195 175";
    static final String LEGENDARY_ALARM = "click 145 175";
    static final String FIND_UNCAUGHT = "click 195 225";
    static final String FIND_SHINY = "click 195 275";

    private final Method run;

    Game() throws Exception {
        List<URL> classpath = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classpath.add(new File(path).toURI().toURL());
        }
        // The parent is the platform loader rather than the application loader, so the game's
        // classes and their statics are loaded anew for each Game.
        ClassLoader loader = new URLClassLoader(classpath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader());
        Class<?> game = loader.loadClass("standin.StandInGame");
        // start must run once before any command is played.
        game.getMethod("start").invoke(null);
        run = game.getMethod("run", String.class);
    }

    /** Runs each line as a command and returns what they printed. */
    String play(String commands) throws Exception {
        StringBuilder printed = new StringBuilder();
        for (String line : commands.split("\n")) {
            // run is static, hence the null receiver.
            printed.append(run.invoke(null, line));
        }
        return printed.toString();
    }

    /** Opens the settings screen, clicks each point, and closes it. */
    String settings(String... clicks) throws Exception {
        // "end" opens the settings screen and "escape" closes it, so every click lands while the
        // screen is open.
        return play("key end\n" + String.join("\n", clicks) + "\nkey escape");
    }
}
