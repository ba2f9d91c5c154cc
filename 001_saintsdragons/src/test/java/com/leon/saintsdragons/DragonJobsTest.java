package com.leon.saintsdragons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.leon.saintsdragons.common.SaintsDragonsCommon;
import com.leon.saintsdragons.common.registry.ModEntities;
import com.leon.saintsdragons.server.ai.goals.raevyx.RaevyxAttackGoal;
import com.leon.saintsdragons.server.ai.navigation.async.AsyncSwarmFlyNodeEvaluator;
import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebuggable;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;
import com.leon.saintsdragons.util.math.SmoothAngle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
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

class DragonJobsTest {
    private final class_3218 level = new class_3218();

    @BeforeAll
    static void start() {
        SaintsDragonsCommon.init();
    }

    @Test
    void raevyxStrikesATargetInReachStandingStill() {
        fill(10, -1, true);
        Raevyx raevyx = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        Player target = spawn(() -> EntityType.PLAYER, 3.5, 0.5);
        raevyx.m_6710_(target);
        tick(2);
        assertTrue(raevyx.getAttackState() == 2 || raevyx.getAttackState() == 4);
        assertTrue(target.getHealth() < 20.0F);
        assertEquals(0.5, raevyx.m_20185_());
        tick(15);
        assertFalse(raevyx.getAttackState() == 2 || raevyx.getAttackState() == 4);
    }

    @Test
    void raevyxAttackGoalEndsOnAnotherStateOrPastItsMaxTick() {
        Raevyx raevyx = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        RaevyxAttackGoal goal = new RaevyxAttackGoal(raevyx, 1, 2, 15, 8, 2.0F);
        raevyx.setAttackState(2);
        raevyx.attackTicks = 15;
        assertTrue(goal.m_8045_());
        raevyx.attackTicks = 16;
        assertFalse(goal.m_8045_());
        raevyx.setAttackState(4);
        assertFalse(goal.m_8045_());
    }

    @Test
    void raevyxChasesFasterFlyingAndAtSpeedOneBeyondFollowRange() {
        fill(60, -1, true);
        double[] moved = new double[3];
        Raevyx[] chasers = new Raevyx[3];
        for (int i = 0; i < 3; i++) {
            chasers[i] = spawn(ModEntities.RAEVYX, 0.5, i * 10 + 0.5);
            chasers[i].m_6710_(spawn(() -> EntityType.PLAYER, i == 2 ? 40.5 : 20.5, i * 10 + 0.5));
        }
        chasers[1].setFlying(true);
        tick(10);
        for (int i = 0; i < 3; i++) moved[i] = chasers[i].m_20185_() - 0.5;
        assertTrue(chasers[0].isRunning());
        assertEquals(1.5, moved[1] / moved[0], 0.01);
        assertEquals(1.0 / 1.2, moved[2] / moved[0], 0.01);
    }

    @Test
    void nulljawChasesAcceleratingThenClawsStandingStillAndFacingItsTarget() {
        fill(20, -1, true);
        Nulljaw nulljaw = spawn(ModEntities.NULLJAW, 0.5, 0.5);
        Player target = spawn(() -> EntityType.PLAYER, 10.5, 0.5);
        nulljaw.m_6710_(target);
        tick(1);
        assertTrue(nulljaw.isAccelerating());
        for (int i = 0; i < 60 && nulljaw.getActiveAbility() == null; i++) tick(1);
        assertTrue(target.getHealth() < 20.0F);
        double x = nulljaw.m_20185_();
        tick(5);
        assertEquals(x, nulljaw.m_20185_());
        assertEquals(-90.0F, nulljaw.getYRot(), 0.01F);
    }

    @Test
    void chasesStopForACreativePlayer() {
        fill(20, -1, true);
        Raevyx raevyx = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        Nulljaw nulljaw = spawn(ModEntities.NULLJAW, 0.5, 10.5);
        Player target = spawn(() -> EntityType.PLAYER, 15.5, 5.5);
        raevyx.m_6710_(target);
        nulljaw.m_6710_(target);
        tick(1);
        target.creative = true;
        tick(1);
        assertFalse(raevyx.isRunning() || nulljaw.isAccelerating());
        assertNull(raevyx.m_5448_());
        assertNull(nulljaw.m_5448_());
    }

