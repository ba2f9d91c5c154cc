package com.quanetia.example;

import com.leon.saintsdragons.common.SaintsDragonsCommon;
import com.leon.saintsdragons.common.registry.ModEntities;
import com.leon.saintsdragons.server.ai.navigation.async.AsyncSwarmFlyNodeEvaluator;
import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebuggable;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;
import com.leon.saintsdragons.util.math.SmoothAngle;
import com.quanetia.core.mixin.DhChunkyAccessorMixin;
import com.quanetia.racelooks.mixin.MysticismStoragesMixin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;

import org.popcraft.chunky.ChunkyProvider;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The start: does the game's part for the three mods and prints what each job did. Mixin cannot
 * run here, so a handler is called as the merged class would call it.
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        SaintsDragonsCommon.init();
        System.out.println("== 001 dragons on a stone floor with a pond (water where |x|, |z| <= 3)");
        class_3218 level = new class_3218();
        for (int x = -60; x <= 60; x++) {
            for (int z = -60; z <= 60; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), BlockState.STONE);
                if (Math.abs(x) <= 3 && Math.abs(z) <= 3) level.setBlockAndUpdate(new BlockPos(x, 1, z), BlockState.WATER);
            }
        }
        Raevyx striker = spawn(level, ModEntities.RAEVYX, 0.5, -20.5);
        Player struck = spawn(level, () -> EntityType.PLAYER, 3.5, -20.5);
        striker.m_6710_(struck);
        tick(level, 2);
        System.out.printf("J1 raevyx, target 3 blocks off: attack state %d, %s fired, target health 20 -> %.0f, still at x %.1f%n",
                striker.getAttackState(), striker.getActiveAbility().name(), struck.getHealth(), striker.m_20185_());
        tick(level, 15);
        System.out.println("   after its course: attack state " + striker.getAttackState());

        Raevyx walker = spawn(level, ModEntities.RAEVYX, 0.5, 20.5);
        Raevyx flier = spawn(level, ModEntities.RAEVYX, 0.5, 30.5);
        Raevyx far = spawn(level, ModEntities.RAEVYX, 0.5, 40.5);
        walker.m_6710_(spawn(level, () -> EntityType.PLAYER, 20.5, 20.5));
        flier.m_6710_(spawn(level, () -> EntityType.PLAYER, 20.5, 30.5));
        far.m_6710_(spawn(level, () -> EntityType.PLAYER, 50.5, 40.5));
        flier.setFlying(true);
        tick(level, 10);
        System.out.printf("J2 raevyx chasing for 10 ticks, running %b: 20 blocks off %.2f blocks, flying %.2f, 50 blocks off %.2f%n",
                walker.isRunning(), walker.m_20185_() - 0.5, flier.m_20185_() - 0.5, far.m_20185_() - 0.5);

        Nulljaw nulljaw = spawn(level, ModEntities.NULLJAW, -40.5, 0.5);
        Player clawed = spawn(level, () -> EntityType.PLAYER, -30.5, 0.5);
        nulljaw.m_6710_(clawed);
        tick(level, 1);
        System.out.printf("J4 nulljaw chasing a target 10 blocks off: accelerating %b%n", nulljaw.isAccelerating());
        int ticks = 1;
        for (; nulljaw.getActiveAbility() == null; ticks++) tick(level, 1);
        double clawX = nulljaw.m_20185_();
        tick(level, 5);
        System.out.printf("J3 nulljaw at tick %d: %s, target health 20 -> %.0f, moved %.1f in 5 ticks, yaw %.0f (target at +x is -90)%n",
                ticks, nulljaw.getActiveAbility().name(), clawed.getHealth(), nulljaw.m_20185_() - clawX, nulljaw.getYRot());

        Raevyx swimmer = spawn(level, ModEntities.RAEVYX, 0.5, 0.5);
        Nulljaw wader = spawn(level, ModEntities.NULLJAW, 0.5, 0.5);
        tick(level, 1);
        System.out.printf("J5 raevyx in the pond: flying %b, takeoff %b, landing %b%n", swimmer.isFlying(), swimmer.isTakeoff(), swimmer.isLanding());
        tick(level, 40);
        System.out.printf("   40 ticks on: raevyx in water %b at y %.1f; nulljaw in water %b at %s%n",
                swimmer.method_5799(), swimmer.m_20186_(), wader.method_5799(), wader.method_19538());

        class_3218 sea = new class_3218();
        for (int x = -49; x <= 49; x++) {
            for (int z = -49; z <= 49; z++) sea.setBlockAndUpdate(new BlockPos(x, 1, z), BlockState.WATER);
        }
        Raevyx stranded = spawn(sea, ModEntities.RAEVYX, 0.5, 0.5);
        Nulljaw swimming = spawn(sea, ModEntities.NULLJAW, 0.5, 0.5);
        tick(sea, 1);
        List<Node> path = swimming.m_21573_().getPath();
        System.out.printf("   no shore: raevyx rises straight up to %s; nulljaw heads for %s, %.1f blocks away%n", stranded.method_19538(),
                path.get(path.size() - 1), Math.hypot(path.get(path.size() - 1).x(), path.get(path.size() - 1).z()));

        PathNavigation navigation = spawn(level, ModEntities.RAEVYX, -20.5, -20.5).m_21573_();
        int[] expansions = {0};
        ((DragonPathSearchDebuggable) navigation.getNodeEvaluator()).setPathSearchDebugCollector((node, neighbors, count) -> expansions[0]++);
        navigation.method_6337(-10.5, 1, -15.5, 1.0);
        System.out.printf("J6 raevyx path to 10, 5 blocks off: %d nodes, %d expansions seen, footprint %d x %d x %d%n", navigation.getPath().size(),
                expansions[0], navigation.getNodeEvaluator().f_77315_, navigation.getNodeEvaluator().f_77316_, navigation.getNodeEvaluator().f_77317_);

        for (int z = -45; z <= -35; z++) {
            for (int y = 1; y <= 10; y++) level.setBlockAndUpdate(new BlockPos(-35, y, z), BlockState.STONE);
        }
        PathNavigation swarm = new PathNavigation(spawn(level, ModEntities.RAEVYX, -40.5, -40.5), new AsyncSwarmFlyNodeEvaluator());
        swarm.method_6337(-30.5, 1, -40.5, 1.0);
        System.out.println("J7 swarm path past a wall at x -35, z -45..-35: " + swarm.getPath());

        SmoothAngle angle = new SmoothAngle(170.0F);
        angle.setTarget(-170.0F);
        angle.update(5.0F);
        System.out.printf("J8 angle 170 toward -170 by 5: %.1f, halfway through the tick %.1f%n", angle.getImmediate(), angle.get(0.5F));

        System.out.println("== 002 Distant Horizons binds its Chunky listener");
        System.out.println("before Chunky registers: bind " + (chunkyBind().isCancelled() ? "cancelled" : "runs"));
        ChunkyProvider.register(new Object());
        System.out.println("after Chunky registers: bind " + (chunkyBind().isCancelled() ? "cancelled" : "runs"));

        System.out.println("== 003 Mysticism storage lookups");
        class_638 client = new class_638();
        Player first = new Player(client);
        Player second = new Player(client);
        Player onServer = new Player(new class_3218());
        for (String lookup : List.of("effect", "entity", "element", "player", "soul")) {
            Object blank = storageLookup(lookup, first);
            System.out.printf("%-7s client: %s, same on the next lookup: %b, another for a second entity: %b; server: %s%n",
                    lookup, blank.getClass().getSimpleName(), blank == storageLookup(lookup, first),
                    blank != storageLookup(lookup, second), storageLookup(lookup, onServer));
        }
    }

    private static <T extends class_1297> T spawn(Level level, Supplier<EntityType<T>> type, double x, double z) {
        T entity = type.get().create(level);
        entity.setPos(x, 1, z);
        level.addFreshEntity(entity);
        return entity;
    }

    private static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private static CallbackInfo chunkyBind() throws Exception {
        CallbackInfo ci = new CallbackInfo("bindOnGenerationProgressEvent", true);
        handler(DhChunkyAccessorMixin.class, "quanetia_core$waitForChunky").invoke(new DhChunkyAccessorMixin() { }, ci);
        return ci;
    }

    // The original lookup found nothing, so the handler sees a null return value.
    private static Object storageLookup(String lookup, LivingEntity entity) throws Exception {
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(lookup, true, null);
        handler(MysticismStoragesMixin.class, "quanetia_racelooks$" + lookup).invoke(null, entity, cir);
        return cir.getReturnValue();
    }

    private static Method handler(Class<?> mixin, String name) {
        for (Method method : mixin.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new IllegalArgumentException(name);
    }
}
