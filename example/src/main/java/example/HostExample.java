// The host example: plays Minecraft's and Fabric's part for the mod on the stand-in in stubs/, one action a line.
package example;

import com.ixsato.abyssalfrontier.data.ModAttachments;
import com.ixsato.abyssalfrontier.world.ModWorldGeneration;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Holds one server, its overworld and one player, and turns text lines into actions on them. run
 * parses a line, dispatches it through act to the helper methods, and then appends any level
 * events logged since the previous run, using printedEvents to remember how far it has already
 * reported.
 */
public final class HostExample {
    /**
     * Seeds the server, and also every RandomSource made here: spawncheck uses it as is, and
     * trench mixes it with the origin, so repeating an action repeats its random outcome.
     */
    private static final long SEED = 26L;
    /**
     * Carries the IS_DEEP_OCEAN tag so tag-based biome checks match it; PLAINS has no tags and is
     * the contrast the biome action can switch to.
     */
    public static final Holder<Biome> DEEP_OCEAN = Holder.direct(new Biome(Identifier.withDefaultNamespace("deep_ocean"),
        Set.of(BiomeTags.IS_DEEP_OCEAN)));
    public static final Holder<Biome> PLAINS = Holder.direct(new Biome(Identifier.withDefaultNamespace("plains"), Set.of()));
    /**
     * Static, so the guard holds across every HostExample in the JVM and the entrypoints run at
     * most once.
     */
    private static boolean modLoaded;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    /**
     * Index into level.events(): entries before it have already been returned by run, and run
     * moves it to the end after each call.
     */
    private int printedEvents;

    /** Loads the mod once, as Fabric does, then makes the world and one player above the ocean. */
    public HostExample() {
        // Runs first, so bootstrap and every main and client entrypoint have finished before the
        // server and its level are built.
        loadMod();
        server = new MinecraftServer(SEED, DEEP_OCEAN);
        level = server.overworld();
        player = new ServerPlayer(server, level, "Diver");
        // Centres the player on block 0, 0 at y 64, one above the sea level that main's banner
        // quotes.
        player.setPos(0.5, 64, 0.5);
        // Starts at level 4, the value the op action restores; deop sets 0.
        player.setPermissionLevel(4);
        server.getPlayerList().placeNewPlayer(player);
        // Points the client singleton at the server's own player and level, so client-side code
        // such as HUD elements sees the same objects.
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
    }

