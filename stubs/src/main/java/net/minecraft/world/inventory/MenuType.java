// Plain stand-in for Minecraft's MenuType: the kind of a container screen.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>("minecraft:generic_9x1");
    private final String id;

    private MenuType(String id) {
        this.id = id;
    }

    @Override
    public String toString() { return id; }
}
