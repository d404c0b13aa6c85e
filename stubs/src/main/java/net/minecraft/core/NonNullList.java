// Plain stand-in for Minecraft's NonNullList: a fixed-size list that refuses nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Keeps no fill value, so clear on a non-empty list throws, where the game's list refills each
 * slot.
 */
public final class NonNullList<E> extends AbstractList<E> {
    private final Object[] elements;

    private NonNullList(Object[] elements) {
        this.elements = elements;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] elements = new Object[size];
        Arrays.fill(elements, Objects.requireNonNull(fill));
        return new NonNullList<>(elements);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) { return (E) elements[index]; }

    @Override
    public E set(int index, E element) {
        E previous = get(index);
        elements[index] = Objects.requireNonNull(element);
        return previous;
    }

    @Override
    public int size() { return elements.length; }
}
