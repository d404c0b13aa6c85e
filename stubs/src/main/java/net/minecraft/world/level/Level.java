// Plain stand-in for Minecraft's Level: what the mod reads and changes of a world; ServerLevel keeps the state.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public abstract boolean isClientSide();

    public abstract long getGameTime();

    public abstract boolean noCollision(Entity entity, AABB box);

    public abstract boolean addFreshEntity(Entity entity);

    public abstract <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);

    public abstract void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);

    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    /** Client particles; a server level shows none. */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public abstract RegistryAccess registryAccess();

    public abstract DamageSources damageSources();

    /** Something that happened, for whoever watches the world (chat, sounds, damage, drops...). */
    public abstract void report(String event);

    /**
     * Walks the ray in small steps and returns the first block that stops it: a block with a
     * collision shape, or a fluid when the context asks for fluids. The hit point is refined onto
     * the block's face.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 direction = context.to().subtract(context.from());
        double length = direction.length();
        int steps = (int) Math.ceil(length / 0.05);
        for (int step = 1; step <= steps; step++) {
            Vec3 point = context.from().add(direction.scale(step / (double) steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (stopsRay(pos, context)) {
                double outside = (step - 1) / (double) steps, inside = step / (double) steps;
                for (int refine = 0; refine < 24; refine++) {
                    double middle = (outside + inside) / 2.0;
                    Vec3 probe = context.from().add(direction.scale(middle));
                    if (BlockPos.containing(probe.x, probe.y, probe.z).equals(pos)) {
                        inside = middle;
                    } else {
                        outside = middle;
                    }
                }
                return new BlockHitResult(context.from().add(direction.scale(inside)), pos, false);
            }
        }
        return BlockHitResult.miss(context.to(), BlockPos.containing(context.to().x, context.to().y, context.to().z));
    }

    private boolean stopsRay(BlockPos pos, ClipContext context) {
        if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty()) {
            return true;
        }
        return context.fluid() != ClipContext.Fluid.NONE && !getFluidState(pos).isEmpty();
    }
}
