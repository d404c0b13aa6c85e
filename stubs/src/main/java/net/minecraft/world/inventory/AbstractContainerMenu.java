// Plain stand-in for Minecraft's AbstractContainerMenu: an open container screen's type and id.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
}