    private static synchronized void loadMod() {
        if (modLoaded) {
            return;
        }
        // The flag is set before bootstrap runs, so if bootstrap or an initializer throws, a later
        // call returns at once and does not retry. Main entrypoints all run before any client
        // entrypoint.
        modLoaded = true;
        Bootstrap.bootStrap();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /**
     * Reads standard input until end of stream or a line that trims to quit; blank lines are
     * skipped, and every other line is echoed after "> " and run trimmed.
     */
    public static void main(String[] args) throws Exception {
        HostExample host = new HostExample();
        System.out.println("Host example ready: a deep ocean (sea level 63, floor 24) and a player at 0.5 64 0.5. Type actions, or quit.");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                host.run(line.trim()).forEach(System.out::println);
            }
        }
    }

    /** Runs one action and returns what it printed, followed by what happened in the world meanwhile. */
    public List<String> run(String line) {
        // Any RuntimeException from the action becomes one "error: " line, using the exception
        // itself when it has no message, so the input loop keeps going; world events are still
        // appended after an error.
        List<String> out = new ArrayList<>();
        try {
            // Splits on runs of whitespace, so words[0] is the verb when the line is trimmed, as
            // main does.
            act(line.split("\\s+"), line, out);
        } catch (RuntimeException exception) {
            out.add("error: " + (exception.getMessage() == null ? exception : exception.getMessage()));
        }
        List<String> events = level.events();
        // Only the events logged since the last call, including those from ticks run by this
        // action.
        out.addAll(events.subList(printedEvents, events.size()));
        printedEvents = events.size();
        return out;
    }

    /**
     * Dispatches on the verb. number and blockPos throw IllegalArgumentException for a missing or
     * non-numeric argument, and a direct words[1] on a one-word line throws
     * ArrayIndexOutOfBoundsException; run reports both as errors.
     */
    private void act(String[] words, String line, List<String> out) {
        switch (words[0]) {
            case "op", "deop" -> {
                player.setPermissionLevel(words[0].equals("op") ? 4 : 0);
                out.add("permission level " + (words[0].equals("op") ? 4 : 0));
            }
            // Upper-cases the name, so "gamemode creative" becomes CREATIVE; an unknown name makes
            // valueOf throw.
            case "gamemode" -> player.setGameMode(GameType.valueOf(words[1].toUpperCase(Locale.ROOT)));
            case "tp" -> {
                // Dismounts first so the player is moved on its own rather than as a passenger.
                player.stopRiding();
                player.setPos(number(words, 1), number(words, 2), number(words, 3));
                // Rotation is set only when both yaw and pitch are given: "tp 0 64 0 90" has five
                // words, so the rotation stays as it was.
                if (words.length > 5) {
                    player.setYRot((float) number(words, 4));
                    player.setXRot((float) number(words, 5));
                }
                out.add("at " + position(player) + " facing " + player.getDirection().name().toLowerCase(Locale.ROOT));
            }
            // Truncates the number to an int, so "floor 24.9" sets 24.
            case "floor" -> level.setOceanFloor((int) number(words, 1));
            case "biome" -> {
                Holder<Biome> biome = switch (words[1]) {
                    case "deep_ocean" -> DEEP_OCEAN;
                    case "plains" -> PLAINS;
                    default -> throw new IllegalArgumentException("biome is deep_ocean or plains");
                };
                level.setBiome(biome);
                // Lists what BiomeModifications added to the newly chosen biome.
                biomeAdditions(biome.value(), out);
            }
            case "give" -> {
                ItemStack stack = stack(words);
                // add returns false when the stack did not all fit; the message prints the stack
                // as add leaves it.
                if (!player.getInventory().add(stack)) {
                    out.add("inventory full, " + stack + " left over");
                }
            }
            // Replaces the main-hand item outright, without putting the old one in the inventory.
            case "hold" -> player.setItemInHand(InteractionHand.MAIN_HAND, stack(words));
            case "inv" -> inventory(out);
            case "examine" -> examine(player.getItemInHand(InteractionHand.MAIN_HAND), out);
            case "use" -> out.add("use: " + player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND));
            case "summon" -> {
                EntityType<?> type = entityType(words[1]);
                // Created with the COMMAND reason, then positioned before it is added, so it
                // enters the level at the given coordinates.
                Entity entity = type.create(level, EntitySpawnReason.COMMAND);
                entity.setPos(number(words, 2), number(words, 3), number(words, 4));
                level.addFreshEntity(entity);
                out.add("summoned #" + entity.getId() + " " + type);
            }
            case "entities" -> {
                for (Entity entity : level.getAllEntities()) {
                    // The player is left out so the list shows only other entities.
                    if (entity != player) {
                        out.add(describe(entity));
                    }
                }
            }
            case "interact" -> {
                Entity entity = entity(words);
                // The sneak flag holds only for this one interaction and is cleared afterwards, so
                // later actions see a standing player.
                player.setShiftKeyDown(words.length > 2 && words[2].equals("sneak"));
                out.add("interact: " + entity.interact(player, InteractionHand.MAIN_HAND, entity.position()));
                player.setShiftKeyDown(false);
            }
            // The third word is the damage amount; hurtServer's boolean chooses between hit and no
            // effect.
            case "attack" -> out.add("attack: " + (entity(words).hurtServer(level, level.damageSources().playerAttack(player), (float) number(words, 2)) ? "hit" : "no effect"));
            case "ride" -> out.add(player.startRiding(entity(words)) ? "riding" : "cannot ride that");
            case "dismount" -> player.stopRiding();
            case "input" -> {
                // Key words may come in any order after the verb and unknown words are ignored;
                // the sixth flag is always false.
                List<String> keys = List.of(words).subList(1, words.length);
                player.setLastClientInput(new Input(keys.contains("forward"), keys.contains("backward"), keys.contains("left"),
                    keys.contains("right"), keys.contains("jump"), false, keys.contains("sprint")));
            }
            case "tick" -> {
                // Defaults to one tick; "tick 2.9" runs 2, and zero or a negative number runs none
                // but still prints the line.
                int ticks = words.length > 1 ? (int) number(words, 1) : 1;
                for (int tick = 0; tick < ticks; tick++) {
                    server.tickServer();
                }
                out.add("ticked " + ticks + " (server tick " + server.getTickCount() + ")");
            }
            case "trench" -> trench((int) number(words, 1), (int) number(words, 2), out);
            case "block" -> {
                BlockPos pos = blockPos(words, 1);
                BlockEntity blockEntity = level.getBlockEntity(pos);
                // The loot table is shown only for a barrel that still has one; the loot action
                // clears it.
                out.add(pos + ": " + level.getBlockState(pos) + (blockEntity instanceof BarrelBlockEntity barrel && barrel.getLootTable() != null
                    ? " with loot table " + barrel.getLootTable().identifier() : ""));
            }
            case "loot" -> loot(blockPos(words, 1), out);
            // A fresh RandomSource from SEED each time, so the same check on the same spot gives
            // the same answer.
            case "spawncheck" -> out.add(SpawnPlacements.checkSpawnRules(entityType(words[1]), level, EntitySpawnReason.NATURAL,
                blockPos(words, 2), RandomSource.create(SEED)) ? "spawn allowed" : "spawn refused");
            case "tab" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                    out.add("tab: " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getItem());
                    // Builds each registered tab's contents with the parameter set to true and
                    // lists every stack with its hover name.
                    tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true))
                        .forEach(stack -> out.add("  " + stack.getItem() + " (" + stack.getHoverName().getString() + ")"));
                }
            }
            case "hud" -> {
                // One 480 by 270 graphics is shared by all elements; the operation count taken
                // before each element splits out that element's share.
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(480, 270);
                for (Map.Entry<Identifier, HudElement> element : HudElementRegistry.elements().entrySet()) {
                    int before = graphics.operations().size();
                    element.getValue().extractRenderState(graphics, DeltaTracker.ONE);
                    // Prints "nothing drawn" when the element added no operations, and otherwise
                    // leaves the line bare with its operations indented below.
                    out.add(element.getKey() + ": " + (graphics.operations().size() == before ? "nothing drawn" : ""));
                    graphics.operations().subList(before, graphics.operations().size()).forEach(operation -> out.add("  " + operation));
                }
            }
            case "render" -> render(out);
            default -> {
                // Only a line starting with a slash falls through to the command dispatcher, run
                // as the player's command source with the whole line, slash included.
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("unknown action '" + words[0] + "'");
                }
                server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            }
        }
    }

    /** What mods added to the biome through BiomeModifications. */
    private static void biomeAdditions(Biome biome, List<String> out) {
        List<BiomeModifications.FeatureAddition> features = BiomeModifications.featuresFor(biome);
        List<BiomeModifications.SpawnAddition> spawns = BiomeModifications.spawnsFor(biome);
        // The header ends in ": nothing added" when there are neither feature nor spawn additions,
        // and otherwise in ", added:" with one indented line per addition.
        out.add("biome " + biome + (features.isEmpty() && spawns.isEmpty() ? ": nothing added" : ", added:"));
        features.forEach(added -> out.add("  feature " + added.feature().identifier() + ", step " + added.step().name().toLowerCase(Locale.ROOT)));
        spawns.forEach(added -> out.add("  spawn " + added.type() + ", " + added.category().name().toLowerCase(Locale.ROOT) + ", weight "
            + added.weight() + ", groups of " + added.minGroupSize() + "-" + added.maxGroupSize()));
    }

    /**
     * Lists only non-empty inventory slots, marking the selected one as held, but always prints
     * the four armour slots and the offhand, even when empty.
     */
    private void inventory(List<String> out) {
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (!stack.isEmpty()) {
                out.add("slot " + slot + ": " + stack + (slot == player.getInventory().getSelectedSlot() ? " (held)" : ""));
            }
        }
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.OFFHAND}) {
            out.add(slot.getName() + ": " + (player.getItemBySlot(slot).isEmpty() ? "empty" : player.getItemBySlot(slot)));
        }
        out.add(String.format(Locale.ROOT, "health %.1f, %s, at %s", player.getHealth(), player.gameMode().name().toLowerCase(Locale.ROOT), position(player)));
        for (MobEffectInstance effect : player.getActiveEffects()) {
            out.add("effect " + effect.getEffect().value().id() + ", " + effect.getDuration() + " ticks left");
        }
        // Shows the two attachment values as getAttached returns them.
        out.add("riftjaw triggered: " + player.getAttached(ModAttachments.RIFTJAW_TRIGGERED) + ", escaped: " + player.getAttached(ModAttachments.RIFTJAW_ESCAPED));
        out.add("vehicle: " + (player.getVehicle() == null ? "none" : "#" + player.getVehicle().getId() + " " + player.getVehicle().getType()));
        for (ServerBossEvent bar : player.getBossEvents()) {
            // Progress runs from 0 to 1 and is scaled by 100 with no decimals, so 0.456 prints as
            // 46%.
            out.add(String.format(Locale.ROOT, "boss bar: %s, %.0f%%, %s", bar.getName().getString(), bar.getProgress() * 100, bar.getColor()));
        }
    }

    private static void examine(ItemStack stack, List<String> out) {
        // An empty hand gives one line and nothing else.
        if (stack.isEmpty()) {
            out.add("nothing held");
            return;
        }
        out.add(stack.getHoverName().getString() + " (" + stack.getItem() + "), " + stack.getRarity().name().toLowerCase(Locale.ROOT)
            + ", stacks to " + stack.getMaxStackSize() + (stack.isFoil() ? ", glints" : ""));
        ItemLore lore = stack.get(DataComponents.LORE);
        if (lore != null) {
            lore.lines().forEach(lineText -> out.add("  " + lineText.getString()));
        }
        if (stack.get(DataComponents.EQUIPPABLE) != null) {
            out.add("  worn: " + stack.get(DataComponents.EQUIPPABLE));
        }
        WrittenBookContent book = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);
        if (book != null) {
            out.add("  \"" + book.title().raw() + "\" by " + book.author() + ", " + book.pages().size() + " pages");
            for (int page = 0; page < book.pages().size(); page++) {
                // Pages are numbered from 1, and newlines in a page's text become " / " so each
                // page stays on one line.
                out.add("  page " + (page + 1) + ": " + book.pages().get(page).raw().getString().replace("\n", " / "));
            }
        }
    }

    private String describe(Entity entity) {
        ValueOutput saved = new ValueOutput();
        entity.saveWithoutId(saved);
        // Strips the UUID, position and rotation fields from the saved text, since the position
        // and yaw are printed separately; the pattern only matches when those fields appear
        // together in this order.
        String state = saved.toString().replaceAll("UUID=[^,]*, X=[^,]*, Y=[^,]*, Z=[^,]*, Yaw=[^,]*, Pitch=[^,}]*,? ?", "");
        // Names only the first passenger.
        String riders = entity.getPassengers().isEmpty() ? "" : ", rider " + entity.getPassengers().get(0).getName().getString();
        return "#" + entity.getId() + " " + entity.getType() + " at " + position(entity) + String.format(Locale.ROOT, " yaw %.1f", entity.getYRot())
            + riders + " " + state;
    }

    private void trench(int x, int z, List<String> out) {
        // Placing through the wrapper counts every setBlock while still writing to the real level.
        CountingLevel counting = new CountingLevel(level);
        // The feature starts at sea level in column x, z.
        BlockPos origin = new BlockPos(x, level.getSeaLevel(), z);
        boolean placed = level.registryAccess().lookupOrThrow(Registries.PLACED_FEATURE)
            .getOrThrow(ModWorldGeneration.ABYSSAL_TRENCH_PLACED).value()
            .place(counting, RandomSource.create(SEED ^ origin.asLong()), origin);
        out.add(placed ? "trench placed" : "nothing placed");
        // A TreeMap sorts the counts by block state text, so the output order does not depend on
        // HashMap iteration.
        new TreeMap<>(counting.counts()).forEach((block, count) -> out.add("  " + block + ": " + count));
    }

    private void loot(BlockPos pos, List<String> out) {
        // Stops unless the block is a barrel that still has a loot table.
        if (!(level.getBlockEntity(pos) instanceof BarrelBlockEntity barrel) || barrel.getLootTable() == null) {
            out.add("no loot table there");
            return;
        }
        LootTable table = level.registryAccess().lookupOrThrow(Registries.LOOT_TABLE).getOrThrow(barrel.getLootTable()).value();
        // Rolls with the barrel's own loot seed, so the same barrel yields the same items.
        for (ItemStack stack : table.getRandomItems(RandomSource.create(barrel.getLootTableSeed()))) {
            out.add("loot: " + stack);
            if (!player.getInventory().add(stack)) {
                // Whatever does not fit in the inventory is dropped instead of lost.
                player.drop(stack, false);
            }
        }
        // Clearing the table means a second loot at the same spot reports no loot table.
        barrel.setLootTable(null);
    }

    private void render(List<String> out) {
        // Renderers are built fresh for every call from the vanilla model set; entity types
        // without a renderer are skipped.
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers =
            EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(EntityModelSet.vanilla()));
        for (Entity entity : level.getAllEntities()) {
            EntityRenderer<?, ?> renderer = renderers.get(entity.getType());
            if (renderer != null) {
                // A separate storage per entity keeps each entity's model submits apart in the
                // listing.
                SubmitNodeStorage storage = new SubmitNodeStorage();
                submit(renderer, entity, storage);
                out.add("#" + entity.getId() + " " + entity.getType() + " by " + renderer.getClass().getSimpleName() + ":");
                storage.getModelSubmits().forEach(submit -> out.add("  " + submit));
            }
        }
    }

    /**
     * The renderer came from a map keyed by this entity's type, so the unchecked casts line the
     * wildcard renderer up with the entity; the state is extracted with partial tick 1.0 and
     * submitted with a fresh pose stack and camera state.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Entity, S extends net.minecraft.client.renderer.entity.state.EntityRenderState> void submit(
            EntityRenderer<?, ?> renderer, Entity entity, SubmitNodeStorage storage) {
        EntityRenderer<T, S> typed = (EntityRenderer<T, S>) renderer;
        typed.submit(typed.createRenderState((T) entity, 1.0F), new PoseStack(), storage, new CameraRenderState());
    }

    private ItemStack stack(String[] words) {
        // An id without a namespace is parsed into the minecraft namespace, so "give diamond 3"
        // names minecraft:diamond with a count of 3.
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(words[1]));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + words[1]);
        }
        // The count defaults to 1 and is truncated to an int.
        return new ItemStack(item, words.length > 2 ? (int) number(words, 2) : 1);
    }

    private static EntityType<?> entityType(String id) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(id));
        if (type == null) {
            throw new IllegalArgumentException("unknown entity type " + id);
        }
        return type;
    }

    private Entity entity(String[] words) {
        // The id is parsed as a number and truncated; the player is never matched, so it cannot
        // target itself.
        int id = (int) number(words, 1);
        return level.getAllEntities().stream().filter(entity -> entity.getId() == id && entity != player).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("no entity #" + id));
    }

    private static BlockPos blockPos(String[] words, int from) {
        // containing floors each coordinate, so -0.5 64.9 2 becomes block -1 64 2.
        return BlockPos.containing(number(words, from), number(words, from + 1), number(words, from + 2));
    }

    /**
     * Throws "missing a number after 'tp'" when the word is absent and "'abc' is not a number"
     * when parsing fails; run prints both as errors.
     */
    private static double number(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException("missing a number after '" + words[0] + "'");
        }
        try {
            return Double.parseDouble(words[index]);
        } catch (NumberFormatException exception) {
            throw new IllegalArgumentException("'" + words[index] + "' is not a number");
        }
    }

    private static String position(Entity entity) {
        // Two decimals with Locale.ROOT, so the decimal separator is always a dot.
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", entity.getX(), entity.getY(), entity.getZ());
    }
}
