// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String Name;
    private final FoodData Food = new FoodData();
    /** 36 slots; the first is the main hand. */
    private ItemStack[] Inventory = new ItemStack[36];
    public int totalExperience;

    protected Player(Level Level, String Name) {
        super(EntityType.PLAYER, Level, 20F);
        this.Name = Name;
        Arrays.fill(Inventory, ItemStack.EMPTY);
    }

    /** The same player seen from another side: same id, name, place and inventory. */
    protected Player(Level Level, Player Mirror) {
        this(Level, Mirror.Name);
        Id = Mirror.Id;
        Inventory = Mirror.Inventory;
        m_146884_(Mirror.m_20182_());
        f_19860_ = Mirror.f_19860_;
        f_19859_ = Mirror.f_19859_;
    }

    @Override
    public ItemStack m_21205_() {
        // Always slot 0; in Minecraft the hand is the selected hotbar slot.
        return Inventory[0];
    }

    public void setItemInHand(ItemStack Stack) {
        Inventory[0] = Stack;
    }

    public ItemStack[] getInventory() {
        return Inventory;
    }

    public FoodData m_36324_() {
        return Food;
    }

    /** Moves as much of the stack as fits into the inventory; true when all of it went in. */
    public boolean m_36356_(ItemStack Stack) {
        // Fills slots in order, so an empty slot can take items before a later matching stack;
        // Minecraft tops up matching stacks first.
        for (int Slot = 0; Slot < Inventory.length && !Stack.m_41619_(); Slot++) {
            ItemStack Held = Inventory[Slot];
            int Room = Held.m_41619_() ? Stack.m_41720_().getMaxStackSize()
                    : Held.isSameItemSameTags(Stack) ? Held.m_41720_().getMaxStackSize() - Held.getCount() : 0;
            int Moved = Math.min(Room, Stack.getCount());
            if (Moved <= 0) continue;
            if (Held.m_41619_()) {
                Inventory[Slot] = Stack.m_41777_();
                Inventory[Slot].m_41764_(Moved);
            } else Held.m_41764_(Held.getCount() + Moved);
            Stack.m_41774_(Moved);
        }
        return Stack.m_41619_();
    }

    /** Throws the stack into the world from the eyes. */
    public ItemEntity m_36176_(ItemStack Stack, boolean Traceable) {
        if (Stack.m_41619_()) return null;
        ItemEntity Dropped = new ItemEntity(m_9236_(), m_146892_().m_82520_(0, -0.3, 0), Stack);
        Dropped.m_20256_(m_20154_().m_82490_(0.3));
        m_9236_().m_7967_(Dropped);
        return Dropped;
    }

    /** Forge's reach check: the eyes within the block reach (4.5) and Padding of the block's centre. */
    public boolean canReach(BlockPos Pos, double Padding) {
        return m_146892_().distanceToSqr(Pos.x() + 0.5, Pos.y() + 0.5, Pos.z() + 0.5) < (4.5 + Padding) * (4.5 + Padding);
    }

    /** Forge's reach check: the eyes within the entity reach (3) and Padding of the entity's position. */
    public boolean canReach(Entity Target, double Padding) {
        return m_146892_().distanceToSqr(Target.m_20182_().f_82479_, Target.m_20182_().f_82480_, Target.m_20182_().f_82481_) < (3 + Padding) * (3 + Padding);
    }

    public void m_6756_(int Experience) {
        totalExperience = Math.max(0, totalExperience + Experience);
    }

    @Override
    public String m_6302_() {
        return Name;
    }

    @Override
    public ItemStack m_5584_(Level Level, ItemStack Stack) {
        FoodProperties Properties = Stack.m_41720_().m_41473_();
        if (Properties != null) Food.m_38707_(Properties.m_38744_(), Properties.m_38745_());
        return super.m_5584_(Level, Stack);
    }

    /** A killed player stays in the world. */
    @Override
    protected void die() {
    }
}
