// Plain stand-in for Minecraft's Item: an item kind with its id, stack size, rarity and default components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
    private static final double BLOCK_INTERACTION_RANGE = 4.5;
    private final ResourceKey<Item> key;
    private final int maxStackSize;
    private final Rarity rarity;
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        if (properties.key == null) {
            throw new NullPointerException("Item id not set");
        }
        this.key = properties.key;
        this.maxStackSize = properties.maxStackSize;
        this.rarity = properties.rarity;
        this.components = Map.copyOf(properties.components);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** The stand-in's stacks carry no enchantments, so only an item that says so glints. */
    public boolean isFoil(ItemStack stack) {
        return false;
    }

    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = new Vec3(player.getX(), player.getEyeY(), player.getZ());
        // Reach is fixed at 4.5 blocks; the game reads the player's block interaction range, which
        // creative mode raises.
        Vec3 end = eye.add(player.getLookAngle().scale(BLOCK_INTERACTION_RANGE));
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluid, player));
    }

    /**
     * Stack size and rarity are plain fields here, so setting them as components leaves these
     * getters unchanged, unlike the game.
     */
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public Rarity getRarity() { return rarity; }

    @SuppressWarnings("unchecked")
    public <T> T getDefault(DataComponentType<T> type) { return (T) components.get(type); }

    public String getDescriptionId() {
        // Slashes stay in the path; the game turns them into dots, so path a/b gives
        // item.minecraft.a.b there.
        return "item." + key.identifier().getNamespace() + "." + key.identifier().getPath();
    }

    public Component getName() { return Component.translatable(getDescriptionId()); }

    @Override
    public String toString() { return key.identifier().toString(); }

    public static class Properties {
        private ResourceKey<Item> key;
        private int maxStackSize = 64;
        private Rarity rarity = Rarity.COMMON;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> key) {
            this.key = key;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /** Worn in the armour type's slot, unstackable as armour is. */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // No durability, armour attributes, enchantability or repair item are set, all of
            // which the game adds.
            this.maxStackSize = 1;
            return component(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), material));
        }
    }
}
