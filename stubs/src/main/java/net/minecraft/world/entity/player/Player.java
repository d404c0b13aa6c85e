// Plain stand-in for Minecraft's Player: inventory, abilities, sneaking, menus, drops, stats and messages.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final String name;
    private int nextContainerId;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    @Override
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }

    @Override
    public Component getName() { return Component.literal(name); }

    /**
     * Abilities here block every damage source, while the game lets damage that bypasses
     * invulnerability through.
     */
    @Override
    public boolean isInvulnerableToBase(DamageSource source) { return super.isInvulnerableToBase(source) || abilities.invulnerable; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.setItem(inventory.getSelectedSlot(), stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    public OptionalInt openMenu(MenuProvider provider) {
        // Ids count up without wrapping and an open menu is replaced without being closed; the
        // game's server player cycles ids from 1 to 100 and closes the old menu first.
        containerMenu = provider.createMenu(++nextContainerId, inventory, this);
        level().report("menu: " + provider.getDisplayName().getString() + " (" + containerMenu.getType() + ")");
        return OptionalInt.of(containerMenu.containerId);
    }

    /** Throws the stack from the player's eyes into the world. */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty() || !(level() instanceof ServerLevel serverLevel)) {
            return null;
        }
        // The throwRandomly flag is ignored and the item gets no throw motion, unlike the game.
        ItemEntity item = new ItemEntity(serverLevel, getX(), getEyeY() - 0.3, getZ(), stack);
        serverLevel.addFreshEntity(item);
        return item;
    }

    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public void sendSystemMessage(Component message) { level().report("chat: " + message.getString()); }

    public void sendOverlayMessage(Component message) { level().report("action bar: " + message.getString()); }
}
