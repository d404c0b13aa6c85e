// Plain stand-in for Codec: only names the value type it would encode.
package com.mojang.serialization;

/**
 * Encodes and decodes nothing, unlike the real Codec interface.
 */
public final class Codec<A> {
    public static final Codec<Long> LONG = new Codec<>("long");
    public static final Codec<Boolean> BOOL = new Codec<>("bool");
    public static final Codec<Integer> INT = new Codec<>("int");
    public static final Codec<String> STRING = new Codec<>("string");

    private final String name;

    private Codec(String name) {
        this.name = name;
    }

    public static <A> Codec<A> unit(A value) {
        return new Codec<>("unit " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
