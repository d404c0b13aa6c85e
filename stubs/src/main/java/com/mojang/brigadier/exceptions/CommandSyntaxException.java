// Plain stand-in for CommandSyntaxException: a checked command failure with a readable message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }

    public static CommandSyntaxException simple(String message) {
        return new CommandSyntaxException(message);
    }
}
