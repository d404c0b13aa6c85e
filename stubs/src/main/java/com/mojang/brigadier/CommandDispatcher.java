// Plain stand-in for CommandDispatcher: literal command tree and word-by-word execution.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Walks the space-separated words; a node whose requirement fails counts as unknown. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String command = input.trim();
        LiteralArgumentBuilder<S> node = root;
        String read = "";
        // Only literal words are matched; real Brigadier also parses argument nodes and follows
        // redirects.
        for (String word : command.split(" +")) {
            read = read.isEmpty() ? word : read + " " + word;
            LiteralArgumentBuilder<S> next = node.getChild(word);
            if (next == null || !next.getRequirement().test(source)) {
                throw CommandSyntaxException.simple((node == root ? "Unknown command: " : "Incorrect argument for command: ") + read);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw CommandSyntaxException.simple("Unknown or incomplete command: " + command);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
