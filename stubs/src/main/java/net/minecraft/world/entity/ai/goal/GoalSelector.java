package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1352;

/** Stand-in for Minecraft's GoalSelector. */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, class_1352 goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    public void tick() {
        goals.stream().filter(w -> w.running && !w.goal.method_6266()).forEach(WrappedGoal::stop);
        for (WrappedGoal wrapped : goals) {
            // A running goal that shares flags blocks this start whatever its priority, while
            // Minecraft's GoalSelector lets a higher-priority goal interrupt an interruptable one.
            if (!wrapped.running && goals.stream().noneMatch(other -> other.holds(wrapped)) && wrapped.goal.method_6264()) {
                wrapped.running = true;
                wrapped.goal.method_6269();
            }
        }
        goals.stream().filter(w -> w.running).forEach(w -> w.goal.method_6268());
    }

    private static final class WrappedGoal {
        private final int priority;
        private final class_1352 goal;
        private boolean running;

        private WrappedGoal(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private boolean holds(WrappedGoal other) {
            return running && other != this && !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }

        private void stop() {
            running = false;
            goal.method_6270();
        }
    }
}
