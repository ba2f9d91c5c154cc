/*
 * Runs the mod end to end on a host level. The Fabric entry named in fabric.mod.json is created
 * and started once before all tests, then each test spawns dragons and players on its own level
 * through Host and ticks it. The tests cover Raevyx and Nulljaw combat and chasing, water escape
 * and its fallbacks, path-search debug collection, the swarm evaluator, SmoothAngle, hitting
 * Ignivorus parts through the interact hook, client-side part tracking, the EMI brewing entries,
 * and the class names in the mod and mixin configs.
 */
package com.leon.saintsdragons;

import static com.leon.saintsdragons.common.registry.ModEntities.IGNIVORUS;
import static com.leon.saintsdragons.common.registry.ModEntities.NULLJAW;
import static com.leon.saintsdragons.common.registry.ModEntities.RAEVYX;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.saintsdragons.fabric.entity.part.FabricDragonPart;
import com.leon.saintsdragons.server.ai.goals.raevyx.RaevyxAttackGoal;
import com.leon.saintsdragons.server.ai.navigation.async.AsyncSwarmFlyNodeEvaluator;
import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebuggable;
import com.leon.saintsdragons.server.entity.dragons.ignivorus.Ignivorus;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;
import com.leon.saintsdragons.util.math.SmoothAngle;

