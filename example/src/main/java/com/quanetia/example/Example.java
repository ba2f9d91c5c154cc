/*
 * Runs a scripted session of three mods. It starts Saints Dragons, builds two levels, spawns
 * dragons and players, advances ticks and prints what it sees of combat, movement in water,
 * pathfinding, angle smoothing, part interaction, client-side part lookup and EMI brewing recipes.
 * It then calls the core mixin's Chunky wait handler and the racelooks storage handlers by
 * reflection, with the callback objects those handlers expect, and prints the outcome. Later
 * dragon sections reuse the first level, so the floor, pond and wall built at the top shape their
 * movement and paths.
 */
package com.quanetia.example;

import static com.leon.saintsdragons.Host.fill;
import static com.leon.saintsdragons.Host.handler;
import static com.leon.saintsdragons.Host.interact;
import static com.leon.saintsdragons.Host.name;
import static com.leon.saintsdragons.Host.spawn;
import static com.leon.saintsdragons.Host.tick;
import static com.leon.saintsdragons.common.registry.ModEntities.IGNIVORUS;
import static com.leon.saintsdragons.common.registry.ModEntities.NULLJAW;
import static com.leon.saintsdragons.common.registry.ModEntities.RAEVYX;

import com.leon.saintsdragons.Host;
import com.leon.saintsdragons.fabric.SaintsDragonsFabric;
import com.leon.saintsdragons.fabric.compat.emi.SaintsDragonsEmiPlugin;
import com.leon.saintsdragons.server.ai.navigation.async.AsyncSwarmFlyNodeEvaluator;
import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebuggable;
import com.leon.saintsdragons.server.entity.dragons.ignivorus.Ignivorus;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;
import com.leon.saintsdragons.util.math.SmoothAngle;
import com.quanetia.core.mixin.DhChunkyAccessorMixin;
import com.quanetia.racelooks.mixin.MysticismStoragesMixin;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_2824.class_5908;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.popcraft.chunky.ChunkyProvider;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The start: does the game's part for the three mods and prints what each job did. Mixin cannot
 * run here, so a handler is called on an instance of its mixin class, as the merged class would.
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        // Runs the mod's Fabric entry point before any of its entity types are fetched below.
        new SaintsDragonsFabric().onInitialize();
        // A stone floor with a pond where |x| and |z| are at most 3 and a wall at x -35; a sea with no shore.
        class_3218 level = new class_3218();
        class_3218 sea = new class_3218();
        fill(level, 3, 60);
        fill(sea, 49, -1);
        // i runs from 0 to 109: y = i / 11 + 1 spans 1 to 10, and z = i % 11 - 45 spans -45 to
        // -35. The wall is therefore ten blocks high and eleven wide at x -35.
        for (int i = 0; i < 110; i++) level.setBlockAndUpdate(new BlockPos(-35, i / 11 + 1, i % 11 - 45), BlockState.STONE);
        Raevyx raevyx = spawn(level, RAEVYX.get(), 0, -20);
        Player target = spawn(level, EntityType.PLAYER, 3, -20);
        raevyx.m_6710_(target);
        tick(level, 2);
        say("raevyx, target 3 off: state %d, %s, health %.0f, x %.1f", raevyx.getAttackState(), raevyx.getActiveAbility().name(), target.getHealth(), raevyx.m_20185_());
        tick(level, 15);
        say("   15 ticks on: state %d", raevyx.getAttackState());
        // The chasers sit at z 20, 30 and 40 with targets at x 20, 20 and 50. The first two differ
        // only in the flying flag set below, and the third has the far target.
        Raevyx[] chasers = new Raevyx[3];
        for (int i = 0; i < 3; i++) {
            chasers[i] = spawn(level, RAEVYX.get(), 0, i * 10 + 20);
            chasers[i].m_6710_(spawn(level, EntityType.PLAYER, i == 2 ? 50 : 20, i * 10 + 20));
        }
        chasers[1].setFlying(true);
        tick(level, 10);
        say("raevyx chases 10 ticks, running %b: %.2f blocks, flying %.2f, beyond follow range %.2f", chasers[0].isRunning(),
                chasers[0].m_20185_() - 0.5, chasers[1].m_20185_() - 0.5, chasers[2].m_20185_() - 0.5);

        Nulljaw nulljaw = spawn(level, NULLJAW.get(), -40, 0);
        // Reuses target for the nulljaw's player, 10 blocks east at x -30.
        nulljaw.m_6710_(target = spawn(level, EntityType.PLAYER, -30, 0));
        tick(level, 1);
        say("nulljaw, target 10 off: accelerating %b", nulljaw.isAccelerating());
        while (nulljaw.getActiveAbility() == null) tick(level, 1);
        // x is read only once an ability is active, so the printed figure is movement during that
        // ability.
        double x = nulljaw.m_20185_();
        tick(level, 5);
        // With the target due east, -90 is the yaw that faces +x, since Minecraft's level look
        // vector is (-sin yaw, 0, cos yaw).
        say("%s: health %.0f, moved %.1f in 5 ticks, yaw %.0f (target at -90)", nulljaw.getActiveAbility().name(), target.getHealth(), nulljaw.m_20185_() - x, nulljaw.getYRot());

        // Both spawn at (0, 0), inside the pond.
        raevyx = spawn(level, RAEVYX.get(), 0, 0);
        nulljaw = spawn(level, NULLJAW.get(), 0, 0);
        tick(level, 1);
        say("raevyx in the pond: flying %b, takeoff %b, landing %b", raevyx.isFlying(), raevyx.isTakeoff(), raevyx.isLanding());
        tick(level, 40);
        say("   40 ticks on: raevyx at %s, nulljaw at %s", raevyx.method_19538(), nulljaw.method_19538());
        // The same two kinds again, this time in the sea level with no shore to head for.
        raevyx = spawn(sea, RAEVYX.get(), 0, 0);
        nulljaw = spawn(sea, NULLJAW.get(), 0, 0);
        tick(sea, 1);
        List<?> path = nulljaw.m_21573_().getPath();
        say("   no shore: raevyx rises to %s; nulljaw heads for %s", raevyx.method_19538(), path.get(path.size() - 1));

        PathNavigation navigation = spawn(level, RAEVYX.get(), -20, -20).m_21573_();
        // Uses a one-element array because the lambda cannot assign a local; it counts each node
        // the search expands.
        int[] expansions = {0};
        ((DragonPathSearchDebuggable) navigation.getNodeEvaluator()).setPathSearchDebugCollector((node, neighbors, count) -> expansions[0]++);
        // The target floors to block (-11, 1, -16).
        navigation.method_6337(-10.5, 1, -15.5, 1.0);
        say("raevyx path 10, 5 off: %d nodes, %d expansions seen, footprint %d x %d", navigation.getPath().size(), expansions[0],
                navigation.getNodeEvaluator().f_77315_, navigation.getNodeEvaluator().f_77316_);
        // A fresh navigation swaps in the swarm evaluator. Its target (-30.5, 1, -40.5) floors to
        // (-31, 1, -41), which lies behind the wall from the start at x -40.
        navigation = new PathNavigation(spawn(level, RAEVYX.get(), -40, -40), new AsyncSwarmFlyNodeEvaluator());
        navigation.method_6337(-30.5, 1, -40.5, 1.0);
        say("swarm path around the wall at x -35: %s", navigation.getPath());
        SmoothAngle angle = new SmoothAngle(170.0F);
        // The short turn from 170 to -170 is 20 degrees across ±180, against 340 the long way, so
        // the printed angle shows which way it went.
        angle.setTarget(-170.0F);
        angle.update(5.0F);
        say("angle 170 toward -170 by 5: %.1f, at half a tick %.1f", angle.getImmediate(), angle.get(0.5F));

        Ignivorus ignivorus = spawn(level, IGNIVORUS.get(), 30, -30);
        tick(level, 1);
        class_3222 player = new class_3222(level);
        player.setPos(30.5, 1, -23.5);
        // In Minecraft, yaw 180 faces -z, toward the ignivorus at z -30; the yaw 0 set below faces
        // +z, away from it.
        player.m_146922_(180.0F);
        // head holds the entity id of the dragon's first part.
        int head = ignivorus.saintsdragons$getParts()[0].getId();
        say("attack on the head: cancelled %b, health %.0f; on the ignivorus: cancelled %b",
                interact(player, head, class_5908::method_34218), ignivorus.getHealth(), interact(player, ignivorus.getId(), class_5908::method_34218));
        say("   interacting with the head: cancelled %b", interact(player, head, handler -> handler.method_34219(class_1268.field_5808)));
        player.m_146922_(0.0F);
        say("   looking away: cancelled %b, health %.0f", interact(player, head, class_5908::method_34218), ignivorus.getHealth());
        Host.ClientLevel client = new Host.ClientLevel();
        ignivorus = IGNIVORUS.get().create(client);
        client.saintsdragons$addEntity(ignivorus.getId(), ignivorus);
        client.tick();
        // head is reassigned because the client ignivorus has its own parts with their own ids.
        boolean found = client.method_8469(head = ignivorus.saintsdragons$getParts()[0].getId()) != null;
        // After removal the same id is looked up again, to see whether the part left along with
        // its dragon.
        client.saintsdragons$removeEntity(ignivorus.getId(), class_1297.class_5529.KILLED);
        say("client level: head found by id %b, once the ignivorus is removed %s", found, client.method_8469(head));
        // The lambda serves as the EmiRegistry, so each recipe the plugin adds is printed instead
        // of stored.
        new SaintsDragonsEmiPlugin().register(recipe -> say("EMI %s: %s + %s -> %s", recipe.getId(), name(recipe.input()),
                name(recipe.ingredient().getEmiStacks().get(0)), name(recipe.output())));

        for (String when : List.of("before", "after")) {
            // A fresh cancellable callback is made each pass, so a cancel from the first pass
            // cannot show in the second.
            CallbackInfo bind = new CallbackInfo("bind", true);
            // An empty anonymous instance gives the handler an object to run on.
            handler(DhChunkyAccessorMixin.class, "quanetia_core$waitForChunky").invoke(new DhChunkyAccessorMixin() { }, bind);
            say("== 002 bind %s Chunky registers: cancelled %b", when, bind.isCancelled());
            ChunkyProvider.register(new Object());
        }

        System.out.println("== 003 storage lookups that found nothing");
        // Two players on one client level, so any difference between their blanks comes from the
        // entity.
        Player first = new Player(client);
        Player second = new Player(client);
        for (String lookup : List.of("effect", "entity", "element", "player", "soul")) {
            Object blank = lookup(lookup, first);
            // The server column uses the server player made earlier on level.
            say("%-7s client: %s, same again %b, new for another entity %b; server: %s", lookup, blank.getClass().getSimpleName(),
                    blank == lookup(lookup, first), blank != lookup(lookup, second), lookup(lookup, player));
        }
    }

    private static void say(String format, Object... args) {
        System.out.printf(format + "%n", args);
    }

    // The original lookup found nothing, so the handler sees a null return value.
    private static Object lookup(String lookup, Player entity) throws Exception {
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(lookup, true, null);
        handler(MysticismStoragesMixin.class, "quanetia_racelooks$" + lookup).invoke(null, entity, cir);
        return cir.getReturnValue();
    }
}
