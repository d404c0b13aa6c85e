// Plain stand-in for Minecraft's WrittenBookItem: an item whose pages come from its written book content.
package net.minecraft.world.item;

public class WrittenBookItem extends Item {
    public WrittenBookItem(Properties properties) {
        super(properties);
    }
}
