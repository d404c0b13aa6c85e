/*
 * Registers an "/abyssalfrontier" command that needs gamemaster permission, with two subcommands
 * that both run for the executing player. "kit" hands out a depth gauge and the four bathysuit
 * armor pieces. "submersible" spawns a Copperfin in front of the player. A non-player source makes
 * getPlayerOrException throw, so the command fails before any work is done. Each handler returns 1
 * on success and 0 on a reported failure.
 */
package com.ixsato.abyssalfrontier.command;

import com.ixsato.abyssalfrontier.entity.CopperfinEntity;
import com.ixsato.abyssalfrontier.entity.CopperfinSystems;
import com.ixsato.abyssalfrontier.entity.ModEntities;
import com.ixsato.abyssalfrontier.item.ModItems;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ModCommands {
    private ModCommands() {
    }

    public static void initialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                Commands.literal("abyssalfrontier")
                        .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                        .then(Commands.literal("kit")
                                .executes(ModCommands::giveKit))
                        .then(Commands.literal("submersible")
                                .executes(ModCommands::spawnSubmersible))));
    }

    private static int spawnSubmersible(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.getPlayerOrException();
        // Starts from the block three steps ahead in the direction the player faces, at the
        // player's feet level.
        BlockPos candidate = player.blockPosition().relative(player.getDirection(), 3);
        BlockPos spawnPos = candidate;
        // Scans seven heights, from two above down to four below, and keeps the highest water
        // block. If none holds water, the unchanged candidate is used. For example, with water
        // only at -1 and -3, the loop stops at -1.
        for (int y = 2; y >= -4; y--) {
            BlockPos inspected = candidate.offset(0, y, 0);
            if (player.level().getFluidState(inspected).is(FluidTags.WATER)) {
                spawnPos = inspected;
                break;
            }
        }

        CopperfinEntity copperfin = ModEntities.COPPERFIN.create(player.level(), EntitySpawnReason.COMMAND);
        if (copperfin == null) {
            source.sendFailure(Component.translatable("command.abyssal_frontier.submersible.failed"));
            return 0;
        }

        // Centers the hull on the block horizontally and lifts it 0.20 above the block's base.
        copperfin.setPos(spawnPos.getX() + 0.5, spawnPos.getY() + 0.20, spawnPos.getZ() + 0.5);
        copperfin.setYRot(player.getYRot());
        // The position is set first so that the bounding box is tested where the hull will
        // actually sit. When the box is blocked, the created entity is never added to the level.
        if (!player.level().noCollision(copperfin, copperfin.getBoundingBox())) {
            source.sendFailure(Component.translatable("command.abyssal_frontier.submersible.blocked"));
            return 0;
        }
        player.level().addFreshEntity(copperfin);
        // Passes the hull rating into the translated success message as its argument.
        source.sendSuccess(() -> Component.translatable(
                "command.abyssal_frontier.submersible.spawned",
                CopperfinSystems.HULL_RATING_METERS), false);
        return 1;
    }

    private static int giveKit(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.getPlayerOrException();
        grantKit(player);
        source.sendSuccess(() -> Component.translatable(
                "command.abyssal_frontier.kit.received",
                79), false);
        return 1;
    }

    /**
     * Adds a depth gauge only when no gauge stack is present anywhere in the inventory, so running
     * the command again does not stack duplicates.
     */
    private static void grantKit(ServerPlayer player) {
        if (!player.getInventory().contains(stack -> stack.is(ModItems.DEPTH_GAUGE))) {
            player.getInventory().add(new ItemStack(ModItems.DEPTH_GAUGE));
        }
        equipOrGive(player, ModItems.BATHYSUIT_HELMET, EquipmentSlot.HEAD);
        equipOrGive(player, ModItems.BATHYSUIT_CHESTPLATE, EquipmentSlot.CHEST);
        equipOrGive(player, ModItems.BATHYSUIT_LEGGINGS, EquipmentSlot.LEGS);
        equipOrGive(player, ModItems.BATHYSUIT_BOOTS, EquipmentSlot.FEET);
    }

    /**
     * Does nothing when the slot or the inventory already holds this item. Otherwise it equips
     * into an empty slot. An occupied slot is never replaced: the piece goes into the inventory
     * instead, and is dropped at the player when the inventory is full.
     */
    private static void equipOrGive(ServerPlayer player, Item item, EquipmentSlot slot) {
        if (player.getItemBySlot(slot).is(item) || player.getInventory().contains(stack -> stack.is(item))) {
            return;
        }
        ItemStack stack = new ItemStack(item);
        if (player.getItemBySlot(slot).isEmpty()) {
            player.setItemSlot(slot, stack);
        } else if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }
}
