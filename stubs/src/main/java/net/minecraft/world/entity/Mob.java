package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

/** Stand-in for Minecraft's Mob. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final MoveControl moveControl = new MoveControl(this);
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = createNavigation(level);
        // This runs on both sides here, while Minecraft's Mob registers goals only when the level
        // is not client side.
        registerGoals();
    }

    protected void registerGoals() { }
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, new NodeEvaluator()); }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    public LookControl m_21563_() { return lookControl; }
    public void m_21561_(boolean aggressive) { }
    public boolean m_21444_(BlockPos pos) { return true; }
    public boolean m_21691_() { return !navigation.m_26571_(); }

    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        float wanted = (float) Math.toDegrees(Math.atan2(entity.m_20189_() - m_20189_(), entity.m_20185_() - m_20185_())) - 90.0F;
        m_146922_(Mth.m_14148_(getYRot(), wanted, maxYRot));
    }

    @Override
    public void tick() {
        super.tick();
        // Minecraft's Mob steps goals and navigation from its AI step, not directly from tick.
        if (!level().isClientSide()) {
            goalSelector.tick();
            navigation.tick();
        }
    }
}