import dev.emi.emi.api.EmiPlugin;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_2824.class_5908;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SaintsDragonsTest {
    /**
     * Players are wrapped in a supplier so spawn takes them the same way as the registry holders'
     * suppliers.
     */
    private static final Supplier<EntityType<Player>> PLAYER = () -> EntityType.PLAYER;
    private static JsonObject fabricMod;
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh level and no blocks or
     * entities carry over.
     */
    private final class_3218 level = new class_3218();

    // The Fabric main entrypoint runs the common start.
    @BeforeAll
    static void start() throws Exception {
        // json appends .json and resolves against the working directory's parent, so both modules'
        // resources are reachable from either one.
        fabricMod = json("001_saintsdragons/src/main/resources/fabric.mod");
        ((ModInitializer) entrypoint("main")).onInitialize();
    }

    @Test
    void raevyxStrikesATargetInReach() {
        Raevyx raevyx = spawn(RAEVYX, 0, 0);
        Player target = spawn(PLAYER, 3, 0);
        raevyx.m_6710_(target);
        // Two ticks: the first picks trigger state 1 or 3, and by the second the state must be a
        // running one, 2 or 4. By then the player is hurt and m_20185_ still reads the spawn
        // value.
        tick(2);
        assertTrue(raevyx.isInAttackState() && raevyx.getAttackState() % 2 == 0 && target.getHealth() < 20.0F && raevyx.m_20185_() == 0.5);
        // A goal for pair 1 and 2 is checked directly: m_8045_ holds through attackTicks 15, fails
        // at 16, and fails for the other pair's state 4.
        RaevyxAttackGoal goal = new RaevyxAttackGoal(raevyx, 1, 2, 15, 8, 2.0F);
        raevyx.setAttackState(2);
        raevyx.attackTicks = 15;
        assertTrue(goal.m_8045_());
        raevyx.attackTicks = 16;
        assertFalse(goal.m_8045_());
        raevyx.setAttackState(4);
        assertFalse(goal.m_8045_());
        // setAttackState(4) zeroed attackTicks, so sixteen ticks reach 16 > 15 and return the
        // state to 0.
        tick(16);
        assertEquals(0, raevyx.getAttackState());
    }

    @Test
    void raevyxChasesItsTarget() {
        // Three chasers 10 apart on z: the first on the ground, the second flying, the third with
        // its player at 40 instead of 20.
        Raevyx[] chasers = new Raevyx[3];
        for (int i = 0; i < 3; i++) {
            chasers[i] = spawn(RAEVYX, 0, i * 10);
            chasers[i].m_6710_(spawn(PLAYER, i == 2 ? 40 : 20, i * 10));
        }
        chasers[1].setFlying(true);
        tick(10);
        assertTrue(chasers[0].isRunning());
        // m_20185_ less the spawn offset 0.5 is compared. The flyer covers 1.5 times the ground
        // chaser, and the one with the far player covers 1/1.2 of it.
        assertEquals(1.5, (chasers[1].m_20185_() - 0.5) / (chasers[0].m_20185_() - 0.5), 0.01);
        assertEquals(1.0 / 1.2, (chasers[2].m_20185_() - 0.5) / (chasers[0].m_20185_() - 0.5), 0.01);
    }

    @Test
    void nulljawChasesThenClaws() {
        Nulljaw nulljaw = spawn(NULLJAW, 0, 0);
        Player target = spawn(PLAYER, 10, 0);
        nulljaw.m_6710_(target);
        // One tick with the player 10 blocks off is enough to start accelerating.
        tick(1);
        assertTrue(nulljaw.isAccelerating());
        // Ticks until the claw activates, capped at 60 so a failed chase ends the loop instead of
        // running forever.
        for (int i = 0; i < 60 && nulljaw.getActiveAbility() == null; i++) tick(1);
        double x = nulljaw.m_20185_();
        // Five ticks fall within the claw's 10: the player must be hurt, the Nulljaw must not move
        // while clawing, and yaw must read -90 with the player on +x.
        tick(5);
        assertTrue(target.getHealth() < 20.0F && nulljaw.m_20185_() == x);
        assertEquals(-90.0F, nulljaw.getYRot(), 0.01F);
    }

    @Test
    void chasesStopForACreativePlayer() {
        Raevyx raevyx = spawn(RAEVYX, 0, 0);
        Nulljaw nulljaw = spawn(NULLJAW, 0, 10);
        Player target = spawn(PLAYER, 15, 5);
        raevyx.m_6710_(target);
        nulljaw.m_6710_(target);
        tick(1);
        // Creative is switched on between ticks, so one more tick must drop both targets and clear
        // running and accelerating.
        target.creative = true;
        tick(1);
        assertTrue(!raevyx.isRunning() && !nulljaw.isAccelerating() && raevyx.m_5448_() == null && nulljaw.m_5448_() == null);
    }

    @Test
    void dragonsEscapeThePond() {
        // Water of radius 3 on stone of radius 10 leaves a dry stone shore 7 blocks wide all
        // round.
        Host.fill(level, 3, 10);
        Raevyx raevyx = spawn(RAEVYX, 0, 0);
        Nulljaw nulljaw = spawn(NULLJAW, 0, 0);
        // Four dragons start in the water: a plain Raevyx that should take off, a Nulljaw, one
        // already flying that must not start a takeoff, and one carrying a player that must not
        // fly.
        Raevyx flying = spawn(RAEVYX, 0, 0);
        Raevyx carrying = spawn(RAEVYX, 0, 0);
        flying.setFlying(true);
        spawn(PLAYER, 0, 0).startRiding(carrying);
        tick(1);
        assertTrue(raevyx.isFlying() && raevyx.isTakeoff() && !raevyx.isLanding());
        assertFalse(flying.isTakeoff() || carrying.isFlying());
        // Forty more ticks for the plain Raevyx and the Nulljaw to leave the water.
        tick(40);
        assertFalse(raevyx.method_5799() || nulljaw.method_5799());
    }

    @Test
    void withNoShoreTheFallbacksApply() {
        // Stone radius -1 places no stone at all, since no distance is at most -1, so no shore
        // exists inside the radius-49 water.
        Host.fill(level, 49, -1);
        Raevyx raevyx = spawn(RAEVYX, 0, 0);
        Nulljaw nulljaw = spawn(NULLJAW, 0, 0);
        tick(1);
        // Without a shore the Raevyx rises in place, and the Nulljaw's path ends about 16 blocks
        // out, within 1.5.
        assertTrue(raevyx.m_20186_() > 1.0 && raevyx.m_20185_() == 0.5 && raevyx.m_20189_() == 0.5);
        List<Node> path = nulljaw.m_21573_().getPath();
        assertEquals(16.0, Math.hypot(path.get(path.size() - 1).x(), path.get(path.size() - 1).z()), 1.5);
    }

    @Test
    void debugCollectorSeesEveryExpansion() {
        PathNavigation navigation = spawn(RAEVYX, 0, 0).m_21573_();
        // The same search runs twice, without and then with a collector. The path must not change,
        // and every node but the goal must have been expanded.
        navigation.method_6337(10.5, 1, 5.5, 1.0);
        List<Node> plain = navigation.getPath();
        List<Node> expanded = new ArrayList<>();
        ((DragonPathSearchDebuggable) navigation.getNodeEvaluator()).setPathSearchDebugCollector((node, neighbors, count) -> expanded.add(node));
        navigation.method_6337(10.5, 1, 5.5, 1.0);
        assertEquals(plain, navigation.getPath());
        assertTrue(expanded.containsAll(plain.subList(0, plain.size() - 1)));
        NodeEvaluator evaluator = navigation.getNodeEvaluator();
        assertEquals(List.of(3, 2, 3), List.of(evaluator.f_77315_, evaluator.f_77316_, evaluator.f_77317_));
    }

    @Test
    void swarmSearchNeverCollides() {
        // 110 stones form a wall at x 5: i / 11 + 1 gives y 1 to 10 and i % 11 - 5 gives z -5 to
        // 5, eleven wide by ten high.
        for (int i = 0; i < 110; i++) level.setBlockAndUpdate(new BlockPos(5, i / 11 + 1, i % 11 - 5), BlockState.STONE);
        Raevyx mob = spawn(RAEVYX, 0, 0);
        AsyncSwarmFlyNodeEvaluator evaluator = new AsyncSwarmFlyNodeEvaluator();
        List<Node> accepted = new ArrayList<>();
        // Only the first count entries of neighbors are accepted nodes, and the rest of the array
        // is ignored.
        evaluator.setPathSearchDebugCollector((node, neighbors, count) -> accepted.addAll(Arrays.asList(neighbors).subList(0, count)));
        assertTrue(new PathNavigation(mob, evaluator).method_6337(10.5, 1, 0.5, 1.0));
        for (Node node : accepted) {
            // Each accepted node's box, taken from m_20191_ and shifted by the node's x, y - 0.5
            // and z, must pass m_45756_ on a region of the level.
            assertTrue(new PathNavigationRegion(level).m_45756_(mob, mob.m_20191_().m_82386_(node.x(), node.y() - 0.5, node.z())));
        }
    }

    @Test
    void smoothAngleStepsAndBlends() {
        SmoothAngle angle = new SmoothAngle(170.0F);
        angle.setTarget(-170.0F);
        // From 170 toward -170 the short way is +20 across 180, so a step of 5 gives 175 instead
        // of turning down.
        angle.update(5.0F);
        assertEquals(175.0F, angle.getImmediate());
        // Halfway between the previous 170 and the current 175.
        assertEquals(172.5F, angle.get(0.5F));
        // A step of 90 exceeds the 15 left, so the angle stops at 190, kept unwrapped instead of
        // -170.
        angle.update(90.0F);
        assertEquals(190.0F, angle.getImmediate());
    }

    private <T extends class_1297> T spawn(Supplier<EntityType<T>> type, int x, int z) {
        return Host.spawn(level, type.get(), x, z);
    }

    private void tick(int ticks) {
        Host.tick(level, ticks);
    }

    @Test
    void unknownIdAttackHitsThePartUnderTheCrosshair() throws Exception {
        Ignivorus ignivorus = spawn(IGNIVORUS, 0, 0);
        // One tick lets followDragon place the head and tail. The level is not client-side, so the
        // parts are not added as entities.
        tick(1);
        class_3222 player = new class_3222(level);
        player.setPos(0.5, 1, 6.5);
        player.m_146922_(180.0F);
        int head = ignivorus.saintsdragons$getParts()[0].getId();
        // Attacking with the head part's id is cancelled and takes the Ignivorus to 18 health.
        // Using the dragon's own id, an interact action, or turning the player to yaw 0 leaves the
        // hook uncancelled and the health at 18.
        assertTrue(Host.interact(player, head, class_5908::method_34218));
        assertEquals(18.0F, ignivorus.getHealth());
        assertFalse(Host.interact(player, ignivorus.getId(), class_5908::method_34218));
        assertFalse(Host.interact(player, head, handler -> handler.method_34219(class_1268.field_5808)));
        player.m_146922_(0.0F);
        assertFalse(Host.interact(player, head, class_5908::method_34218));
        assertEquals(18.0F, ignivorus.getHealth());
    }

    @Test
    void clientPartsComeAndGoWithTheIgnivorus() {
        // On a client level the parts are found by id through method_8469 after the dragon's first
        // tick, and they are gone once the dragon is removed.
        Host.ClientLevel level = new Host.ClientLevel();
        Ignivorus ignivorus = IGNIVORUS.get().create(level);
        level.saintsdragons$addEntity(ignivorus.getId(), ignivorus);
        level.tick();
        for (FabricDragonPart part : ignivorus.saintsdragons$getParts()) assertSame(part, level.method_8469(part.getId()));
        level.saintsdragons$removeEntity(ignivorus.getId(), class_1297.class_5529.KILLED);
        for (FabricDragonPart part : ignivorus.saintsdragons$getParts()) assertNull(level.method_8469(part.getId()));
    }

    @Test
    void emiEntrypointAddsTheBrewingEntries() throws Exception {
        List<String> recipes = new ArrayList<>();
        ((EmiPlugin) entrypoint("emi")).register(recipe -> recipes.add(recipe.getId() + ": " + Host.name(recipe.input()) + " + "
                + Host.name(recipe.ingredient().getEmiStacks().get(0)) + " -> " + Host.name(recipe.output())));
        assertEquals(List.of("saintsdragons:emi/brewing/tideguard: minecraft:potion minecraft:awkward + saintsdragons:varasuchus_scale null"
                + " -> saintsdragons:potion_of_tideguard saintsdragons:varasuchus_tideguard", "saintsdragons:emi/brewing/searing: minecraft:potion"
                + " minecraft:awkward + saintsdragons:ignivorus_tooth null -> saintsdragons:potion_of_searing saintsdragons:searing"), recipes);
    }

    @Test
    void everyClassTheConfigsNameExists() throws Exception {
        List<String> classes = new ArrayList<>();
        // The first class of the main and emi entrypoints, each prefixed with the module folder.
        for (String main : List.of("main", "emi")) classes.add("001_saintsdragons." + fabricMod.getAsJsonObject("entrypoints").getAsJsonArray(main).get(0).getAsString());
        for (String config : List.of("001_saintsdragons/saintsdragons", "002_mixin/quanetia_core", "003_mixin/quanetia_racelooks")) {
            JsonObject mixins = json(config.replace("/", "/src/main/resources/") + ".mixins");
            for (String side : List.of("mixins", "client")) {
                // Mixin names are joined to their config's package and prefixed with the module
                // folder, for example 002_mixin followed by the package and the name.
                if (mixins.has(side)) mixins.getAsJsonArray(side).forEach(name -> classes.add(config.split("/")[0] + "." + mixins.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        // Two entrypoints plus five mixin classes across the three configs.
        assertEquals(7, classes.size());
        // After dots become slashes, replaceFirst inserts src/main/java only after the module
        // folder, so 001_saintsdragons.com.leon.X becomes
        // 001_saintsdragons/src/main/java/com/leon/X.java.
        for (String name : classes) assertTrue(new File("../" + name.replace('.', '/').replaceFirst("/", "/src/main/java/") + ".java").isFile(), name);
    }

    private static JsonObject json(String path) throws Exception {
        return JsonParser.parseReader(new FileReader("../" + path + ".json")).getAsJsonObject();
    }

    private static Object entrypoint(String name) throws Exception {
        // Created through its public no-argument constructor, which throws if there is none.
        return Class.forName(fabricMod.getAsJsonObject("entrypoints").getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
    }
}