    @Test
    void fliersTakeOffAndWalkersWalkOutOfThePond() {
        fill(20, 3, true);
        Raevyx raevyx = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        Nulljaw nulljaw = spawn(ModEntities.NULLJAW, 0.5, 0.5);
        tick(1);
        assertTrue(raevyx.isFlying() && raevyx.isTakeoff() && !raevyx.isLanding());
        tick(40);
        assertFalse(raevyx.method_5799() || nulljaw.method_5799());
    }

    @Test
    void waterEscapeWaitsWhileFlyingOrCarryingPassengers() {
        fill(20, 3, true);
        Raevyx flying = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        Raevyx carrying = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        flying.setFlying(true);
        spawn(() -> EntityType.PLAYER, 0.5, 0.5).startRiding(carrying);
        tick(1);
        assertFalse(flying.isTakeoff() || carrying.isFlying());
    }

    @Test
    void withNoShoreFliersRiseAndWalkersHeadSixteenBlocksAway() {
        fill(49, 49, false);
        Raevyx raevyx = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        Nulljaw nulljaw = spawn(ModEntities.NULLJAW, 0.5, 0.5);
        tick(1);
        assertTrue(raevyx.m_20186_() > 1.0 && raevyx.m_20185_() == 0.5 && raevyx.m_20189_() == 0.5);
        Node end = nulljaw.m_21573_().getPath().get(nulljaw.m_21573_().getPath().size() - 1);
        assertEquals(16.0, Math.hypot(end.x() + 0.5 - 0.5, end.z() + 0.5 - 0.5), 1.5);
    }

    @Test
    void debugCollectorSeesEveryExpansionAndLeavesThePathAsItIs() {
        fill(20, -1, true);
        PathNavigation navigation = spawn(ModEntities.RAEVYX, 0.5, 0.5).m_21573_();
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
    void swarmSearchGoesAroundAWallWithoutColliding() {
        fill(20, -1, true);
        for (int z = -5; z <= 5; z++) {
            for (int y = 1; y <= 10; y++) level.setBlockAndUpdate(new BlockPos(5, y, z), BlockState.STONE);
        }
        Raevyx mob = spawn(ModEntities.RAEVYX, 0.5, 0.5);
        AsyncSwarmFlyNodeEvaluator evaluator = new AsyncSwarmFlyNodeEvaluator();
        List<Node> accepted = new ArrayList<>();
        evaluator.setPathSearchDebugCollector((node, neighbors, count) -> accepted.addAll(Arrays.asList(neighbors).subList(0, count)));
        PathNavigation navigation = new PathNavigation(mob, evaluator);
        assertTrue(navigation.method_6337(10.5, 1, 0.5, 1.0));
        PathNavigationRegion region = new PathNavigationRegion(level);
        for (Node node : accepted) {
            assertTrue(region.m_45756_(mob, mob.m_20191_().m_82386_(node.x(), node.y() - 0.5, node.z())));
        }
    }

    @Test
    void smoothAngleStepsTheShortWayRoundAndBlendsByPartialTick() {
        SmoothAngle angle = new SmoothAngle(170.0F);
        angle.setTarget(-170.0F);
        angle.update(5.0F);
        assertEquals(175.0F, angle.getImmediate(), 1.0E-4F);
        assertEquals(172.5F, angle.get(0.5F), 1.0E-4F);
        angle.update(90.0F);
        assertEquals(190.0F, angle.getImmediate(), 1.0E-4F);
    }

    // A stone floor at y 0 when asked, and water at y 1 where |x| and |z| are at most pond.
    private void fill(int size, int pond, boolean floor) {
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                if (floor) level.setBlockAndUpdate(new BlockPos(x, 0, z), BlockState.STONE);
                if (Math.abs(x) <= pond && Math.abs(z) <= pond) level.setBlockAndUpdate(new BlockPos(x, 1, z), BlockState.WATER);
            }
        }
    }

    private <T extends class_1297> T spawn(Supplier<EntityType<T>> type, double x, double z) {
        T entity = type.get().create(level);
        entity.setPos(x, 1, z);
        level.addFreshEntity(entity);
        return entity;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
