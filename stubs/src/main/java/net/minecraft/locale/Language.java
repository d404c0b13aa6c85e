// Plain stand-in for Language: English text from assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, Map<String, String>> FILES = new HashMap<>();

    private Language() {
    }

    /** Tries each dot-separated segment of the key as a namespace; a missing entry gives the key. */
    public static synchronized String get(String key) {
        // Looks only in files named by the key's own segments, where the game merges every
        // namespace into one table. For block.foo.bar it reads assets/block, then assets/foo, then
        // assets/bar, and gives back the key if none has it.
        for (String namespace : key.split("\\.")) {
            String text = namespace.isEmpty() ? null : FILES.computeIfAbsent(namespace, Language::load).get(key);
            if (text != null) {
                return text;
            }
        }
        return key;
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> entries = new HashMap<>();
        InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return entries;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }
}
