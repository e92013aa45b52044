/*
 * Entries carry no weights here, while Minecraft's Pool pairs each entry with one.
 */
package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Pool. */
public record class_6012<E>(List<E> entries) {
    public static <E> class_6012<E> method_66214(E entry) { return new class_6012<>(List.of(entry)); }
}
