// Plain stand-in for Minecraft's ServerLevel: the one world: terrain rule plus placed blocks, chunks, biome, entities and ticking.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements WorldGenLevel {
    public static final int MAX_Y = 320;
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final Map<BlockPos, BlockState> placed = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources();
    private Holder<Biome> biome;
    private int oceanFloorY = 24;

    public ServerLevel(MinecraftServer server, long seed, Holder<Biome> biome) {
        this.server = server;
        this.seed = seed;
        this.biome = biome;
    }

    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }

    @Override
    public long getSeed() { return seed; }
    @Override
    public int getSeaLevel() { return 63; }
    @Override
    public int getMinY() { return -64; }
    @Override
    public boolean isClientSide() { return false; }
    @Override
    public long getGameTime() { return server.getTickCount(); }
    @Override
    public RegistryAccess registryAccess() { return registryAccess; }
    @Override
    public DamageSources damageSources() { return damageSources; }

    /** The terrain rule: stone up to the ocean floor, water up to sea level, air above. */
    public void setOceanFloor(int y) { this.oceanFloorY = y; }
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }

    @Override
    public ChunkAccess getChunk(BlockPos pos) { return chunkSource.load(ChunkPos.containing(pos)); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        getChunk(pos);
        BlockState state = placed.get(pos);
        if (state != null) {
            return state;
        }
        if (pos.getY() < getMinY() || pos.getY() >= MAX_Y || pos.getY() > getSeaLevel()) {
            return Blocks.AIR.defaultBlockState();
        }
        return (pos.getY() <= oceanFloorY ? Blocks.STONE : Blocks.WATER).defaultBlockState();
    }

    @Override
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        getChunk(pos);
        // One biome for every position, whatever setBiome last gave.
        return biome;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored: no neighbour updates or drops, and only barrels get a
        // block entity, where Minecraft makes one for every block that has one.
        if (pos.getY() < getMinY() || pos.getY() >= MAX_Y) {
            return false;
        }
        BlockPos key = pos.immutable();
        getChunk(key);
        placed.put(key, state);
        if (state.is(Blocks.BARREL)) {
            blockEntities.put(key, new BarrelBlockEntity(key));
        } else {
            blockEntities.remove(key);
        }
        return true;
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.immutable()); }

    /** One above the column's highest solid block (ocean floor maps) or highest non-air block (surface maps). */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        boolean floorOnly = type == Heightmap.Types.OCEAN_FLOOR_WG || type == Heightmap.Types.OCEAN_FLOOR;
        for (int y = MAX_Y - 1; y >= getMinY(); y--) {
            BlockState state = getBlockState(new BlockPos(x, y, z));
            if (floorOnly ? state.getBlock().isSolid() : !state.is(Blocks.AIR)) {
                return y + 1;
            }
        }
        return getMinY();
    }

    @Override
    public boolean noCollision(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX - 1.0E-7); x++) {
            for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY - 1.0E-7); y++) {
                for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ - 1.0E-7); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // Entities.
    @Override
    public boolean addFreshEntity(Entity entity) {
        // Always returns true and keeps duplicates, where Minecraft refuses an entity whose UUID
        // is already present.
        entities.add(entity);
        if (entity instanceof ItemEntity item) {
            report("drop: " + item.getItem() + " at " + BlockPos.containing(item.getX(), item.getY(), item.getZ()));
        }
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (player != entity) {
                entity.startSeenByPlayer(player);
            }
        }
        return true;
    }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Ticks every entity (riders after their vehicle, seated on it), then drops the removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved() && entity.getVehicle() == null) {
                tickEntity(entity);
                for (Entity passenger : entity.getPassengers()) {
                    entity.positionRider(passenger);
                    tickEntity(passenger);
                }
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) {
                entities.remove(entity);
                for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                    entity.stopSeenByPlayer(player);
                }
            }
        }
    }

    private void tickEntity(Entity entity) {
        entity.setOldPosAndRot();
        entity.tickCount++;
        entity.tick();
    }

    @Override
    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound id; position, volume, pitch and the excluded entity are ignored
        // and nothing is sent to players.
        report("sound: " + sound.location());
    }

    /** Sends particles to the players; the stand-in draws none, so it only counts them. */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        // Counts every player whatever the distance, where Minecraft counts only the players in
        // range it sent the particles to.
        return server.getPlayerList().getPlayers().size();
    }

    /** Game events reach vibration listeners; the stand-in world has none. */
    public void gameEvent(Entity source, Holder<GameEvent> event, Vec3 position) {
    }

    @Override
    public void report(String event) { events.add(event); }

    public List<String> events() { return events; }
}
